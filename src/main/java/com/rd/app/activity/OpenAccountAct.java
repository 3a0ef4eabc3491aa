package com.rd.app.activity;

import com.rd.app.activity.fragment.OpenAccountFrag;

/**
 * 实名认证
 * 
 */
public class OpenAccountAct extends
	BasicFragmentActivity<OpenAccountFrag> {

}
