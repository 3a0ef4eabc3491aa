package com.rd.app.activity;

import com.rd.app.activity.fragment.BankFrag;

/**
 * 银行卡
 * 
 */
public class BankAct extends
	BasicFragmentActivity<BankFrag> {

}
