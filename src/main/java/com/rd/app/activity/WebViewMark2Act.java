/*
 * Routes the back key to the fragment stored through setSelectedFragment; the activity goes back
 * only when that fragment's onBackPressed returns true.
 */
package com.rd.app.activity;

import com.rd.app.activity.fragment.BackHandledFragment;
import com.rd.app.activity.Interface.BackHandledInterface;
import com.rd.app.activity.fragment.WebViewMark2Frag;

/**
 * 不同的webview链接
 * 
 */
public class WebViewMark2Act  extends  BasicFragmentActivity<WebViewMark2Frag>
        implements BackHandledInterface
{

	
	BackHandledFragment<?> selectedFragment;
	 
	@Override
	public void setSelectedFragment(BackHandledFragment<?> selectedFragment) {
		this.selectedFragment=selectedFragment;
	}

	@Override
	public void onBackPressed() {
		if(selectedFragment.onBackPressed()){
			super.onBackPressed();
		}
	}

	
}
