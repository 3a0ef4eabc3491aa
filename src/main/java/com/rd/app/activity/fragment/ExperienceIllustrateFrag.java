/*
 * Shows a static explanation screen; its only set-up is the header title, and the rest comes from
 * the view holder's layout.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;

import com.rd.yangjs.viewholder.Frag_experienceillustrate;

public class ExperienceIllustrateFrag extends BasicFragment<Frag_experienceillustrate> {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, "项目说明", null);
	}
}
