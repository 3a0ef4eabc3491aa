package com.rd.app.activity;

import com.rd.app.activity.fragment.WithdrawSuccessFrag;

/**
 * 提现成功
 * 
 */
public class WithdrawSuccessAct extends BasicFragmentActivity<WithdrawSuccessFrag> {

}
