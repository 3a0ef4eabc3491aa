package com.rd.app.activity;

import com.rd.app.activity.fragment.ForgetPwdFrag;

/**
 * 找回密码
 */
public class ForgetPwdAct extends BasicFragmentActivity<ForgetPwdFrag> {

}
