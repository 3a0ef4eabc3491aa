package com.rd.app.activity;

import com.rd.app.activity.fragment.RechargeSuccessFrag;

/**
 * 充值成功
 * 
 */
public class RechargeSuccessAct extends BasicFragmentActivity<RechargeSuccessFrag> {

}
