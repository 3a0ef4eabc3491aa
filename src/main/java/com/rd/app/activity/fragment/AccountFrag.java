/*
 * Shows the account page inside a pull-to-zoom scroll container. The page has a header with
 * totals, a bottom panel of shortcut entries, and a product panel that swaps places with the
 * bottom panel through paired animations. Lifecycle order matters: onCreateView inflates and
 * injects the container, onActivityCreated builds the child views and then wires listeners, and
 * onResume fetches account data. The response goes through setView, which fills header and bottom
 * panel and keeps the bean for click handlers. Those handlers gate navigation on the bean being
 * loaded, real-name status and bank card count.
 */
package com.rd.app.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.rd.app.activity.AccountSafeAct;
import com.rd.app.activity.AccountTotalAct;
import com.rd.app.activity.AutoInvestAct;
import com.rd.app.activity.BankAct;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.MyDiscountAct;
import com.rd.app.activity.MyMsgAct;
import com.rd.app.activity.OpenAccountAct;
import com.rd.app.activity.RechargeAct;
import com.rd.app.activity.TradeRecordDetailAct;
import com.rd.app.activity.WithdrawAct;
import com.rd.app.bean.r.RAccountBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.custom.MyApplication;
import com.rd.app.custom.SharedInfo;
import com.rd.app.customview.AccountBottomTwoView;
import com.rd.app.customview.AccountProductView;
import com.rd.app.customview.AccountTopView;
import com.rd.app.customview.WaveView;
import com.rd.app.customview.three.PullToZoomScrollViewEx;
import com.rd.app.net.NetUtils;
import com.rd.app.net.QuickRequest;
import com.rd.app.net.RefreshListener;
import com.rd.app.utils.AppTools;
import com.rd.core.view.self.popup.AppDialog;
import com.rd.core.view.self.popup.GetDialog;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;

import java.util.ArrayList;
import java.util.List;

/** 
 * 我的账户界面
 */
@SuppressLint("InflateParams")
public class AccountFrag extends BaseFrag {
	
