/*
 * Shows one experience product: the id and uuid from the launching intent are sent to
 * index/experience.html on every resume, and the response fills the views and is cached in
 * detailBean. The info link hands that cached bean to ExperienceInfoAct, and the illustrate link
 * opens ExperienceIllustrateAct. The buy button works only when the isLand flag is set and the
 * available amount is non-zero. It then checks real-name status through account/securityInfo.html
 * and either prompts to open an account or opens the purchase web page for a result; without
 * isLand it prompts to log in. A RESULT_OK result for request code 1 shows a success toast.
 */
package com.rd.app.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rd.app.activity.ExperienceIllustrateAct;
import com.rd.app.activity.ExperienceInfoAct;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.OpenAccountAct;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.bean.r.RExperienceDetailBean;
import com.rd.app.bean.r.RRealNameBean;
import com.rd.app.bean.s.SBuyExperienceBean;
import com.rd.app.bean.s.SExperienceDetailBean;
import com.rd.app.bean.s.SProductDetailBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.NetUtils;
import com.rd.app.net.QuickRequest;
import com.rd.app.utils.AppTools;
import com.rd.core.view.self.popup.GetDialog;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_experiencedetail;

public class ExperienceDetailFrag extends BasicFragment<Frag_experiencedetail> implements View.OnClickListener {

