/*
 * Runs a two-step password reset screen for the login password or, when the host activity's intent
 * carries type "pay", for the trade password. The user asks for a code, then the next button sends
 * the code for checking; on success the returned session_id is stored and the first layout is
 * swapped for the second. The confirm button then checks the new password and sends it
 * Base64-encoded with that session_id, closing the screen on success. The focus, clear and
 * eye-toggle handlers are bound after the mode branch, so both modes share them.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;

import com.rd.app.bean.s.SCheckCodeBean;
import com.rd.app.bean.s.SForgetPwdBean;
import com.rd.app.bean.s.SGetCodeBean;
import com.rd.app.bean.s.SResetPayPwdBean;
import com.rd.app.bean.s.SResetPwdBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.cfg.Countdown;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_forget_pwd;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdFrag extends BasicFragment<Frag_forget_pwd> {

	/**
	 * Rebuilt on each valid next tap in login mode, so it holds only the latest code check.
	 */
	private SForgetPwdBean forgetPwdBean;// 校验验证码
	private SGetCodeBean getCodeBean;// 获取验证码
	
	/**
	 * Null until a code check succeeds; both confirm handlers send whatever it holds, so the reset
	 * relies on step one having completed first.
	 */
	private String session_id;//验证码验证通过获取到的session_id
	/**
	 * Each eye flag records which of its two input types a password field has; each tap of the
	 * matching eye icon flips the flag and sets icon and input type from the new value, so they
	 * stay paired.
	 */
	private boolean eyeOpen=false;
	private boolean eyeOpen_conf=false;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Handlers are bound here because bindEvent reads the host activity's intent, which exists
		// once the activity is created.
		bindEvent();
	}
	/**
	 * Stores the given type under the key "type" in the fragment's argument bundle.
	 */
	public static ForgetPwdFrag newInstance(int type) {
		ForgetPwdFrag frag = new ForgetPwdFrag();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		frag.setArguments(bundle);
		return frag;
	}
	private void bindEvent() {
		// Any value other than "pay", including a missing extra (null), selects the login-password
		// flow; "pay".equals keeps the null case from throwing.
		String type= getActivity().getIntent().getStringExtra("type");
		if("pay".equals(type)){
			setHeader(true, "找回交易密码", null);
			// The masked phone from the intent is shown and locked; since the field can't take
			// focus, its clear icon is never shown by the focus listener.
			String hide_phone= getActivity().getIntent().getStringExtra("hide_phone");
			viewHolder.forget_pwd_et_phone.setText(hide_phone);
			viewHolder.forget_pwd_et_phone.setFocusable(false);
			viewHolder.forget_pwd_et_phone.setEnabled(false);
			viewHolder.forget_pwd_et_pwd.setHint(getString(R.string.trade_et_pwd_hint));
			//验证成功后修改交易密码事件
			viewHolder.forget_pwd_btn_confirm.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String pwd=viewHolder.forget_pwd_et_pwd.getText().toString();
					String pwd_conf=viewHolder.forget_pwd_et_confpwd.getText().toString();
					// Checks run in order and the first failure only toasts, sending nothing: new
					// password present, confirmation present, AppTools.checkPwd, then equality.
					// For example pwd "x" with an empty confirmation stops at the second check.
					if (TextUtils.isEmpty(pwd)) {
						AppTools.toast(getString(R.string.input_new_login_password));
						
					} else  if (TextUtils.isEmpty(pwd_conf)) {
						AppTools.toast("请再次输入密码！");
						
					} else  if (!AppTools.checkPwd(pwd)) {
						AppTools.toast("登录密码由8-16位字符组成，且至少包含一个字母和一个数字！");
						
					} else  if (!pwd.equals(pwd_conf)) {
						AppTools.toast("两次输入的密码不一致！");
						
					} else { //交易密码  
						SResetPayPwdBean bean=new SResetPayPwdBean();
						// The password is sent as Base64 of its bytes in the platform default
						// charset, alongside the session_id saved by the code check.
						bean.setNew_paypwd(Base64.encodeToString(pwd.getBytes(), Base64.DEFAULT));
						bean.setSession_id(session_id);
						NetUtils.send("account/resetPaypwd.html", bean, new EasyRequset(getActivity(),true) {
							
							@Override
							protected void onData(JSONObject data) throws JSONException {
								AppTools.toast(getString(R.string.forget_pwd_toast));
								// After the success toast the screen is popped, ending the flow.
								ActivityUtils.pop(getActivity());
							}
						});
					}
				}
			});
			//第一步、交易密码验证事件
			viewHolder.forget_pwd_btn_next.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// In pay mode only the code is needed; no phone number is sent.
					if(TextUtils.isEmpty(viewHolder.forget_pwd_et_code.getText().toString())){
						AppTools.toast(getString(R.string.code_is_empty));
					}else{
						SCheckCodeBean bean=new SCheckCodeBean();
						bean.setCode(viewHolder.forget_pwd_et_code.getText().toString());
						NetUtils.send("account/checkResetPaypwdCode.html", bean, new EasyRequset(getActivity(),true) {
							
							@Override
							protected void onData(JSONObject data) throws JSONException {
								viewHolder.forget_pwd_ll_one.setVisibility(View.GONE);
								viewHolder.forget_pwd_ll_two.setVisibility(View.VISIBLE);
								// The layouts are swapped before the key is read, so a response
								// without session_id throws after the swap and leaves the stored
								// value as it was.
								session_id=	data.getString("session_id");
								AppTools.toast("验证成功！");
							}
						});
					}
				}
			});
			//获取验证码事件
			viewHolder.forget_pwd_tv_get_code.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Pay mode requests a code with a bare STokenBean, carrying no phone number.
					NetUtils.send("account/getResetPaypwdCode.html", new STokenBean(), new EasyRequset(getActivity(),true) {
						
						@Override
						protected void onData(JSONObject data) throws JSONException {
							AppTools.toast("验证码发送成功！");
							// The Countdown is created only inside the success callback, so the
							// get-code view is handed to it only after the server accepts the
							// request.
							new Countdown(viewHolder.forget_pwd_tv_get_code, 60, "秒", false);
						}
					});
				}
			});
		}else{
		setHeader(true, getString(R.string.forget_pwd_title), null);
		InputFilter spaceFilter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// Only an insertion that is exactly one space is replaced by "" (dropped); null
				// keeps the input. Typing " " inserts nothing, while pasting "ab c" passes
				// unchanged because the source is not a lone space.
				if (!"".equals(source.toString()) && " ".equals(source.toString())) {
					return "";
				}
				return null;
			}
		};
		// setFilters replaces the whole filter array, so this space filter becomes the only filter
		// on both password fields.
		viewHolder.forget_pwd_et_pwd.setFilters(new InputFilter[] { spaceFilter });
		viewHolder.forget_pwd_et_confpwd.setFilters(new InputFilter[] { spaceFilter });
		
		//确定事件
		viewHolder.forget_pwd_btn_confirm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String pwd=viewHolder.forget_pwd_et_pwd.getText().toString();
				String pwd_conf=viewHolder.forget_pwd_et_confpwd.getText().toString();
				// Same order as in pay mode: presence of both entries, checkPwd, then equality;
				// only when all pass is a request sent.
				if (TextUtils.isEmpty(pwd)) {
					AppTools.toast(getString(R.string.input_new_login_password));
					
				} else  if (TextUtils.isEmpty(pwd_conf)) {
					AppTools.toast("请再次输入密码！");
					
				} else  if (!AppTools.checkPwd(pwd)) {
					AppTools.toast("登录密码由8-16位字符组成，且至少包含一个字母和一个数字！");
					
				} else  if (!pwd.equals(pwd_conf)) {
					AppTools.toast("两次输入的密码不一致！");
					
				} else { //登录密码  
					SResetPwdBean bean=new SResetPwdBean();
					// The phone is read from the field at confirm time, not taken from the request
					// that passed the code check.
					bean.setPhone_or_email(viewHolder.forget_pwd_et_phone.getText().toString());
					bean.setSession_id(session_id);
					bean.setPwd(Base64.encodeToString(pwd.getBytes(), Base64.DEFAULT));
					NetUtils.send("user/resetPwd.html", bean, new EasyRequset(getActivity(),true) {
						
						@Override
						protected void onData(JSONObject data) throws JSONException {
							AppTools.toast(getString(R.string.forget_pwd_toast));
							ActivityUtils.pop(getActivity());
						}
					});
				}
			}
		});
		//第一步校验验证码事件
		viewHolder.forget_pwd_btn_next.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checks run phone empty, code empty, then checkMobile; with both fields empty
				// only the phone toast appears.
				if (TextUtils.isEmpty(viewHolder.forget_pwd_et_phone.getText().toString())) {
					AppTools.toast(getString(R.string.phone_number_is_empty));
					
				}else if (TextUtils.isEmpty(viewHolder.forget_pwd_et_code.getText().toString())) {
					AppTools.toast(getString(R.string.code_is_empty));
					
				} else  if (!AppTools.checkMobile(viewHolder.forget_pwd_et_phone.getText().toString())) {
					AppTools.toast(getString(R.string.register_et_name_error));
				}else{
					forgetPwdBean=new SForgetPwdBean();
					forgetPwdBean.setPhone_or_email(viewHolder.forget_pwd_et_phone.getText().toString());
					forgetPwdBean.setCode(viewHolder.forget_pwd_et_code.getText().toString());
					NetUtils.send("user/checkResetPwdCode.html", forgetPwdBean, new EasyRequset(getActivity(),true) {
						
						@Override
						protected void onData(JSONObject data) throws JSONException {
							viewHolder.forget_pwd_ll_one.setVisibility(View.GONE);
							viewHolder.forget_pwd_ll_two.setVisibility(View.VISIBLE);
							// Saved for the confirm step, which sends it with the new password.
							session_id=	data.getString("session_id");
							AppTools.toast("验证成功！");
						}
					});
				}
			}
		});
		//获取验证码事件
		viewHolder.forget_pwd_tv_get_code.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Getting a code needs only a non-empty phone that passes checkMobile; the code
				// field is not checked.
				if (TextUtils.isEmpty(viewHolder.forget_pwd_et_phone.getText().toString())) {
					AppTools.toast(getString(R.string.phone_number_is_empty));
					
				}else  if (!AppTools.checkMobile(viewHolder.forget_pwd_et_phone.getText().toString())) {
					AppTools.toast(getString(R.string.register_et_name_error));
					
				}else{
					getCodeBean=new SGetCodeBean();
					getCodeBean.setPhone_or_email(viewHolder.forget_pwd_et_phone.getText().toString());
					NetUtils.send("user/getResetPwdCode.html", getCodeBean, new EasyRequset(getActivity(),true) {
						
						@Override
						protected void onData(JSONObject data) throws JSONException {
							AppTools.toast("验证码发送成功！");
							new Countdown(viewHolder.forget_pwd_tv_get_code, 60, "秒", false);
						}
					});
				}
			}
		});
		}
		//设置获取焦点监听事件
		viewHolder.forget_pwd_et_phone.setOnFocusChangeListener(new OnFocusChangeListener() {  
			@Override  
			public void onFocusChange(View v, boolean hasFocus) {  
				// Each clear icon is shown only while its field has focus, so at most the focused
				// field offers clearing.
				if (hasFocus) {  
					viewHolder.forget_pwd_iv_clear_phone.setVisibility(View.VISIBLE);  
				}else {  
					viewHolder.forget_pwd_iv_clear_phone.setVisibility(View.GONE);  
				}  
			}  
		});
		//设置验证码获取焦点监听事件
		viewHolder.forget_pwd_et_code.setOnFocusChangeListener(new OnFocusChangeListener() {  
			@Override  
			public void onFocusChange(View v, boolean hasFocus) {  
				if (hasFocus) {  
					viewHolder.forget_pwd_iv_clear_code.setVisibility(View.VISIBLE);  
				}else {  
					viewHolder.forget_pwd_iv_clear_code.setVisibility(View.GONE);  
				}  
			}  
		});
		//设置密码获取焦点监听事件
		viewHolder.forget_pwd_et_pwd.setOnFocusChangeListener(new OnFocusChangeListener() {  
			@Override  
			public void onFocusChange(View v, boolean hasFocus) {  
				if (hasFocus) {  
					viewHolder.forget_pwd_iv_clear_pwd.setVisibility(View.VISIBLE);  
				}else {  
					viewHolder.forget_pwd_iv_clear_pwd.setVisibility(View.GONE);  
				}  
			}  
		});
		//密码确认获取焦点监听事件
		viewHolder.forget_pwd_et_confpwd.setOnFocusChangeListener(new OnFocusChangeListener() {  
			@Override  
			public void onFocusChange(View v, boolean hasFocus) {  
				if (hasFocus) {  
					viewHolder.forget_pwd_iv_clear_pwd_conf.setVisibility(View.VISIBLE);  
				}else {  
					viewHolder.forget_pwd_iv_clear_pwd_conf.setVisibility(View.GONE);  
				}  
			}  
		});
		//清除手机号
		viewHolder.forget_pwd_iv_clear_phone.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each clear icon empties only its own field.
				viewHolder.forget_pwd_et_phone.setText("");
			}
		});
		//清除密码
		viewHolder.forget_pwd_iv_clear_pwd.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				viewHolder.forget_pwd_et_pwd.setText("");
			}
		});
		//清除验证码
		viewHolder.forget_pwd_iv_clear_code.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				viewHolder.forget_pwd_et_code.setText("");
			}
		});
		//清除密码确认
		viewHolder.forget_pwd_iv_clear_pwd_conf.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				viewHolder.forget_pwd_et_confpwd.setText("");
			}
		});
		//密码可见按钮
		viewHolder.forget_pwd_iv_eye.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The drawable and the input type are both chosen from the new flag value, so
				// repeated taps alternate between the two states.
				if (eyeOpen) {  
					eyeOpen = false;  
					viewHolder.forget_pwd_iv_eye.setImageDrawable(getResources().getDrawable(R.drawable.signup_bxs));  
					viewHolder.forget_pwd_et_pwd.setInputType(0x00000081);  
				}  else {  
					eyeOpen = true;  
					viewHolder.forget_pwd_iv_eye.setImageDrawable(getResources().getDrawable(R.drawable.signup_xs));  
					viewHolder.forget_pwd_et_pwd.setInputType(0x00000001);  
				} 
			}
		});
		//密码确认可见按钮
		viewHolder.forget_pwd_iv_eye_conf.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same toggle for the confirmation field, driven by its own flag so the two fields
				// switch independently.
				if (eyeOpen_conf) {  
					eyeOpen_conf = false;  
					viewHolder.forget_pwd_iv_eye_conf.setImageDrawable(getResources().getDrawable(R.drawable.signup_bxs));  
					viewHolder.forget_pwd_et_confpwd.setInputType(0x00000081);  
				}  else {  
					eyeOpen_conf = true;  
					viewHolder.forget_pwd_iv_eye_conf.setImageDrawable(getResources().getDrawable(R.drawable.signup_xs));  
					viewHolder.forget_pwd_et_confpwd.setInputType(0x00000001);  
				} 
			}
		});
	}
	
}
