package com.rd.app.activity;

import com.rd.app.activity.fragment.BondDetailFrag;

/**
 * 债权详情
 */
public class BondDetailAct extends BasicFragmentActivity<BondDetailFrag> {

}
