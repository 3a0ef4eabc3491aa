/*
 * Shows the password-management screen and sends the user to one of three flows: changing the
 * login password, setting or changing the transaction password, and changing the gesture unlock
 * password. Two extras from the hosting activity's intent, has_set_paypwd and hide_phone, decide
 * the transaction-password label and the extras forwarded to PwdUpdateAct. The gesture path first
 * asks for the login password in a dialog. It posts that password to the server, and the response
 * handler opens LockSetupActivity. A result for request code 1 marks the transaction password as
 * set, so later clicks take the change path.
 */
package com.rd.app.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.View;

import com.rd.app.activity.PwdUpdateAct;
import com.rd.app.bean.s.SLoginBean;
import com.rd.app.custom.SharedInfo;
import com.rd.app.lock.LockSetupActivity;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_password_manager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密码管理
 */
public class PasswordManagerFrag extends BasicFragment<Frag_password_manager> {
	private Dialog pwdDialog;
	private String has_set_paypwd,hide_phone;

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, getString(R.string.account_safe_tv_pwd_manager), null);
		// Only the exact string "1" counts as set; a missing extra (null) or any other value
		// selects the "set" label. "1".equals(...) keeps a null extra from throwing.
		has_set_paypwd =getActivity().getIntent().getStringExtra("has_set_paypwd");
		hide_phone =getActivity().getIntent().getStringExtra("hide_phone");
		if("1".equals(has_set_paypwd)){
			getViewHolder().account_safe_tv_paypwd.setText("修改交易密码");
		} else {
			getViewHolder().account_safe_tv_paypwd.setText("设置交易密码");
		}
		setListener();
	}

	private void setListener() {
		// 修改登录密码
		getViewHolder().account_safe_rl_update_pwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.putExtra("type", "pwd");
				ActivityUtils.push(getActivity(), PwdUpdateAct.class, intent);
			}
		});
		// The type is chosen from has_set_paypwd at click time, so after onActivityResult flips
		// the flag the next click sends "payPwd" instead of "setPayPwd"; hide_phone is forwarded
		// only in the change case.
		getViewHolder().account_safe_tv_paypwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				if (!"1".equals(has_set_paypwd)){
					intent.putExtra("type", "setPayPwd");
				} else {
					intent.putExtra("type", "payPwd");
					intent.putExtra("hide_phone", hide_phone);
				}
				// Request code 1 is the value onActivityResult checks before updating the label.
				ActivityUtils.push(getActivity(), PwdUpdateAct.class, intent, 1);
			}
		});

		// Builds the dialog's HTML message: update_lock_msg1, the app name wrapped in a green font
		// tag, then update_lock_msg2; Html.fromHtml below turns it into styled text.
		String tag = getString(R.string.update_lock_msg1) + "<font color=\"#13b02a\">" + getString(R.string.app_name) + "</font>" + getString(R.string.update_lock_msg2);

		// 修改解锁密码
		getViewHolder().account_safe_rl_gesture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				pwdDialog = dia.getInputDialog(getActivity(), new View.OnClickListener() {
					public void onClick(View v) {
						pwdDialog.dismiss();
						dia.et_input.setText("");
					}
				}, new View.OnClickListener() {
					public void onClick(View v) {
						pwdDialog.dismiss();
						// The typed text must be read before the next line clears the field,
						// otherwise an empty password would be sent.
						requestCheckPwd(dia.et_input.getText().toString());
						dia.et_input.setText("");
					}
				}, Html.fromHtml(tag), getString(R.string.account_safe_tv_gesture_hint), true, false);
				// Back or outside-touch cancellation skips both button handlers, so this listener
				// is what clears the field in that case.
				pwdDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						dia.et_input.setText("");
					}
				});
				pwdDialog.show();
			}
		});


	}

	/**
	 * Sends the current username as id and the typed password Base64-encoded from pwd.getBytes()
	 * (platform default charset). The response body is never read; reaching onData is what opens
	 * LockSetupActivity with type "update".
	 */
	private void requestCheckPwd(String pwd) {
		SLoginBean login = new SLoginBean();
		login.setId(SharedInfo.getInstance().getUserInfoBean().getUsername());
		login.setPwd(Base64.encodeToString(pwd.getBytes(), Base64.DEFAULT));
		NetUtils.send("user/checkPwdAvailable.html", login, new EasyRequset(getActivity(), true) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				Intent intent=new Intent();
				intent.putExtra("type", "update"); 
				ActivityUtils.push(getActivity(), LockSetupActivity.class, intent);
			}
		});
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After a successful result the password exists: the flag follows the label.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			has_set_paypwd = "1";
			getViewHolder().account_safe_tv_paypwd.setText("修改交易密码");
		}
	}
}
