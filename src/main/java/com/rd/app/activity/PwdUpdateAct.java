package com.rd.app.activity;

import com.rd.app.activity.fragment.PwdUpdateFrag;

/**
 * 修改登录密码 / 设置、修改交易密码
 * 
 */
public class PwdUpdateAct extends BasicFragmentActivity<PwdUpdateFrag> {

}
