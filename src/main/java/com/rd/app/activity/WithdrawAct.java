package com.rd.app.activity;

import com.rd.app.activity.fragment.WithdrawFrag;

/**
 * 提现
 * 
 */
public class WithdrawAct extends
	BasicFragmentActivity<WithdrawFrag> {

}
