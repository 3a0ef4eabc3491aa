package com.rd.app.activity;

import com.rd.app.activity.fragment.InvestRedPacketFrag;

/**
 * 选择红包
 */
public class InvestRedPacketAct extends BasicFragmentActivity<InvestRedPacketFrag> {

}