	/**
	 * Filled by ViewUtils.inject in onCreateView; init uses it, so onCreateView must have run
	 * before onActivityCreated reaches init.
	 */
	@ViewInject(R.id.account_psl_detail)
	private PullToZoomScrollViewEx llDetail;		// 拉伸容器（含有头部、底部和产品View）
	private AccountProductView productView;			// 产品View
	private AccountTopView accountView;				// 账户信息View（头部）
	private AccountBottomTwoView contentView;		// 底部View（快捷入口）
	private WaveView zoomView;						// 拉伸时背景View
	private AnimationSet productShowAnimSet;		// 产品View展开动画
	private AnimationSet contentShowAnimSet;		// 底部View展开动画
	private AnimationSet productHideAnimSet;		// 产品View隐藏动画
	private AnimationSet contentHideAnimSet;		// 底部View隐藏动画
	/**
	 * True for the first fill after creation or after a pull-down refresh; setView passes it to
	 * the header and then clears it, so fills triggered from onResume update numbers without the
	 * animation.
	 */
	private boolean isShowNumberJump = true;			// 控制数字动画
	/**
	 * Changed only in RotateAnimation.onAnimationStart; true means the product panel is the page
	 * currently shown.
	 */
	private boolean openStatus = false;				// 产品View展开状态标记
	// 网络请求
	private RAccountBean accountBean;				// 账户信息网络请求实体（用于传递值）
	/**
	 * Passed to QuickRequest on every request; cleared after a successful response and set back to
	 * true by a pull-down refresh.
	 */
	private boolean isShow =  true;
	/**
	 * Rotation for the switch arrow; each time it starts, RotateAnimation replaces it with the
	 * opposite direction.
	 */
	private Animation operatingAnim;
	private MainTabAct mainAct;
	private Context context;
	/**
	 * Holds the hint dialog created last; its button listener dismisses through this field, which
	 * still refers to that dialog when it is clicked.
	 */
	private Dialog dialog;
	private AppDialog appDialog;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cast requires the hosting activity to be MainTabAct; initHeight reads the window
		// manager from it.
		this.mainAct = (MainTabAct) activity;
		this.context = activity;
		// init must precede bindEvent because bindEvent registers listeners on the views init
		// creates.
		init();
		bindEvent();	
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_account, container, false);
		ViewUtils.inject(this, view);
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	/** 初始化组件View */
	private void init() {
		// 产品View
		productView = new AccountProductView(context);
		// The same params object is given to both productView and contentView, so both fill their
		// parent.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		productView.setLayoutParams(lp);
		// Starts hidden; it becomes visible only when contentHideAnimSet starts.
		productView.setVisibility(View.GONE);
		// 账户信息View
		accountView = new AccountTopView(context);
		// 背景View
		zoomView = (WaveView) LayoutInflater.from(context).inflate(R.layout.view_zoom_bg, null);
		// 底部View（快捷入口）
		contentView = new AccountBottomTwoView(context);	
		contentView.setLayoutParams(lp);
		// 为拉伸控件组件赋值
		llDetail.setZoomView(zoomView);  // 背景View
		llDetail.setHeaderView(accountView); // 头部View
		llDetail.setContentView(contentView); // 底部View
		llDetail.setProductView(productView); // 产品View
		// 初始化拉伸控件显示尺寸和展开动画
		initHeight();
		// The animation listeners built here touch productView and contentView, so they must
		// already exist.
		initAnimation();
	}
	
	/** 初始化拉伸控件显示尺寸 */
	private void initHeight() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		mainAct.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int mScreenWidth = displayMetrics.widthPixels;
		// Measuring with 0,0 (unspecified specs) gives the header its natural height, which
		// becomes a fixed header height paired with the full screen width.
		accountView.measure(0,0);
		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(mScreenWidth, accountView.getMeasuredHeight());
		llDetail.setHeaderLayoutParams(headerParams);
	}
	
	/** 用账户信息实体为账户信息View赋值 */
	private void setView(RAccountBean accountBean) {
		// Kept for the bottom click handlers and for the total-account screen, which receives this
		// bean.
		this.accountBean = accountBean;
		// Header values are appended in a fixed order: total assets, accumulated earnings, today's
		// earnings, avatar link, masked username, unread count.
		List<String> topValue = new ArrayList<String>();
		topValue.add(AppTools.doubleFormat(accountBean.getTotal())); // 资产总额
		System.out.println(AppTools.doubleFormat("123456789"));
		topValue.add(AppTools.doubleFormat(accountBean.getEarn_amount())); // 累计收益
		topValue.add(AppTools.doubleFormat(accountBean.getToday_earn_amount())); // 今日收益
		topValue.add(accountBean.getAvatar()); // 头像链接
		
		// 用户名中间部分用****遮盖
		String username =  SharedInfo.getInstance().getUserInfoBean().getUsername();
		// Keeps the first len/2-len/4 characters and everything from index len/2+len/4 on; for an
		// 8-character name 4-2=2 and 4+2=6, so two characters, "****", then the last two. For a
		// 3-character name both indices are 1, so nothing is hidden and "****" is only inserted.
		topValue.add(username.substring(0, username.length()/2-username.length()/4)+"****"+
				username.substring(username.length()/2+username.length()/4, username.length()));
		topValue.add(String.valueOf(accountBean.getUnread_count())); // 未读消息数
		accountView.setValueList(topValue, isShowNumberJump);
		
		// Bottom values in order: available balance, bank card count, tender totals string.
		List<String> bottomValue = new ArrayList<String>();
		bottomValue.add(AppTools.doubleFormat(accountBean.getUse_money())); // 可用余额
		bottomValue.add(String.valueOf(accountBean.getBank_num())); // 银行卡数
		bottomValue.add(accountBean.getTender_totals());
		contentView.setValueList(bottomValue);
		// Later fills skip the number animation until a pull-down refresh sets the flag again.
		isShowNumberJump = false;
	}
	
	/** 请求账户信息（含有头像地址，账户余额，银行卡数等） */
	private void requestAccount() {
		// A retry calls requestAccount again, which builds a new listener and a new QuickRequest
		// carrying the current isShow value.
		RefreshListener retryListener = new RefreshListener() {

			@Override
			public void refreshListener() {
				requestAccount();
			}
		};
		NetUtils.send("account/basic.html", new STokenBean(), RAccountBean.class, 
				new QuickRequest<RAccountBean>(getActivity(), isShow, retryListener) {

			@Override
			protected void onDataBean(RAccountBean bean) {
				// Stored globally before the view is filled, so other screens reading SharedInfo
				// see the same bean.
				SharedInfo.getInstance().setAccountBean(bean);
				setView(bean);
				// Cleared only on success; after a failure the next request still uses the
				// previous value.
				AccountFrag.this.isShow = false;
			}
		});
	}
	
	/** 事件绑定 */
	private void bindEvent() {
		//箭头关闭动画
		operatingAnim = AnimationUtils.loadAnimation(context, R.anim.rotation_left);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		operatingAnim.setFillAfter(true);
		operatingAnim.setAnimationListener(new RotateAnimation());
		accountView.getTvSwitch().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				// If no response has arrived yet, accountBean is still null and the extra is null.
				intent.putExtra("AccountBean", accountBean);
				ActivityUtils.push(getActivity(), AccountTotalAct.class,intent);
			}
		});
		// 头像点击事件
		accountView.setRivHeadClick(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ActivityUtils.push(getActivity(), AccountSafeAct.class);
			}
		});
		// 消息按钮点击事件
		accountView.setIvMsg(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ActivityUtils.push(getActivity(), MyMsgAct.class);
			}
		});
		// 底部点击事件组
		contentView.setOnAllClickListener(accountBottomListener);
		
		// 拉伸控件刷新事件
		llDetail.setPullDownToRefresh(new PullToZoomScrollViewEx.PullDownToRefresh() {
			@Override
			public void onPullDownToRefresh() {
				isShow = true;
				isShowNumberJump = true;
				requestAccount();
			}
		});
		
	}
	
	/** 点击事件组 */
	private OnClickListener accountBottomListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Recharge, withdraw and auto-invest check in order: bean loaded, real-name status
			// equal to 1, at least one bank card; a failing check shows a hint dialog leading to
			// the screen that fixes it and stops. Bank card checks only the first two; record,
			// fund, collection and discount need no bean.
			switch (v.getId()) {
				case R.id.account_ll_recharge: // 充值
					if(accountBean == null){
						AppTools.toast("网络不给力，请刷新页面后重试");
						return;
					}
					// Any status other than 1 is treated as not verified and routes to
					// OpenAccountAct.
					if(accountBean.getRealname_status() != 1){
						dialog = new GetDialog().getHintDialog(getActivity(), new OnClickListener(){

							@Override
							public void onClick(View arg0) {
								ActivityUtils.push(getActivity(), OpenAccountAct.class);
								dialog.dismiss();
							}
					    }, getString(R.string.account_safe_tv_realname_frist), true);
						dialog.show();
						return;
					}else if(accountBean.getBank_num() <= 0){
						dialog = new GetDialog().getHintDialog(getActivity(), new OnClickListener(){

							@Override
							public void onClick(View arg0) {
								ActivityUtils.push(getActivity(), BankAct.class);
								dialog.dismiss();
							}
							
						}, getString(R.string.account_safe_tv_realname_second), true);
						dialog.show();
						return;
					}
					// Passes 1 as the extra argument to ActivityUtils.push.
					ActivityUtils.push(getActivity(), RechargeAct.class, 1);
					break;
				case R.id.account_ll_withdraw: // 提现
					if(accountBean == null){
						AppTools.toast("网络不给力，请刷新页面后重试");
						return;
					}
					if(accountBean.getRealname_status() != 1){
						dialog = new GetDialog().getHintDialog(getActivity(), new OnClickListener(){

							@Override
							public void onClick(View arg0) {
								ActivityUtils.push(getActivity(), OpenAccountAct.class);
								dialog.dismiss();
							}
					    }, getString(R.string.account_safe_tv_realname_frist), true);
						dialog.show();
						return;
					}else if(accountBean.getBank_num() <= 0){
						dialog = new GetDialog().getHintDialog(getActivity(), new OnClickListener(){

							@Override
							public void onClick(View arg0) {
								ActivityUtils.push(getActivity(), BankAct.class);
								dialog.dismiss();
							}
							
						}, getString(R.string.account_safe_tv_realname_second), true);
						dialog.show();
						return;
					}
					ActivityUtils.push(getActivity(), WithdrawAct.class);
					break;
				case R.id.account_ll_bankcard:  //提现绑定银行卡
					if(accountBean == null){
						AppTools.toast("网络不给力，请刷新页面后重试");
						return;
					}
					if(accountBean.getRealname_status() != 1){
						dialog = new GetDialog().getHintDialog(getActivity(), new OnClickListener(){

							@Override
							public void onClick(View arg0) {
								ActivityUtils.push(getActivity(), OpenAccountAct.class);
								dialog.dismiss();
							}
					    }, getString(R.string.account_safe_tv_realname_frist), true);
						dialog.show();
						return;
					}
					ActivityUtils.push(getActivity(), BankAct.class);
					break;
				case R.id.account_ll_record: //交易记录
					// The three record entries open the same TradeRecordDetailAct and differ only
					// in the item_id extra: 0 here, 4 for fund, 1 for collection.
					Intent intent_record = new Intent();
					intent_record.putExtra("item_id", 0);
					ActivityUtils.push(getActivity(), TradeRecordDetailAct.class, intent_record);
					break;
				case R.id.account_ll_fund: // 流水明细
					Intent intent_fund = new Intent();
					intent_fund.putExtra("item_id", 4);
					ActivityUtils.push(getActivity(), TradeRecordDetailAct.class, intent_fund);
					break;
				case R.id.account_tv_collection: //待收款
					Intent intent_collection = new Intent();
					intent_collection.putExtra("item_id", 1);
					ActivityUtils.push(getActivity(), TradeRecordDetailAct.class, intent_collection);
					break;
				case R.id.account_tv_auto: //  自动投资
					if(accountBean == null){
						AppTools.toast("网络不给力，请刷新页面后重试");
						return;
					}
					if(accountBean.getRealname_status() != 1){
						dialog = new GetDialog().getHintDialog(getActivity(), new OnClickListener(){

							@Override
							public void onClick(View arg0) {
								ActivityUtils.push(getActivity(), OpenAccountAct.class);
								dialog.dismiss();
							}
					    }, getString(R.string.account_safe_tv_realname_frist), true);
						dialog.show();
						return;
					}else if(accountBean.getBank_num() <= 0){
						dialog = new GetDialog().getHintDialog(getActivity(), new OnClickListener(){

							@Override
							public void onClick(View arg0) {
								ActivityUtils.push(getActivity(), BankAct.class);
								dialog.dismiss();
							}
							
						}, getString(R.string.account_safe_tv_realname_second), true);
						dialog.show();
						return;
					}
					Intent intent_auto = new Intent();
					// Balance is passed as a Double built with Double.valueOf from the bean's
					// use_money; the authorisation flag goes as is.
					intent_auto.putExtra("balance", Double.valueOf(accountBean.getUse_money()));
					intent_auto.putExtra("isauthorize", accountBean.isIsauthorize());
					ActivityUtils.push(getActivity(), AutoInvestAct.class, intent_auto);
					break;
				case R.id.account_tv_discount:	// 我的优惠券
					
					ActivityUtils.push(getActivity(), MyDiscountAct.class);
					break;
				default:
					break;
			}
		}
	};
	
	/** 展开动画 */
	private void initAnimation() {
		Animation openAnimTop = AnimationUtils.loadAnimation(context,
				R.anim.openanimtop);
		openAnimTop.setFillAfter(true);
		// fadeIn is shared by both show sets and fadeOut by both hide sets, so changing one of
		// them changes both pages' fades.
		AlphaAnimation fadeIn = new AlphaAnimation(0.1f, 1.0f);
		// Only fadeIn gets an explicit 600 ms duration; fadeOut below is given none here.
		fadeIn.setDuration(600);
		productShowAnimSet = new AnimationSet(true);
		productShowAnimSet.addAnimation(openAnimTop);
		productShowAnimSet.addAnimation(fadeIn);

		Animation openAnimBottom = AnimationUtils.loadAnimation(context,
				R.anim.openanimbottom);
		openAnimBottom.setFillAfter(true);
		contentShowAnimSet = new AnimationSet(true);
		contentShowAnimSet.addAnimation(openAnimBottom);
		contentShowAnimSet.addAnimation(fadeIn);

		Animation closeAnimTop = AnimationUtils.loadAnimation(context,
				R.anim.closeanimtop);
		closeAnimTop.setFillAfter(true);
		AlphaAnimation fadeOut = new AlphaAnimation(1f, 0.1f);
		productHideAnimSet = new AnimationSet(true);
		productHideAnimSet.addAnimation(fadeOut);
		productHideAnimSet.addAnimation(closeAnimTop);
		Animation closeAnimBottom = AnimationUtils.loadAnimation(context,
				R.anim.closeanimbottom);
		closeAnimBottom.setFillAfter(true);
		contentHideAnimSet = new AnimationSet(true);
		contentHideAnimSet.addAnimation(fadeOut);
		contentHideAnimSet.addAnimation(closeAnimBottom);
		
		// Show and hide sets are started together, so this listener swaps visibility: productView
		// appears as soon as the content starts hiding, and contentView is set GONE only once its
		// hide finishes.
		contentHideAnimSet.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				productView.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				contentView.setVisibility(View.GONE);
			}
		});
		
		// Mirror of the listener above for returning to the bottom panel: content appears at the
		// start, product is set GONE at the end.
		productHideAnimSet.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				contentView.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				productView.setVisibility(View.GONE);
			}
		});
	}
	
	/** 展开第二页 */
	private void showProduct() {
		// Both animations start at once; contentHideAnimSet's start listener makes the hidden
		// productView visible so its show animation can be seen.
		productView.startAnimation(productShowAnimSet);
		contentView.startAnimation(contentHideAnimSet);
	}

	/** 隐藏第二页 */
	private void hideProduct() {
		// Reverse of showProduct; productHideAnimSet's start listener makes contentView visible
		// again.
		productView.startAnimation(productHideAnimSet);
		contentView.startAnimation(contentShowAnimSet);
	}
	
	/**
	 * Listener for the arrow rotation: each start toggles between pages and prepares the rotation
	 * for the next toggle.
	 */
	class RotateAnimation implements AnimationListener{

		@Override
		public void onAnimationEnd(Animation arg0) {
		}

		@Override
		public void onAnimationRepeat(Animation arg0) {
		}

		@Override
		public void onAnimationStart(Animation arg0) {
			// When the product page is open it is hidden and the left rotation loaded; otherwise
			// it is shown and the right rotation loaded. The new animation gets a new listener of
			// this class, so toggling continues with whichever animation is started next.
			if (openStatus) {
				hideProduct();
				openStatus = false;
				operatingAnim = AnimationUtils.loadAnimation(context,R.anim.rotation_left);
			}else {
				showProduct();
				openStatus = true;
				operatingAnim = AnimationUtils.loadAnimation(context,R.anim.rotation_right);
			}
			LinearInterpolator lin = new LinearInterpolator();
			operatingAnim.setInterpolator(lin);
			operatingAnim.setFillAfter(true);
			operatingAnim.setAnimationListener(new RotateAnimation());
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Account data is fetched on each resume only while MyApplication's isLand flag is true;
		// otherwise the page keeps its last values.
		if(MyApplication.getInstance().isLand){
			requestAccount();
		}
	}
}
