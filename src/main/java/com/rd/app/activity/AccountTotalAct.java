package com.rd.app.activity;

import com.rd.app.activity.fragment.AccountTotalFrag;

/**
 * 累计收益
 * 
 */
public class AccountTotalAct extends
	BasicFragmentActivity<AccountTotalFrag> {

}
