/*
 * Collects the pay password for an investment. The money and uuid extras from the hosting
 * activity's intent are read once, and each commit press posts them with the typed password to
 * invest/doInvest.html.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.rd.app.bean.s.SDoInvestBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.yangjs.viewholder.Frag_pay_password_confirm;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 支付密码输入页面
 */
public class PayPasswordConfirmFrag extends BasicFragment<Frag_pay_password_confirm>{
	private String uuid;
	private String pay_psw;
	private String money;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true,"用户密码验证" ,null);
		money = getActivity().getIntent().getStringExtra("money");
		uuid = getActivity().getIntent().getStringExtra("uuid");
		getViewHolder().commit_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Read on each press, so every submission carries the field's current contents.
				pay_psw = getViewHolder().inpunt_pay_password.getText().toString();
				SDoInvestBean sBean = new SDoInvestBean();
				// Double.parseDouble turns "100.50" into 100.5. It throws NumberFormatException
				// for non-numeric text and NullPointerException when the money extra is missing.
				sBean.setMoney(Double.parseDouble(money));
				sBean.setUuid(uuid);
				sBean.setPaypwd(pay_psw);
				NetUtils.send("invest/doInvest.html", sBean,
						new EasyRequset(getActivity()) {
					@Override
					protected void onData(JSONObject data)
							throws JSONException {
						
					}
				});
			}
		});
	}

}
