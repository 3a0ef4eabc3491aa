/*
 * Runs real-name verification. The entry form shows first; the server is asked for the current
 * status and, if it is 1, the form is swapped for the masked name and ID number. Submit trims both
 * fields, upper-cases the ID number and checks that both are filled and that the number matches
 * ID_CARD_REGEX. It then sends them, and on success shows a toast and pops with an empty Intent.
 * The submit button is made unclickable while the request runs.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rd.app.bean.s.SRealNameBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.AppUtils;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_open_payaccount;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证: 未认证时填写真实姓名和身份证号提交, 成功后以 RESULT_OK 返回;
 * 已认证时只显示认证过的姓名和身份证号。
 */
public class OpenAccountFrag extends BasicFragment<Frag_open_payaccount> {

	/** 15 位数字, 或 17 位数字加一位数字/X */
	private static final String ID_CARD_REGEX = "^(\\d{15}|\\d{17}[\\dXx])$";

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, getString(R.string.open_pay_account_title), null);
		// The form stays visible until the status reply arrives and says the user is verified.
		showForm(true);
		bindEvent();
		initRealName();
	}

	/** true: 显示填写表单; false: 显示已认证信息 */
	private void showForm(boolean form) {
		// The two panels are always opposite: exactly one of them is visible.
		viewHolder.open_account_ll_one.setVisibility(form ? View.VISIBLE : View.GONE);
		viewHolder.open_account_ll_two.setVisibility(form ? View.GONE : View.VISIBLE);
	}

	/**
	 * 查询认证状态, 已认证则显示结果
	 */
	private void initRealName() {
		NetUtils.send(AppUtils.API_RELAINFO_URL, new STokenBean(), new EasyRequset(getActivity()) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				// optInt gives 0 when the key is missing, so a reply without realname_status
				// leaves the form showing.
				if (data.optInt("realname_status") == 1) {
					viewHolder.open_pay_account_realname.setText(data.optString("hide_realname"));
					viewHolder.open_pay_account_card.setText(data.optString("hide_card_id"));
					showForm(false);
				}
			}
		});
	}

	private void bindEvent() {
		bindClear(viewHolder.open_pay_account_et_name, viewHolder.open_pay_account_iv_clear_name);
		bindClear(viewHolder.open_pay_account_et_card, viewHolder.open_pay_account_iv_clear_card);
		viewHolder.open_pay_account_btn_open.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/**
	 * 清空图标: 输入框有焦点且有内容时显示, 点击清空
	 */
	private void bindClear(final EditText et, final ImageView clear) {
		// Starts hidden; only the two listeners below can make it visible.
		clear.setVisibility(View.GONE);
		et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Entering a filled field shows its icon; leaving any field hides it.
				clear.setVisibility(hasFocus && et.length() > 0 ? View.VISIBLE : View.GONE);
			}
		});
		et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Checks et.hasFocus so that text set while another field has focus does not show
				// this icon.
				clear.setVisibility(et.hasFocus() && s.length() > 0 ? View.VISIBLE : View.GONE);
			}
		});
		clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing fires afterTextChanged with length 0, which hides the icon again.
				et.setText("");
			}
		});
	}

	private void submit() {
		String name = viewHolder.open_pay_account_et_name.getText().toString().trim();
		// Upper-casing turns a last character x into X, both for the regex check and for the value
		// sent.
		String card = viewHolder.open_pay_account_et_card.getText().toString().trim().toUpperCase();
		if (!AppTools.checkStringNoNull(name)) {
			AppTools.toast(getString(R.string.open_pay_account_et_name_hint));
			return;
		}
		if (!AppTools.checkStringNoNull(card)) {
			AppTools.toast(getString(R.string.open_pay_account_et_card_hint));
			return;
		}
		// Examples: 15 digits pass, 18 digits pass, and 17 digits plus X pass. 16 digits fail, and
		// 17 digits plus any other letter fail.
		if (!card.matches(ID_CARD_REGEX)) {
			AppTools.toast("请输入正确的身份证号");
			return;
		}
		SRealNameBean bean = new SRealNameBean();
		bean.setRealname(name);
		bean.setCard_id(card);
		// 防连点, 请求结束时恢复
		viewHolder.open_pay_account_btn_open.setClickable(false);
		NetUtils.send(AppUtils.API_RELANAME_URL, bean,
				new EasyRequset(getActivity(), viewHolder.open_pay_account_btn_open) {
					@Override
					protected void onData(JSONObject data) throws JSONException {
						AppTools.toast(getString(R.string.open_pay_account_success));
						ActivityUtils.pop(getActivity(), new Intent());
					}
				});
	}
}
