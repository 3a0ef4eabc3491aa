/*
 * Shows one investment product and gates the invest action. onResume re-reads id and uuid from the
 * activity intent on every resume and calls callHttp. callHttp fills detailBean from
 * index/detail.html, then sets the labels, the visibility of the third-party link and the invest
 * button's state. The click handlers read the shared id, uuid and detailBean fields. Investing
 * requires a login and then a real-name status of 1 from account/securityInfo.html before BuyAct
 * receives detailBean. The calculator, the record list and the three web pages are opened
 * directly.
 */
package com.rd.app.activity.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.rd.app.activity.BuyAct;
import com.rd.app.activity.InvestRecordAct;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.OpenAccountAct;
import com.rd.app.activity.SecurityAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.bean.r.RProductDetailBean;
import com.rd.app.bean.r.RRealNameBean;
import com.rd.app.bean.s.SProductDetailBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.cfg.AppConfig;
import com.rd.app.cfg.Countdown;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.net.QuickRequest;
import com.rd.core.view.self.popup.GetDialog;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Product_detail;

import org.json.JSONException;
import org.json.JSONObject;

//投资之前查看投资产品详情
public class ProductDetailFrag extends BasicFragment<Product_detail> 
{
	private RProductDetailBean detailBean;
	private Dialog dialog;
	private Dialog calculateDialog;
	private int id;
	private String uuid;
	
