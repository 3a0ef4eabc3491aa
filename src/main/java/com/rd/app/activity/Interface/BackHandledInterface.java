/*
 * Contract for a host that is told which BackHandledFragment is currently selected.
 */
package com.rd.app.activity.Interface;

import com.rd.app.activity.fragment.BackHandledFragment;

public interface BackHandledInterface {
	public  void setSelectedFragment(BackHandledFragment<?> selectedFragment);
}
