/*
 * Signs a user in with name and password, and on success stores the returned user info and opens
 * the lock setup screen. The login button checks that both fields are non-empty before
 * requestLogin sends them. The register link starts registration for a result, and a successful
 * registration fills the fields and logs in at once. The back arrow goes to the main tabs when the
 * intent type is "over", and otherwise just closes.
 */
package com.rd.app.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.rd.app.activity.ForgetPwdAct;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.RegisterAct;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.bean.s.SLoginBean;
import com.rd.app.custom.SharedInfo;
import com.rd.app.lock.LockSetupActivity;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_login;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFrag extends BasicFragment<Frag_login> {

	private SLoginBean login;

	/**
	 * This request code ties the registration result back to onActivityResult.
	 */
	private int REGISTERCODE = 100;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindEvent();
	}

	private void bindEvent() {
		setHeader(true, "登  录", null);

		// Restyles the shared header for the login screen with a transparent bar, a dark title and
		// the login back icon.
		viewHolder.include_rl_bar.setBackgroundColor(Color.TRANSPARENT);
		viewHolder.include_iv_left.setImageResource(R.drawable.login_back);
		viewHolder.actionbar_tv_title.setTextColor(0xFF333333);
		viewHolder.actionbar_ll_left.setVisibility(View.VISIBLE);
		viewHolder.actionbar_ll_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String type = getActivity().getIntent().getStringExtra("type");
				if ("over".equals(type)) {
					ActivityUtils.push(getActivity(), MainTabAct.class);
				} else {
					ActivityUtils.pop(getActivity());
				}
			}
		});

		viewHolder.login_lv.getBtnLogin().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(viewHolder.login_lv.getEtName().getText().toString())) {

					AppTools.toast(getString(R.string.login_toast1));

				} else if (TextUtils.isEmpty(viewHolder.login_lv.getEtPassword().getText().toString())) {
					AppTools.toast(getString(R.string.login_toast2));

				} else {
					requestLogin();

				}

			}
		});
		viewHolder.login_lv.getTvForgetPwd().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActivityUtils.push(getActivity(), ForgetPwdAct.class);

			}
		});
		viewHolder.login_lv.getTvOtherLogin().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActivityUtils.push(getActivity(), RegisterAct.class, REGISTERCODE);

			}
		});

	}

	/**
	 * 登录
	 */
	private void requestLogin() {
		login = new SLoginBean();
		String pwd = viewHolder.login_lv.getEtPassword().getText().toString();
		login.setId(viewHolder.login_lv.getEtName().getText().toString());
		// Base64 DEFAULT output wraps lines and ends with a newline, and getBytes uses the
		// platform charset. The server receives this encoded text, not the plain password.
		login.setPwd(Base64.encodeToString(pwd.getBytes(), Base64.DEFAULT));
		NetUtils.send("user/doLogin.html", login, new EasyRequset(getActivity(), true) {
			@Override
			protected void onData(JSONObject datas) throws JSONException {
				SharedInfo sharedInfo = SharedInfo.getInstance();
				Gson gson = new Gson();
				// The whole data object is mapped onto RUserInfoBean, so its field names must
				// match the response keys.
				RUserInfoBean entity = gson.fromJson(datas.toString(), RUserInfoBean.class);
				sharedInfo.setUserInfoBean(entity);
				Intent intent = new Intent();
				intent.putExtra("type", "set");
				ActivityUtils.push(getActivity(), LockSetupActivity.class, intent);
				// Type "set" is passed to the lock setup screen, and then the login screen closes
				// itself.
				ActivityUtils.pop(getActivity());
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return for code 100 is handled. The name and password extras are put
		// into the fields, and requestLogin reads them from there.
		if (requestCode == REGISTERCODE && resultCode == Activity.RESULT_OK) {
			viewHolder.login_lv.getEtName().setText(data.getStringExtra("name"));
			viewHolder.login_lv.getEtPassword().setText(data.getStringExtra("password"));
			requestLogin();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
