package com.rd.app.activity;

import com.rd.app.activity.fragment.InvestRecordFrag;

/**
 * 投标记录
 */
public class InvestRecordAct extends BasicFragmentActivity<InvestRecordFrag> {

}
