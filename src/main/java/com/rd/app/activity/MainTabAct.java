/*
 * Hosts four bottom tabs (home, product list, account, more) in one content frame. Each tab's
 * fragment is created and added on its first selection, and after that is only hidden and shown.
 * onCreate registers the update check, injects the views and adds the home fragment; each tab
 * click then builds a fresh transaction and calls initBtm to move the highlight. previousV,
 * previousIv, previousTv and previousIcon remember the selected tab so the next switch can restore
 * its normal look. onResume reads flags on the application object to jump to a tab when this
 * screen is shown again.
 */
package com.rd.app.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.rd.app.activity.fragment.AccountFrag;
import com.rd.app.activity.fragment.HomeFrag;
import com.rd.app.activity.fragment.MoreFrag;
import com.rd.app.activity.fragment.ProductListFrag;
import com.rd.app.custom.MyApplication;
import com.rd.app.lock.LockManager;
import com.rd.app.utils.BaseParam;
import com.rd.core.view.self.popup.GetDialog;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 首页底层下标
 * 
 */
public class MainTabAct extends FragmentActivity implements View.OnClickListener {

	@ViewInject(R.id.main_iv_home)
	private ImageView iv_home;

	@ViewInject(R.id.main_tv_home)
	private TextView tv_home;

	@ViewInject(R.id.main_ll_home)
	private LinearLayout ll_home;

	@ViewInject(R.id.main_iv_list)
	private ImageView iv_list;

	@ViewInject(R.id.main_ll_list)
	private LinearLayout ll_list;

	@ViewInject(R.id.main_tv_list)
	private TextView tv_list;

	@ViewInject(R.id.main_iv_account)
	private ImageView iv_account;

	@ViewInject(R.id.main_ll_account)
	private LinearLayout ll_account;

	@ViewInject(R.id.main_tv_account)
	private TextView tv_account;

	@ViewInject(R.id.main_iv_more)
	private ImageView iv_more;

	@ViewInject(R.id.main_ll_more)
	private LinearLayout ll_more;

	@ViewInject(R.id.main_tv_more)
	private TextView tv_more;

	@ViewInject(R.id.main_fl_content)
	private FrameLayout fl_content;

	/**
	 * fragmentTs holds the transaction being built by the current switch; every switch begins a
	 * new one and overwrites this field.
	 */
	private FragmentManager fragmentMgr;
	private FragmentTransaction fragmentTs;
	/**
	 * Each fragment field stays null until its tab is first chosen; non-null means the fragment
	 * was added to the frame and later switches only show or hide it.
	 */
	private HomeFrag mHomeFrag;
	private ProductListFrag mProductListFrag;
	private AccountFrag mAccountFrag;
	private MoreFrag mMoreFrag;
	private Context context = this;
	public Dialog dialog;

