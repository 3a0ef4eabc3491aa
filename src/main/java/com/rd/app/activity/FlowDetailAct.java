package com.rd.app.activity;

import com.rd.app.activity.fragment.FlowDetailFrag;

/**
 * 流转标详情与购买
 */
public class FlowDetailAct extends BasicFragmentActivity<FlowDetailFrag> {

}
