package com.rd.app.activity;

import com.rd.app.activity.fragment.AboutFrag;

/**
 * 关于我们
 */
public class AboutAct extends BasicFragmentActivity<AboutFrag> {

}
