package com.rd.app.activity.fragment;

/**
 * 找回密码 (新): the same screen as ForgetPwdFrag
 */
public class NewForgetPwdFrag extends ForgetPwdFrag {

}
