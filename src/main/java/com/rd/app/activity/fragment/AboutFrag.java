/*
 * Builds the About screen entirely in onActivityCreated, relying on viewHolder being usable right
 * after super.onActivityCreated. The phone row shows a confirmation dialog whose button starts a
 * call to a fixed number. Three text rows each push WebViewMark2Act with a "title" extra and a
 * "url" extra built from AppConfig.URL plus a page path. The two social rows copy a fixed text to
 * the clipboard and show a toast.
 */
package com.rd.app.activity.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.cfg.AppConfig;
import com.rd.app.utils.AppTools;
import com.rd.core.view.self.popup.GetDialog;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_about_us;

/**
 * F 关于我们
 */
public class AboutFrag extends BasicFragment<Frag_about_us> {
	private Dialog dialog;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, getString(R.string.more_us), null);

		viewHolder.about_rl_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The dialog is built on the first tap and kept in the field, so later taps show
				// the same instance instead of building a new one.
				if (dialog == null)
					dialog = new GetDialog().getHintDialog(getActivity(), getString(R.string.kf_phone_dia),
							new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									// ACTION_CALL places the call directly rather than opening the
									// dialer, and the dialog is dismissed once the call intent is
									// started.
									Intent intent = new Intent(Intent.ACTION_CALL,
											Uri.parse("tel:4000000000"));
									startActivity(intent);
									dialog.dismiss();
								}
							}, getString(R.string.kf_phone), true);
				dialog.show();
			}
		});

		//关于我们
		viewHolder.about_tv_about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent_link = new Intent();
				intent_link.putExtra("title", "了解示例平台");
				// Unlike the other two pages, this URL adds a nid query parameter equal to the
				// page name.
				intent_link.putExtra("url", AppConfig.URL + "wx/open/app_aboutYjs.html"+"?nid="+"app_aboutYjs");
				ActivityUtils.push(getActivity(), WebViewMark2Act.class, intent_link);
			}
		});

		//供应链金融
		viewHolder.about_tv_finance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent_link = new Intent();
				intent_link.putExtra("title", "供应链金融");
				intent_link.putExtra("url",AppConfig.URL + "wx/open/app_zyqy_finance.html");
				ActivityUtils.push(getActivity(), WebViewMark2Act.class, intent_link);
			}
		});

		//安全保障
		viewHolder.about_tv_safety.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent_link = new Intent();
				intent_link.putExtra("title", "安全保障");
				intent_link.putExtra("url",AppConfig.URL + "wx/open/app_risk.html");
				ActivityUtils.push(getActivity(), WebViewMark2Act.class, intent_link);
			}
		});

		viewHolder.official_weibo_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both social rows copy the same text; AppTools.copy takes the text first and the
				// context second.
				AppTools.copy( "示例平台",getActivity());
				AppTools.toast("复制成功！");
			}
		});

		viewHolder.official_weixin_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppTools.copy("示例平台", getActivity());
				AppTools.toast("复制成功！");
			}
		});

	}
}
