/*
 * Adds a bank card. On creation it loads the province data and fetches the supported banks, the
 * real name and a session id. The bank row opens ChooseBankAct and the area row opens
 * ChooseCityAct; their results set the chosen bank index and the province and city codes.
 * Submitting checks the fields in order and then posts the card, with the session id, to
 * account/addBank.html. On success it closes the screen.
 */
package com.rd.app.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.rd.app.activity.ChooseBankAct;
import com.rd.app.activity.ChooseCityAct;
import com.rd.app.bean.BankBean;
import com.rd.app.bean.s.SBankBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.custom.SharedInfo;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.InitProvinceDatas;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_add_bank_card;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankFrag extends BasicFragment<Frag_add_bank_card> implements
		View.OnClickListener {

	/**
	 * Request codes that tell the bank-picker result from the area-picker result.
	 */
	private final static int REQCODE_BANKNAME = 16;
	private final static int REQCODE_AREAS = 32;

	/**
	 * Taken from the toAddBank response and sent back unchanged with the new card.
	 */
	private String sessionId;

	// 银行卡列表
	private ArrayList<BankBean> bankList;
	/**
	 * Index into bankList returned by ChooseBankAct. It defaults to 0.
	 */
	private int slPosition;

	// 真实姓名
	private String realName;

	// 所在省市
	private String city;
	private String province;

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		InitProvinceDatas init = InitProvinceDatas.getInstance();
		// Province data is loaded before the area picker can be opened.
		init.initProvinceDatas(getActivity());
		initAddBank();
		bindEvent();
	}

	private void bindEvent() {
		setHeader(true, getString(R.string.bank_title), null);
		viewHolder.add_bank_btn_bank_submit.setOnClickListener(this);
		viewHolder.add_bank_rl_bank_areas.setOnClickListener(this);
		viewHolder.add_bank_rl_bank_bankname.setOnClickListener(this);

	}

	/**
	 * 获取添加银行卡所需信息
	 */

	private void initAddBank() {
		// Each element of supports_bank_list is read as a string and parsed by Gson into a
		// BankBean. bankList is replaced on every call, so a repeated call does not add
		// duplicates.
		NetUtils.send("account/toAddBank.html", new STokenBean(),

				new EasyRequset(getActivity()) {
					@Override
					protected void onData(JSONObject data) throws JSONException {
						Gson gson = new Gson();
						bankList = new ArrayList<BankBean>();
						for (int i = 0; i < data.getJSONArray(
								"supports_bank_list").length(); i++) {
							BankBean bank = gson.fromJson(
									data.getJSONArray("supports_bank_list")
											.getString(i), BankBean.class);
							bankList.add(bank);
						}
						realName = data.getString("realname");

						sessionId = data.getString("session_id");
						viewHolder.add_bank_et_bank_realname.setText(realName);

					}
				});
	}

	/****
	 * 提交添加银行卡
	 */

	private void AddBank() {

		SBankBean bankbean = new SBankBean();
		// The reserved phone is filled from the stored user's username. Province and city are the
		// codes from the area picker, and the bank fields come from the picked bankList entry.
		bankbean
				.setReserved_phone(SharedInfo.getInstance().getUserInfoBean()
						.getUsername());
		bankbean.setCity(city);
		bankbean.setProvince(province);
		bankbean.setBank_no(viewHolder.add_bank_et_bank_bankno.getText()
				.toString());
		bankbean.setBank(bankList.get(slPosition).getName());
		bankbean.setBank_nos(bankList.get(slPosition).getNid());
		bankbean.setSession_id(sessionId);
		bankbean.setId(bankList.get(slPosition).getId());

		// Blocks repeat taps while the request runs; the button is also passed to EasyRequset.
		viewHolder.add_bank_btn_bank_submit.setClickable(false);

		NetUtils.send("account/addBank.html", bankbean,
				new EasyRequset(getActivity(),
						viewHolder.add_bank_btn_bank_submit) {
					@Override
					protected void onData(JSONObject data) throws JSONException {
						ActivityUtils.pop(getActivity());
						AppTools.toast(getString(R.string.bank_card_add_success));
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击开户行
		case R.id.add_bank_rl_bank_bankname:
			// With no banks loaded, a tap refetches them instead of opening the picker.
			if (bankList == null || bankList.size() <= 0) {
				initAddBank();
			} else {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The list is passed both as an intent extra and through addArguments.
				bundle.putSerializable("bankList", bankList);
				intent.putExtras(bundle);
				addArguments("bankList", bankList);
				ActivityUtils.push(getActivity(), ChooseBankAct.class, intent,
						REQCODE_BANKNAME);
			}

			break;

		// 点击全部省市
		case R.id.add_bank_rl_bank_areas:
			ActivityUtils.push(getActivity(), ChooseCityAct.class,
					REQCODE_AREAS);
			break;

		// 补录点击确定
		case R.id.add_bank_btn_bank_submit:
			// Only the first failing check shows a toast. The bank name and area are filled only
			// by the picker results.
			if (TextUtils.isEmpty(viewHolder.add_bank_et_bank_realname
					.getText().toString())) {// 检验真实姓名
				AppTools.toast(getString(R.string.bank_realname_hint));

			} else if (TextUtils.isEmpty(viewHolder.add_bank_tv_bank_bankname
					.getText())) {// 检验开户行
				AppTools.toast(getString(R.string.bank_bankname_hint));
			} else if (TextUtils.isEmpty(viewHolder.add_bank_et_bank_bankno
					.getText().toString())) {// 检验银行卡
				AppTools.toast(getString(R.string.bank_bankno_hint));
			} else if (TextUtils.isEmpty(viewHolder.add_bank_tv_bank_areas
					.getText())) {// 检验所在地
				AppTools.toast(getString(R.string.bank_areas_hint));

			} else if (((viewHolder.add_bank_et_bank_bankno.getText()
					.toString().replace(" ", ""))
					.length() < 15)
					|| ((viewHolder.add_bank_et_bank_bankno.getText()
							.toString().replace(" ", ""))
							.length() > 19)) {
				AppTools.toast(getString(R.string.bank_card_add_right_card));
			} else {
				AddBank();
			}
			break;
		}
	}

	/**
	 * 选择结果回调
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker leaves the earlier choice unchanged.
		if (resultCode == Activity.RESULT_OK) {
			String result = "";
			switch (requestCode) {
			// 点击开户行
			case REQCODE_BANKNAME:
				// A missing "position" falls back to 0, which is the first bank in the list.
				slPosition = data.getIntExtra("position", 0);
				viewHolder.add_bank_tv_bank_bankname.setText(bankList.get(
						slPosition).getName());
				break;
			// 点击所在地
			case REQCODE_AREAS:
				result = data.getStringExtra("address");

				// The codes are stored for submission, and only the address text is shown.
				province = data.getStringExtra("pcode");
				city = data.getStringExtra("ccode");
				viewHolder.add_bank_tv_bank_areas.setText(result);
				break;
			}

		}

	}

}
