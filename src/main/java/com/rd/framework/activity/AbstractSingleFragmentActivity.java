/*
 * Base activity that shows one fragment inside a container. onCreate sets the layout from
 * getLayoutResId and then attaches the fragment from createFragment into getFragmentContainerId.
 * getFragment finds that fragment again by the same id. Subclasses supply createFragment and may
 * override the layout and the container id together.
 */
package com.rd.framework.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.rd.yangjs.R;

/**
 * Activity填充一个Fragment用
 */
public abstract class AbstractSingleFragmentActivity extends FragmentActivity {

    /**
     * Returns null until the transaction committed in attachSingleFragment has executed, because
     * commit is asynchronous.
     */
    public Fragment getFragment() {
        FragmentManager fm = getSupportFragmentManager();
        return fm.findFragmentById(getFragmentContainerId());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutResId());
        attachSingleFragment(bundle);
    }

    /**
     * Skips creation when the container already holds a fragment, for example after a restore from
     * saved state, so a recreated activity does not add a second copy.
     */
    protected void attachSingleFragment(Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(getFragmentContainerId());
        if(null == fragment) {
            fragment = createFragment(bundle);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(getFragmentContainerId(), fragment);
            ft.commit();
        }
    }

    public int getLayoutResId() {
        return R.layout.single_fragment_activity;
    }

    public int getFragmentContainerId() {
        return R.id.fragmentContainer;
    }

    protected abstract Fragment createFragment(Bundle bundle);
}
