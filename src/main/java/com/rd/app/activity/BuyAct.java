package com.rd.app.activity;

import com.rd.app.activity.fragment.BuyFrag;

/**
 * 我要投资
 */
public class BuyAct extends BasicFragmentActivity<BuyFrag> {

}
