/*
 * Drives the registration form: it validates the phone, code, password and agreement fields, sends
 * the registration, and on success pops back with the phone and password as extras name and
 * password. Getting a code takes two chained requests: a phone availability check, then the code
 * request. Success of the code request starts a 60-second countdown on the get-code view and sets
 * isGetCode, and submitting is refused until isGetCode is true. The agreement link opens a web
 * page. A shared MyFilter strips spaces and a range of CJK characters from the user name and both
 * password fields, each of which is also capped at 16 characters.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.bean.s.SRegisterBean;
import com.rd.app.bean.s.SRegisterCodeBean;
import com.rd.app.cfg.Countdown;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_register;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成注册
 */
public class RegisterFrag extends BasicFragment<Frag_register> {

	private SRegisterBean registerBean;
	private SRegisterCodeBean getCodeBean;
	/**
	 * Set only after a code request succeeds; nothing in this class clears it.
	 */
	private boolean isGetCode = false;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		viewHolder.register_rv.setContext(getActivity());

		bindEvent();
	}

	private void bindEvent() {
		setHeader(true, getString(R.string.register_title), null);

		MyFilter filter = new MyFilter();
		// Filters run in array order, so MyFilter removes characters before the 16-character cap
		// is applied.
		viewHolder.register_rv.getEtPassword().setFilters(new InputFilter[] { filter, new InputFilter.LengthFilter(16) });
		viewHolder.register_rv.getEtPasswordAgain().setFilters(new InputFilter[] { filter, new InputFilter.LengthFilter(16) });
		viewHolder.register_rv.getEtUserName().setFilters(new InputFilter[] { filter, new InputFilter.LengthFilter(16) });

		viewHolder.register_rv.setRegisterClick(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Checks run in order and only the first failure is shown: empty phone, malformed
				// phone, empty code, empty password, no code requested, password mismatch, weak
				// password, agreement unchecked.
				if ("".equals(viewHolder.register_rv.getEtPhone().getText().toString())) {
					AppTools.toast(getString(R.string.register_et_name_hint));
				} else if (!AppTools.checkMobile(viewHolder.register_rv.getEtPhone().getText().toString())) {
					AppTools.toast(getString(R.string.register_et_name_error));
				} else if ("".equals(viewHolder.register_rv.getEtVerificationCode().getText().toString())) {
					AppTools.toast(getString(R.string.register_et_verification_code_hint));
				} else {

					final String pwd = viewHolder.register_rv.getEtPassword().getText().toString();
					if ("".equals(pwd)) {
						AppTools.toast(getString(R.string.register_et_pwd_error));
						return;
					}

					if (!isGetCode) {
						AppTools.toast("请先获取验证码");
					} else {
						if (!pwd.equals(viewHolder.register_rv.getEtPasswordAgain().getText().toString())) {
							AppTools.toast(getString(R.string.register_et_pwd_not_equals_hint));
						} else if (!AppTools.checkPwd(pwd)) {
							AppTools.toast("登录密码由8-16位字符组成，且至少包含一个字母和一个数字");
						} else if (!viewHolder.register_rv.getIsAgree()) {
							AppTools.toast(getString(R.string.register_tv_agreement_toast));
						} else {
							String inviter = viewHolder.register_rv.getEtInvitation().getText().toString();
							registerBean = new SRegisterBean();
							registerBean.setPhone(viewHolder.register_rv.getEtPhone().getText().toString());
							// The password is sent Base64-encoded from the string's bytes in the
							// platform default charset.
							registerBean.setPwd(Base64.encodeToString(pwd.getBytes(), Base64.DEFAULT));
							registerBean.setCode(viewHolder.register_rv.getEtVerificationCode().getText().toString());
							// An empty invitation field is sent as null rather than as an empty
							// string.
							registerBean.setInviter(inviter.isEmpty()?null:inviter);

							NetUtils.send("user/doRegister.html", registerBean, new EasyRequset(getActivity(),true) {

								@Override
								protected void onData(JSONObject data) throws JSONException {
									Intent intent = new Intent();
									// The extras are read from the fields when the response
									// arrives, not from registerBean.
									intent.putExtra("name", viewHolder.register_rv.getEtPhone().getText().toString());
									intent.putExtra("password", viewHolder.register_rv.getEtPassword().getText().toString());
									ActivityUtils.pop(getActivity(), intent);
									AppTools.toast(getString(R.string.register_success));
								}

							});

						}

					}

				}
			}
		});
		viewHolder.register_rv.setGetCodeClick(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (TextUtils.isEmpty(viewHolder.register_rv.getEtPhone().getText())) {
					AppTools.toast(getString(R.string.phone_number_is_empty));
				} else if (!AppTools.checkMobile(viewHolder.register_rv.getEtPhone().getText().toString())) {
					AppTools.toast(getString(R.string.register_et_name_error));
				} else {
				    //添加防连点事件，避免连点二次发送验证码到服务器
				    viewHolder.register_rv.getTvGetCode().setClickable(false);
					// 点击获取验证码
					getCodeBean = new SRegisterCodeBean();
					// getCodeBean is kept in a field because both chained requests send this same
					// bean.
					getCodeBean.setPhone(viewHolder.register_rv.getEtPhone().getText().toString());

					// 校验手机号是否可用
					NetUtils.send("user/checkPhoneAvailable.html", getCodeBean, new EasyRequset(getActivity(),
							viewHolder.register_rv.getTvGetCode()) {

						@Override
						protected void onData(JSONObject data) throws JSONException {
						    // Keeps the get-code view unclickable between the availability check
						    // and the code request.
						    viewHolder.register_rv.getTvGetCode().setClickable(false);
							NetUtils.send("user/getRegisterCode.html", getCodeBean, new EasyRequset(getActivity(), viewHolder.register_rv
									.getTvGetCode()) {

								@Override
								protected void onData(JSONObject data) throws JSONException {
									// Starts a 60-second countdown on the get-code view, labelled
									// with the seconds unit string.
									new Countdown(viewHolder.register_rv.getTvGetCode(), 60, getString(R.string.unit_seconds),false);
									isGetCode = true;
									AppTools.toast(getString(R.string.register_et_verification_success));
								}

							});
						}
					});

				}
			}
		});

		viewHolder.register_rv.setAgreementClick(new View.OnClickListener() {// 注册协议点击事件
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						// An empty Object is passed as the parameter object when the agreement
						// page URL is built.
						String url = NetUtils.setWebUrl("extra/legal.html", new Object());
						String title = getString(R.string.register_agree);
						intent.putExtra("url", url);
						intent.putExtra("title", title);
						ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);

					}
				});
	}

	/** 去除空格和汉字的输入 */
	private class MyFilter implements InputFilter {

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// Empty input returns null, which under the InputFilter contract keeps the source
			// unchanged.
			if (source.length() < 1)
				return null;
			char[] sourceChars = source.toString().toCharArray();
			char[] result = new char[sourceChars.length];
			int len = 0;
			for (int i = 0; i < sourceChars.length; ++i) {
				// Spaces and characters strictly between 0x4e00 and 0x9fff are skipped; all other
				// characters are packed to the front of result.
				if (sourceChars[i] == ' ' || ( sourceChars[i] > 0x4e00 && sourceChars[i] < 0x9fff )) {
				} else {
					result[len++] = sourceChars[i];
				}
			}
			// Unused slots in result hold NUL characters, which trim removes: typing "a b" fills
			// 'a', 'b', '\0' and yields "ab".
			return String.valueOf(result).trim();
		}
	}

}