	private int id;
	private String uuid;
	private Dialog dialog;
	/**
	 * Last loaded response; the info and buy clicks read it, and it stays null until the first
	 * load succeeds.
	 */
	private RExperienceDetailBean detailBean;
	/**
	 * Passed to QuickRequest as its second argument and cleared after the first successful load,
	 * so later reloads pass false.
	 */
	private boolean isShow=true;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Missing extras give id 0 and a null uuid, which are sent as they are.
		id = getActivity().getIntent().getIntExtra("id", 0);
		uuid = getActivity().getIntent().getStringExtra("uuid");
		initView();
		initEvent();
	}

	private void initView(){
		setHeader(true, "体验标", null);
		// The scroll content and the buy button stay hidden until a response makes them visible.
		viewHolder.experience_sc.setVisibility(View.INVISIBLE);
		viewHolder.experience_tv_buy.setVisibility(View.INVISIBLE);
	}
	
	private void initEvent(){
		viewHolder.experience_tv_info.setOnClickListener(this);
		viewHolder.experience_tv_illustrate.setOnClickListener(this);
		viewHolder.experience_tv_buy.setOnClickListener(this);
	}
	
	@Override
	public void onResume() {
		// Reloading on every resume refreshes the data after returning from the purchase page, the
		// login screen or the account screen.
		requestExperience();
		super.onResume();
	}

	private void requestExperience() {
		// isLand picks the request bean: SProductDetailBean when set, SExperienceDetailBean
		// otherwise. Both go to the same endpoint with the same id and uuid, and only this branch
		// colours the buy button.
		if (MyApplication.getInstance().isLand) {
			SProductDetailBean sBean = new SProductDetailBean();
			sBean.setId(id);
			sBean.setUuid(uuid);
			NetUtils.send("index/experience.html", sBean,
					RExperienceDetailBean.class,
					new QuickRequest<RExperienceDetailBean>(getActivity(),isShow) {
						@Override
						protected void onDataBean(RExperienceDetailBean bean) {
							viewHolder.experience_tv_name.setText("体验标");
							viewHolder.expeirence_tv_apr.setText(AppTools.doubleFormat(bean.getApr()));
							viewHolder.experience_tv_investmoney.setText("不限");
							viewHolder.experience_tv_timelimit.setText(String.valueOf(bean.getTime_limit()));
							viewHolder.experience_tv_money.setText(bean.getAvailAmount()+"元体验金");
							viewHolder.experience_tv_interest.setText(AppTools.calculate(bean.getApr(), "8", bean.getAvailAmount(), 3, true));
							// The amount string is parsed as a double, so "0.00" gives 0.0 and a
							// grey button, while any other value gets the theme colour.
							if(Double.valueOf(bean.getAvailAmount())==0){
								viewHolder.experience_tv_buy.setBackgroundColor(0xff999999);
							}else{
								viewHolder.experience_tv_buy.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
							}
							viewHolder.experience_sc.setVisibility(View.VISIBLE);
							viewHolder.experience_tv_buy.setVisibility(View.VISIBLE);
							detailBean = bean;
							isShow=false;
						}
					});
		} else {
			SExperienceDetailBean sBean = new SExperienceDetailBean();
			sBean.setId(id);
			sBean.setUuid(uuid);
			NetUtils.send("index/experience.html", sBean,
					RExperienceDetailBean.class,
					new QuickRequest<RExperienceDetailBean>(getActivity(),isShow) {
						@Override
						protected void onDataBean(RExperienceDetailBean bean) {
							viewHolder.experience_tv_name.setText("体验标");
							viewHolder.expeirence_tv_apr.setText(AppTools.doubleFormat(bean.getApr()));
							viewHolder.experience_tv_investmoney.setText("不限");
							viewHolder.experience_tv_timelimit.setText(String.valueOf(bean.getTime_limit()));
							viewHolder.experience_tv_money.setText(bean.getAvailAmount()+"元体验金");
							viewHolder.experience_tv_interest.setText(AppTools.calculate(bean.getApr(), "8", bean.getAvailAmount(), 3, true));
							viewHolder.experience_sc.setVisibility(View.VISIBLE);
							viewHolder.experience_tv_buy.setVisibility(View.VISIBLE);
							detailBean = bean;
							isShow=false;
						}
					});
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.experience_tv_info:
			Intent intent = new Intent();
			intent.putExtra("bean", detailBean);
			ActivityUtils.push(getActivity(), ExperienceInfoAct.class, intent);
			break;
		case R.id.experience_tv_illustrate:
			ActivityUtils.push(getActivity(), ExperienceIllustrateAct.class);
			break;
		case R.id.experience_tv_buy:
			if (MyApplication.getInstance().isLand) {
				// A zero amount makes the click do nothing; otherwise the button is made
				// unclickable before the check and is also handed to QuickRequest.
				if(Double.valueOf(detailBean.getAvailAmount())!=0){
					viewHolder.experience_tv_buy.setClickable(false);
					NetUtils.send("account/securityInfo.html", new STokenBean(), RRealNameBean.class,
					new QuickRequest<RRealNameBean>(getActivity(),viewHolder.experience_tv_buy) {
						@Override
						protected void onDataBean(RRealNameBean bean) {
							// Any status other than 1 shows a dialog leading to OpenAccountAct; 1
							// goes straight to the purchase.
							if(bean.getRealname_status()!=1){
								dialog=dia.getHintDialog(getActivity(), new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										ActivityUtils.push(getActivity(), OpenAccountAct.class);
										dialog.dismiss();
									}
								}, getString(R.string.account_safe_tv_realname_frist), true);
								dialog.show();
							}else{
								requestBuyExperience();
							}
						}
					});
				}
			}else{
				dialog = new GetDialog().getHintDialog(getActivity(),
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								ActivityUtils.push(getActivity(),
										LoginAct.class);
								dialog.dismiss();
							}
						}, getString(R.string.login_frist1),true);
				dialog.show();
			}
			break;
		}
	}
	
	private void requestBuyExperience(){
		SBuyExperienceBean sBean = new SBuyExperienceBean();
		// Every purchase parameter except uuid comes from the cached detailBean, with the whole
		// available amount as the money, and NetUtils.setWebUrl encodes them into the page URL.
		sBean.setSession_id(detailBean.getSession_id());
		sBean.setUuid(uuid);
		sBean.setExperienceStr(detailBean.getExperienceStr());
		sBean.setMoney(detailBean.getAvailAmount());
		Intent intent = new Intent();
		intent.putExtra("title", "体验标购买");
		intent.putExtra("url", NetUtils.setWebUrl("invest/experienceTender.html", sBean));
		// Request code 1 is the one onActivityResult checks for.
		ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent,1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and non-OK results are ignored without a message.
		if(requestCode==1 && resultCode==Activity.RESULT_OK){
			AppTools.toast("体验标投标成功！");
		}
	}
}
