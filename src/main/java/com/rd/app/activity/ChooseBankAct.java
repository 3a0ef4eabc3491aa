package com.rd.app.activity;

import com.rd.app.activity.fragment.ChooseBankFrag;

/**
 * 选择开户行
 * 
 */
public class ChooseBankAct extends
	BasicFragmentActivity<ChooseBankFrag> {

}
