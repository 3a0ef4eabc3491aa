package com.rd.app.activity;

import com.rd.app.activity.fragment.DoTransferFrag;

/**
 * 发起债权转让
 */
public class DoTransferAct extends BasicFragmentActivity<DoTransferFrag> {

}
