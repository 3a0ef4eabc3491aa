package com.rd.app.activity.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * 基类: keeps the activity it is attached to; the subclass builds its own view.
 */
public class BaseFrag extends Fragment {

	protected Activity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
}
