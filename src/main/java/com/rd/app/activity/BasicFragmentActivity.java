package com.rd.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.rd.framework.activity.AbstractSingleFragmentActivity;
import com.rd.framework.activity.ActivityUtils;
import com.rd.framework.reflection.ReflectUtils;

/**
 * Hosts one fragment, of the class given as the type argument.
 */
public class BasicFragmentActivity<T extends Fragment> extends AbstractSingleFragmentActivity {

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ActivityUtils.registerActivityOnCreate(this);
	}

	/**
	 * A result for a request the fragment started through this activity goes on to the fragment;
	 * those it started itself reach it through the support library.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Fragment fragment = getFragment();
		if ((requestCode >> 16) == 0 && fragment != null) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected Fragment createFragment(Bundle bundle) {
		Class<T> cls = ReflectUtils.getTypeArgument(getClass());
		return ReflectUtils.newInstance(cls);
	}
}