	/**
	 * onClick compares previousV by view id, so previousV must already be set by initFragment
	 * before any tab click arrives.
	 */
	private View previousV;
	private ImageView previousIv;
	private Integer previousIcon;
	private TextView previousTv;

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 版本更新
		PgyUpdateManager.register(MainTabAct.this,
				new UpdateManagerListener() {

					// The update result string is parsed into an AppBean so its download link can
					// be read when the user agrees.
					@Override
					public void onUpdateAvailable(final String result) {

						// 将新版本信息封装到AppBean中
						final AppBean appBean = getAppBeanFromString(result);
						// The negative button, labelled confirm, starts the download of the new
						// version; the positive button, labelled cancel, only dismisses the
						// dialog.
						new AlertDialog.Builder(MainTabAct.this)
								.setTitle("更新")
								.setMessage("检测到有最新版本，是否更新")
								.setNegativeButton("确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												startDownloadTask(
														MainTabAct.this,
														appBean.getDownloadURL());
											}
										})
								.setPositiveButton("取消",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();

											}
										}).show();

					}

					@Override
					public void onNoUpdateAvailable() {

					}
				});

		ActivityUtils.registerActivityOnCreate(MainTabAct.this);
		setContentView(R.layout.act_main);
		// Injection fills the @ViewInject fields and binds the @OnClick method, so it must run
		// after setContentView and before initFragment, which passes ll_home to initBtm.
		ViewUtils.inject(this);
		fragmentMgr = getSupportFragmentManager();

		initFragment();

	}

	/**
	 * Adds the home fragment under BaseParam.FRAGMENT_NAME and highlights the home tab. This is
	 * where previousV first gets its value.
	 */
	public void initFragment() {
		mHomeFrag = new HomeFrag();
		fragmentTs = fragmentMgr.beginTransaction();
		fragmentTs.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragmentTs.add(R.id.main_fl_content, mHomeFrag,
				BaseParam.FRAGMENT_NAME);
		initBtm(ll_home, R.id.main_iv_home, R.id.main_tv_home,
				R.drawable.bottom_home_style, R.drawable.tab_home_click);

		// commitAllowingStateLoss still applies the change if the activity state has already been
		// saved, where commit would throw.
		fragmentTs.commitAllowingStateLoss();
	}

	/**
	 * Moves the highlight. The old tab's icon goes back to the resource kept in previousIcon, and
	 * its text goes back to the normal colour. The new tab gets currentIconId and the theme
	 * colour, and its icon is stored for the next switch. For example, going from home to list
	 * gives home's ImageView bottom_home_style again, and list's ImageView gets tab_product_click.
	 */
	private void initBtm(View v, int iv_id, int tv_id, int icon,
			int currentIconId) {
		previousV = v;
		// On the first call previousIv is null, so the check stops before the still-null
		// previousIcon is unboxed.
		if (previousIv != null && previousIcon != 0)
			previousIv.setBackgroundResource(previousIcon);

		if (previousTv != null) {
			previousTv.setTextColor(getResources().getColor(
					R.color.tab_tv_normal));
		}

		previousIv = (ImageView) findViewById(iv_id);
		previousTv = (TextView) findViewById(tv_id);

		previousIcon = icon;

		previousIv.setBackgroundResource(currentIconId);
		previousTv.setTextColor(getResources().getColor(R.color.app_theme_color));

	}

	@Override
	@OnClick({ R.id.main_ll_home, R.id.main_ll_list, R.id.main_ll_account,
			R.id.main_ll_more })
	public void onClick(View v) {
		// A click on the tab that is already selected does nothing, so the visible fragment is not
		// added or shown twice.
		if (previousV.getId() != v.getId()) {
			fragmentTs = fragmentMgr.beginTransaction();
			// Every fragment that exists is hidden first, so that once the chosen one is added or
			// shown it is the only one visible.
			hideAllFragment(fragmentTs);
			switch (v.getId()) {
			case R.id.main_ll_home:
				if (mHomeFrag == null) {
					mHomeFrag = new HomeFrag();
					fragmentTs.add(R.id.main_fl_content, mHomeFrag);
				} else {
					fragmentTs.show(mHomeFrag);
				}
				initBtm(v, R.id.main_iv_home, R.id.main_tv_home,
						R.drawable.bottom_home_style, R.drawable.tab_home_click);

				fragmentTs.commit();

				break;
			case R.id.main_ll_list:
				if (mProductListFrag == null) {
					mProductListFrag = new ProductListFrag();
					fragmentTs.add(R.id.main_fl_content, mProductListFrag);
				} else {
					fragmentTs.show(mProductListFrag);

				}
				initBtm(v, R.id.main_iv_list, R.id.main_tv_list,
						R.drawable.bottom_list_style,
						R.drawable.tab_product_click);

				fragmentTs.commit();

				break;
			case R.id.main_ll_account:

				// The account tab opens only when the login flag is set. Otherwise a hint dialog
				// offers to push the login screen. In that case this transaction is not committed
				// and initBtm is not called, so the highlight and previousV stay on the old tab.
				if (MyApplication.getInstance().isLand) {
					if (mAccountFrag == null) {
						mAccountFrag = new AccountFrag();
						fragmentTs.add(R.id.main_fl_content, mAccountFrag);
					} else {
						fragmentTs.show(mAccountFrag);
					}

					initBtm(v, R.id.main_iv_account, R.id.main_tv_account,
							R.drawable.bottom_account_style,
							R.drawable.tab_account_click);

					fragmentTs.commit();

				} else {
					dialog = new GetDialog().getHintDialog(context,
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// 确定
									ActivityUtils.push(MainTabAct.this,
											LoginAct.class);
									dialog.dismiss();
								}
							}, this.getString(R.string.login_frist1), true);
					dialog.show();
				}

				break;
			case R.id.main_ll_more:

				if (mMoreFrag == null) {
					mMoreFrag = new MoreFrag();
					fragmentTs.add(R.id.main_fl_content, mMoreFrag);
				} else {
					fragmentTs.show(mMoreFrag);
				}
				initBtm(v, R.id.main_iv_more, R.id.main_tv_more,
						R.drawable.bottom_more_style, R.drawable.tab_more_click);

				fragmentTs.commit();

				break;
			default:
				break;
			}
		}
	}

	/**
	 * Null checks skip tabs that were never opened, since only created fragments are in the frame.
	 */
	private void hideAllFragment(FragmentTransaction fragmentTransaction) {
		if (mHomeFrag != null) {
			fragmentTransaction.hide(mHomeFrag);
		}
		if (mProductListFrag != null) {
			fragmentTransaction.hide(mProductListFrag);
		}

		if (mAccountFrag != null) {
			fragmentTransaction.hide(mAccountFrag);
		}

		if (mMoreFrag != null) {
			fragmentTransaction.hide(mMoreFrag);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A back key press (ACTION_DOWN) calls ActivityUtils.onExit and is consumed. The matching
		// key-up and every other key event go to the default handling.
		boolean consumed = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			ActivityUtils.onExit();

		} else {

			return super.dispatchKeyEvent(event);
		}

		return consumed;
	}

	@Override
	public void onResume() {
		super.onResume();

		// 友盟统计
		MobclickAgent.onResume(this);

		// while on resume ,set tab item's Statu color
		if (MyApplication.getInstance().isProduct) {
			// The flag is cleared before the jump so it acts once. onClick(ll_list) does nothing
			// if the list tab is already selected.
			MyApplication.getInstance().isProduct = false;

			fragmentTs = fragmentMgr.beginTransaction();
			hideAllFragment(fragmentTs);
			onClick(ll_list);
		} else if (MyApplication.getInstance().isHome) {
			// This branch skips onClick and shows mHomeFrag directly, which initFragment created,
			// then highlights home again; it works even when home is already selected.
			MyApplication.getInstance().isHome = false;

			fragmentTs = fragmentMgr.beginTransaction();
			hideAllFragment(fragmentTs);
			fragmentTs.show(mHomeFrag);
			initBtm(ll_home, R.id.main_iv_home, R.id.main_tv_home,
					R.drawable.bottom_home_style, R.drawable.tab_home_click);

			fragmentTs.commit();
		}

		// The lock check runs on every resume, after any tab jump above.
		LockManager.getInstance().checkLock(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// 友盟统计
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {

		super.onRestart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 with RESULT_OK switches to the product list tab.
		if (requestCode == 1 && resultCode == RESULT_OK) {

			onClick(ll_list);
		}
	}

}
