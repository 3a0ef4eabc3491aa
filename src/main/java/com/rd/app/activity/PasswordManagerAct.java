package com.rd.app.activity;

import com.rd.app.activity.fragment.PasswordManagerFrag;

/**
 * 密码管理
 * 
 */
public class PasswordManagerAct extends BasicFragmentActivity<PasswordManagerFrag> {

}
