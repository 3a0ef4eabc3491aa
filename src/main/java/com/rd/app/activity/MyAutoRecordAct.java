package com.rd.app.activity;

import com.rd.app.activity.fragment.MyAutoRecordFrag;

/**
 * 自动投标记录
 */
public class MyAutoRecordAct extends BasicFragmentActivity<MyAutoRecordFrag> {

}
