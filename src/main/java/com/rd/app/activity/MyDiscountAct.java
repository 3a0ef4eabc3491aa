package com.rd.app.activity;

import com.rd.app.activity.fragment.MyDiscountFrag;

/**
 * 我的优惠券 (红包, 体验金, 加息券)
 * 
 */
public class MyDiscountAct extends
	BasicFragmentActivity<MyDiscountFrag> {

}
