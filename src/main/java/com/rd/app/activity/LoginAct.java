package com.rd.app.activity;

import com.rd.app.activity.fragment.LoginFrag;

/**
 * 登录
 */
public class LoginAct extends BasicFragmentActivity<LoginFrag> {

}
