/*
 * Lets a back-handling fragment register itself, and on back lets it decide: the activity only
 * goes back when that fragment's onBackPressed returns true.
 */
package com.rd.app.activity;

import com.rd.app.activity.fragment.BackHandledFragment;
import com.rd.app.activity.Interface.BackHandledInterface;
import com.rd.app.activity.fragment.MyMsgFrag;

/**
 * 消息中心
 * 
 */
public class MyMsgAct  extends BasicFragmentActivity<MyMsgFrag> implements BackHandledInterface
{
	
	private BackHandledFragment<?> selectedFragment;
	@Override
	public void setSelectedFragment(BackHandledFragment<?> selectedFragment) {
		this.selectedFragment = selectedFragment;
	}

	@Override
	public void onBackPressed() {
		if (selectedFragment.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
