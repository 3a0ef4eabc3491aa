package com.rd.app.activity;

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

	@Override
	protected Fragment createFragment(Bundle bundle) {
		Class<T> cls = ReflectUtils.getTypeArgument(getClass());
		return ReflectUtils.newInstance(cls);
	}
}
