package com.rd.app.activity;

import com.rd.app.activity.fragment.BondBuyFrag;

/**
 * 债权购买
 * 
 */
public class BondBuyAct extends BasicFragmentActivity<BondBuyFrag> {

}
