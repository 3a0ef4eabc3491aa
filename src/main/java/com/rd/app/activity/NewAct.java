package com.rd.app.activity;

import com.rd.app.activity.fragment.NewFrag;

/**
 * 平台公告
 */
public class NewAct extends BasicFragmentActivity<NewFrag> {

}
