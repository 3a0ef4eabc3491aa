package com.rd.app.activity;

import com.rd.app.activity.fragment.MsgContentFrag;

/**
 * 消息详情
 */
public class MsgContentAct extends BasicFragmentActivity<MsgContentFrag> {

}
