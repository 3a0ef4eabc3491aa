/*
 * Shows a bond for sale inside the two-page layout inherited from TransferDetailFrag. Each resume
 * reloads bond/detail.html, and the result is written into the first page's holder once that page
 * has a view. The header's right button runs buy, which checks the loaded status, the remaining
 * principal and the login before it opens the purchase screen with the extras BondBuyFrag reads.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.gson.Gson;
import com.rd.app.activity.BondBuyAct;
import com.rd.app.activity.LoginAct;
import com.rd.app.bean.r.RBondDetailBean;
import com.rd.app.bean.s.SBondDetailBean;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.MathUtils;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_transfer_detail;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 债权详情 (买方): 转让详情 / 投资记录两页沿用 TransferDetailFrag; 这里加载 bond/detail.html 填入
 * 转让详情页, 标题栏右侧"购买"打开 BondBuyAct。intent: id (债权 id)。
 */
public class BondDetailFrag extends TransferDetailFrag {

	/** 债权状态: 转让中 */
	public static final int STATUS_SELLING = 1;

	private int bondId;
	private RBondDetailBean bean;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bondId = getActivity().getIntent().getIntExtra("id", 0);
		setHeader(true, "债权详情", "购买", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buy();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// 买入后回到本页时进度、剩余本金已变, 每次都重新加载
		loadDetail();
	}

	private void loadDetail() {
		SBondDetailBean sBean = new SBondDetailBean();
		sBean.setId(bondId);
		NetUtils.send("bond/detail.html", sBean, new EasyRequset(getActivity()) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				bean = new Gson().fromJson(data.toString(), RBondDetailBean.class);
				showDetail();
			}
		});
	}

	/** 转让详情页建好后填入; ViewPager 在首次布局时才建页, 未建好时等下一次布局 */
	private void showDetail() {
		// The response can arrive after the fragment has left its activity or lost its view.
		if (!isAdded() || getView() == null) {
			return;
		}
		final Fragment tab = detailTab();
		// When the first page is not ready, a layout listener checks again on each layout pass. It
		// removes itself once that page has a view and then calls showDetail again.
		if (tab == null || tab.getView() == null) {
			final View pager = getViewHolder().bottom_viewpager;
			pager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onGlobalLayout() {
					Fragment t = detailTab();
					if (t != null && t.getView() != null) {
						pager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						showDetail();
					}
				}
			});
			return;
		}
		Frag_transfer_detail h = ((TransferDetailTab) tab).getViewHolder();
		h.debt_name_tv.setText(bean.getBond_name());
		h.transfer_project_tv.setText(bean.getBorrow_name());
		// The cast drops the fraction, so 66.7 shows as 66%.
		h.transfer_progress_tv.setText((int) bean.getProgress() + "%");
		h.invest_apr_tv.setText(MathUtils.getNumberString(bean.getApr()) + "%");
		// The server time is in seconds, hence the multiplication by 1000; a value of 0 or less
		// means no next repayment and shows --.
		h.return_money_date_tv.setText(bean.getNext_repayment_time() > 0
				? AppTools.timestampTotime(bean.getNext_repayment_time() * 1000l, "yyyy-MM-dd") : "--");
		h.remain_money_tv.setText(MathUtils.getNumberString(bean.getRemain_money()));
		h.invest_status_tv.setText(statusText(bean));
		h.debt_value_tv.setText(MathUtils.getNumberString(bean.getBond_money()));
		h.discount_tv.setText(MathUtils.getNumberString(bean.getBond_apr()) + "%");
		h.transfer_price_tv.setText(MathUtils.getNumberString(bean.getTransfer()));
		h.transfer_apply_time_tv.setText(AppTools.timestampTotime(bean.getAddtime() * 1000l, "yyyy-MM-dd HH:mm"));
		h.invest_record_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switches to the second page, the investment records.
				getViewHolder().indicator.setCurrentItem(1);
			}
		});
	}

	/** 第一页 (转让详情) */
	private Fragment detailTab() {
		PagerAdapter adapter = getViewHolder().bottom_viewpager.getAdapter();
		// Only a TransferDetailTab at item 0 of a FragmentStatePagerAdapter counts. Any other
		// adapter or page type gives null, which showDetail treats as not ready.
		Fragment tab = adapter instanceof FragmentStatePagerAdapter ? ((FragmentStatePagerAdapter) adapter).getItem(0) : null;
		return tab instanceof TransferDetailTab ? tab : null;
	}

	private String statusText(RBondDetailBean b) {
		// Status 1 with principal left reads as on sale, and status 3 reads as withdrawn.
		// Everything else, including status 1 with nothing left, uses the sell_finish text.
		if (b.getStatus() == STATUS_SELLING && b.getRemain_money() > 0) {
			return "转让中";
		} else if (b.getStatus() == 3) {
			return "已撤销";
		}
		return getString(R.string.sell_finish);
	}

	private void buy() {
		if (bean == null) {
			AppTools.toast("数据获取失败，请检查网络");
			return;
		}
		// This is the same test as statusText's on-sale case, so the toast shows the reason buying
		// is refused.
		if (bean.getStatus() != STATUS_SELLING || bean.getRemain_money() <= 0) {
			AppTools.toast(statusText(bean));
			return;
		}
		// Login is checked last, only after the bond is known to be buyable.
		if (!MyApplication.getInstance().isLand) {
			AppTools.toast(getString(R.string.login_frist1));
			ActivityUtils.push(getActivity(), LoginAct.class);
			return;
		}
		// These four extras are the ones BondBuyFrag reads in onActivityCreated.
		Intent intent = new Intent();
		intent.putExtra("id", bondId);
		intent.putExtra("bond_name", bean.getBond_name());
		intent.putExtra("remain_money", bean.getRemain_money());
		intent.putExtra("bond_apr", bean.getBond_apr());
		ActivityUtils.push(getActivity(), BondBuyAct.class, intent);
	}
}
