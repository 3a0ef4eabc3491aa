package com.rd.app.activity;

import com.rd.app.activity.fragment.SecurityFrag;

/**
 * 安全保障
 */
public class SecurityAct extends BasicFragmentActivity<SecurityFrag> {

}
