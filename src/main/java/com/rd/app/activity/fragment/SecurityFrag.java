/*
 * Shows a security page with two collapsible sections; tapping a section's row toggles its
 * expandable layout and sets the right-hand arrow on its title to match the new state.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_security_guarantee;

/** 安全保障 */
public class SecurityFrag extends BasicFragment<Frag_security_guarantee> {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, "安全保障", null);
		
		viewHolder.safety_ll_safe.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewHolder.safety_el.toggle();
				// The state is read after toggle, so ico_arrow_s marks an expanded section and
				// ico_arrow_x a collapsed one; the risk row below works the same way.
				if (viewHolder.safety_el.isExpanded()) {
					viewHolder.safety_tv1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_arrow_s, 0);
				} else {
					viewHolder.safety_tv1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_arrow_x, 0);
				}
			}
		});

		viewHolder.safety_ll_risk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewHolder.safety_el2.toggle();
				if (viewHolder.safety_el2.isExpanded()) {
					viewHolder.safety_tv2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_arrow_s, 0);
				} else {
					viewHolder.safety_tv2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_arrow_x, 0);
				}
			}
		});
	}
}
