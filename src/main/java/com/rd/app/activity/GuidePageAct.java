package com.rd.app.activity;

import com.rd.app.activity.fragment.GuidePageFrag;

/**
 * 引导页
 */
public class GuidePageAct extends BasicFragmentActivity<GuidePageFrag> {

}
