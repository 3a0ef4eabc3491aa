package com.rd.app.activity;

import com.rd.app.activity.fragment.MyInviteFrag;

/**
 * 我的邀请码
 * 
 */
public class MyInviteAct  extends BasicFragmentActivity<MyInviteFrag>
{

}
