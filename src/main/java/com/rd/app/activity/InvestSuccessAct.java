package com.rd.app.activity;

import com.rd.app.activity.fragment.InvestSuccessFrag;

/**
 * 投资成功
 * 
 */
public class InvestSuccessAct extends BasicFragmentActivity<InvestSuccessFrag> {

}