	/**
	 * Passed as the second EasyRequset argument in callHttp; it starts true and is set to false
	 * once a response reaches the status branch, so later refreshes pass false.
	 */
	private boolean isShow=true;
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setHeader(true, "产品详情", null);
		// Content stays hidden until callHttp's response makes it visible.
		getViewHolder().productdetail_ll_all.setVisibility(View.INVISIBLE);
		setListener();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Intent intent=getActivity().getIntent();
		if(intent!=null)
		{
			id =intent.getIntExtra("id", 0);
			uuid =intent.getStringExtra("uuid");
			callHttp();
		}
	}
	private void setListener()
	{
		// 立即投资
		getViewHolder().invest_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				if(MyApplication.getInstance().isLand)
				{
					// The button is disabled before the account check is sent and is also handed
					// to QuickRequest, which prevents repeated taps from sending duplicate checks.
					getViewHolder().invest_btn.setClickable(false);
					// 请求服务器是否完成开户
					NetUtils.send("account/securityInfo.html", new STokenBean(),RRealNameBean.class, 
							new QuickRequest<RRealNameBean>(getActivity(), getViewHolder().invest_btn)
					{
						@Override
						protected void onDataBean(RRealNameBean bean)
						{
							// Any real-name status other than 1 shows a hint dialog that leads to
							// OpenAccountAct; only status 1 opens BuyAct with detailBean under the
							// "obj" key.
							if (bean.getRealname_status()!=1)
							{
								dialog = dia.getHintDialog(getActivity(), new View.OnClickListener()
								{
									@Override
									public void onClick(View arg0)
									{
										ActivityUtils.push(getActivity(), OpenAccountAct.class);
										dialog.dismiss();
									}
								}, getString(R.string.account_safe_tv_realname_frist), true);
								dialog.show();
							}
							else 
							{
								Intent intent=new Intent();
								intent.putExtra("obj", detailBean);
								ActivityUtils.push(getActivity(), BuyAct.class,intent); 
							}
						}
					});
				} else 
				{
					// A user who is not logged in never reaches the server check; the dialog's
					// button opens LoginAct and then dismisses itself.
					dialog=new GetDialog().getHintDialog(getActivity(), new View.OnClickListener() 
					{
						
						@Override
						public void onClick(View arg0)
						{
							ActivityUtils.push(getActivity(), LoginAct.class);
							dialog.dismiss();
						}
					}, getString(R.string.login_frist1),true );
					dialog.show();
				}
			}
		});
		//计算器
		getViewHolder().calculator_iv.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View arg0) 
			{
				boolean isTime=false;
				// Reads detailBean, which only callHttp's response sets. A borrow_time_type of 1
				// is passed to the calculator as true, along with the product's apr, time_limit
				// and style.
				isTime= detailBean.getBorrow_time_type()==1;
				calculateDialog = new GetDialog().getCalculateDialog(getActivity(), 
						detailBean.getApr(), detailBean.getTime_limit()
						,detailBean.getStyle(),isTime);
				
				calculateDialog.show();
			}
		});
		
		//投资记录
		getViewHolder().product_rl_record.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				Intent intent=new Intent();
				// Uses the id read in onResume, so the record list follows the intent's current
				// extra (0 when absent).
				intent.putExtra("id", id);
				ActivityUtils.push(getActivity(), InvestRecordAct.class,intent);
			}
		});
		
		//项目说明
		getViewHolder().product_tv_detail.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				Intent intent =new Intent();
				intent.putExtra("title", "项目说明");
				// Each of the three web pages is AppConfig.URL plus its own path with the current
				// uuid appended as a query parameter.
				intent.putExtra("url", AppConfig.URL
						+"wx/open/app_product_introductions.html?uuid="+uuid);
				ActivityUtils.push(getActivity(), WebViewMark2Act.class,intent);
			}
		});
		
		
		//风控材料
		getViewHolder().product_tv_material.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent intent =new Intent();
				intent.putExtra("title", "风控材料");
				intent.putExtra("url", AppConfig.URL
						+"wx/open/app_risk_material.html?uuid="+uuid);
				ActivityUtils.push(getActivity(), WebViewMark2Act.class,intent);
			}
		});
		
		//第三方行权
		getViewHolder().product_tv_law.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent =new Intent();
				intent.putExtra("title", "第三方行权");
				intent.putExtra("url", AppConfig.URL
						+"wx/open/app_exercise.html?uuid="+uuid);
				ActivityUtils.push(getActivity(), WebViewMark2Act.class,intent);
			}
		});
		// 安全保障
		getViewHolder().product_rl_safety.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				ActivityUtils.push(getActivity(), SecurityAct.class);
			}
		});
	}
	/**
	 * Disables and grays both the invest button and the calculator together, so any state that
	 * blocks investing also blocks the calculator; only the invest button gets the new text.
	 */
	private void setInvestButtonUnclick(String text)
	{
		getViewHolder().invest_btn.setClickable(false);
		getViewHolder().invest_btn.setBackgroundColor(getResources().getColor(R.color.unclicked_color));
		getViewHolder().invest_btn.setText(text);
		getViewHolder().calculator_iv.setBackgroundColor(getResources().getColor(R.color.unclicked_color));
		getViewHolder().calculator_iv.setClickable(false);
	}
	private void callHttp()
	{
		// Sends the id and uuid last read in onResume.
		SProductDetailBean request = new SProductDetailBean();
		request.setId(id);
		request.setUuid(uuid);
		NetUtils.send("index/detail.html", request, 
				new EasyRequset(getActivity(),isShow)
		{
			@Override
			protected void onData(JSONObject data) throws JSONException 
			{
				Gson gson = new Gson();
				detailBean = gson.fromJson(data.toString(), RProductDetailBean.class);
				getViewHolder().header_view.setData(detailBean); 
				// 还款方式(1:月等额本息 2:一次性还款3:每月还息到期还本 8:一次性还本付息)
				String repay_way_str="";
				// A style outside 1, 2, 3 and 8 leaves repay_way_str empty, so the label shows
				// only "还款方式：".
				switch (detailBean.getStyle()) {
				case 1:
					repay_way_str="月等额本息";
					break;
				case 2:
					repay_way_str="一次性还款";
					break;
				case 3:
					repay_way_str="每月还息到期还本";
					break;
				case 8:
					repay_way_str="一次性还本付息";
					break;
				}
				getViewHolder().repay_way_tv.setText("还款方式："+repay_way_str);
			    // 起息方式：满标后起息
				getViewHolder().invest_time_tv.setText("起息方式：满标后起息");
				// 投资记录
				if(detailBean.getTender_times()==0) {
					getViewHolder().product_tv_record.setText("");
				} else 
				{
					// For example, 12 tenders show 12 followed by the unit_brushstroke string; 0
					// shows nothing.
					getViewHolder().product_tv_record.setText(detailBean.getTender_times() + getString(R.string.unit_brushstroke));
				}

				// 第三方行权
				if (detailBean.getLawsize() > 0) {
					getViewHolder().product_tv_law.setVisibility(View.VISIBLE);
					getViewHolder().product_view_law.setVisibility(View.VISIBLE);
				} else {
					getViewHolder().product_tv_law.setVisibility(View.GONE);
					getViewHolder().product_view_law.setVisibility(View.GONE);
				}
				
				getViewHolder().productdetail_ll_all.setVisibility(View.VISIBLE);
				// 新手标且不可投,仅限新手
				if (MyApplication.getInstance().isLand && detailBean.getCategory()==1 && detailBean.getCan_tender()==0) 
				{
					setInvestButtonUnclick("仅限新手");
				} else
				{
					// 现在比开始时间小 说明还未开始
					if (Long.valueOf(detailBean.getPut_start_time()) > detailBean.getServer_now_time()) {
						// 差值
						long levaeTime=Long.valueOf(detailBean.getPut_start_time())-detailBean.getServer_now_time();
						// For example, put_start_time "5000" and server_now_time 3000 give a
						// levaeTime of 2000, which is handed to Countdown together with the
						// button. In this branch the status checks below are skipped.
						new Countdown(getActivity(),getViewHolder().invest_btn , levaeTime,"",true);
					} else 
					{
						// Only status 1 that is not yet full leaves the button clickable.
						int status = detailBean.getStatus();
						// Example: status 1 with scales 60 shows "立即投资" and leaves the button
						// clickable; the same status with scales 100 shows "满标待审" and disables it.
						if(status==0){
							//若status为0按钮文字为“等待初审”
							setInvestButtonUnclick("等待初审");
						}else if(status==1&&detailBean.getScales()!=100){
							//若status为1且未满标，按钮为“立即投资”
							getViewHolder().invest_btn.setText("立即投资");
						}else if(status==1&&detailBean.getScales()==100){
							//若status为1且已满标，按钮状态改为“满标待审”
							setInvestButtonUnclick("满标待审");
						}else if (status==2) {
							//若status为2显示按钮状态为“初审未通过”
							setInvestButtonUnclick("初审未通过");
						} else if (status==4 || status==49) {
							//若status为4或49显示按钮状态为“复审未通过”
							setInvestButtonUnclick("复审未通过");
						} else if (status==-2) {
							//若status为-2显示按钮状态为“撤回处理中”
							setInvestButtonUnclick("撤回处理中");
						} else if (status==5 || status==59) {
							//若status为5或59显示按钮状态为“管理员撤回”
							setInvestButtonUnclick("管理员撤回");
						} else if (status==3 || status==6 ) {
							//若status为3或6显示按钮状态为“还款中”
							setInvestButtonUnclick("还款中");
						} else if (status==7 ) {
							//若status为7显示按钮状态为“部分还款”
							setInvestButtonUnclick("部分还款");
						} else if (status==8 ) {
							//若status为8显示按钮状态为“还款成功”
							setInvestButtonUnclick("还款成功");
						} else {
							// Every status not listed above shows as withdrawn.
							setInvestButtonUnclick("已撤回");
						}
						isShow = false;
					}
				}
			}
		});
	}
}
