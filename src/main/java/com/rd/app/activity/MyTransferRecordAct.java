package com.rd.app.activity;

import com.rd.app.activity.fragment.MyTransferRecordFrag;

/**
 * 债权转让 (可转让、转让中、已转出、已购入)
 */
public class MyTransferRecordAct extends BasicFragmentActivity<MyTransferRecordFrag> {

}
