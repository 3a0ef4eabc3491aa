/*
 * Builds a four-tab bond transfer pager and loads the first two tabs' lists itself. onResume asks
 * for page 1 of the saleable list and of the selling list. Each reply is parsed with Gson into
 * bean lists and handed to its tab through whenReady, which holds the data back until that tab has
 * a view. The tab fields must be filled in onActivityCreated before onResume sends requests; the
 * fragment lifecycle runs them in that order.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.gson.Gson;
import com.rd.app.bean.r.RMyTransferBean;
import com.rd.app.bean.s.RTransferingBean;
import com.rd.app.bean.s.SCanTransferBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_my_record;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 债权转让: 可转让 / 转让中 / 已转出 / 已购入 四个标签页。可转让与转让中的列表由这里请求
 * (撤销转让、发起转让后都要刷新这两页), 已转出、已购入两页自己加载。
 */
public class MyTransferRecordFrag extends BasicFragment<Frag_my_record> {

	/**
	 * Kept as fields so the request callbacks can push data straight into these two tabs, which
	 * the other two tabs do not need.
	 */
	private CanTransferTab canTransferTab;
	private TransferingTabContent transferingTab;
	/**
	 * A tab's index in this list is its pager position. The indicator reads its titles from
	 * R.array.my_transfer_titles by the same index.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, getString(R.string.bond_transfer), null);
		canTransferTab = new CanTransferTab();
		transferingTab = new TransferingTabContent();
		fragments.add(canTransferTab);
		fragments.add(transferingTab);
		fragments.add(TransferedTab.newInstance());
		fragments.add(new TransferInTab());

		viewHolder.title_bar_rl.setVisibility(View.GONE);
		// 四页都留在内存里, 切换时不重新请求
		viewHolder.bottom_viewpager.setOffscreenPageLimit(fragments.size() - 1);
		// Uses the child fragment manager so the tab fragments live and are restored together with
		// this fragment.
		viewHolder.bottom_viewpager.setAdapter(new TabAdapter(getChildFragmentManager()));
		viewHolder.indicator.setTitles(getResources().getStringArray(R.array.my_transfer_titles));
		viewHolder.indicator.setViewPager(viewHolder.bottom_viewpager);
		viewHolder.indicator.setCurrentItem(0);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 每次回到本页 (含发起转让返回) 都刷新可转让与转让中两页
		canTransferHttp(1);
		transferingHttp(1);
	}

	/**
	 * 转让中的债权 (bond/sellingBondList.html), 整页替换转让中标签页的数据。
	 */
	public void transferingHttp(int page) {
		// The page number is sent, but the reply always replaces the selling tab's whole list
		// through notifyDataSetChanged, with no append path.
		SCanTransferBean sBean = new SCanTransferBean();
		sBean.setPage(page);
		NetUtils.send("bond/sellingBondList.html", sBean, new EasyRequset(getActivity()) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				// getJSONArray throws JSONException when the key is missing, so a reply without
				// selling_bond_list never reaches the tab.
				JSONArray array = data.getJSONArray("selling_bond_list");
				Gson gson = new Gson();
				final List<RTransferingBean> list = new ArrayList<RTransferingBean>();
				for (int i = 0; i < array.length(); i++) {
					list.add(gson.fromJson(array.get(i).toString(), RTransferingBean.class));
				}
				// The list is final so this Runnable can still deliver it if the tab's view is
				// only built on a later layout pass.
				whenReady(transferingTab, new Runnable() {
					@Override
					public void run() {
						transferingTab.notifyDataSetChanged(list);
					}
				});
			}
		});
	}

	/**
	 * 可转让的债权 (bond/saleableBondList.html): 列表 saleable_bond_list 与折让率上下限
	 * bond_apr_h / bond_apr_l; 第 1 页替换, 之后的页追加。
	 */
	public void canTransferHttp(final int page) {
		SCanTransferBean sBean = new SCanTransferBean();
		sBean.setPage(page);
		// The tab's list view is read only when the tab already has a view. On the first onResume
		// the tab may not be laid out yet, so null is passed and getViewHolder is never touched.
		EasyRequset request = new EasyRequset(getActivity(), canTransferTab.getView() == null ? null
				: canTransferTab.getViewHolder().invest_listview) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				JSONArray array = data.getJSONArray("saleable_bond_list");
				Gson gson = new Gson();
				final List<RMyTransferBean> list = new ArrayList<RMyTransferBean>();
				for (int i = 0; i < array.length(); i++) {
					list.add(gson.fromJson(array.get(i).toString(), RMyTransferBean.class));
				}
				// A missing discount-rate bound becomes 0 rather than failing the parse.
				final double aprH = data.optDouble("bond_apr_h", 0);
				final double aprL = data.optDouble("bond_apr_l", 0);
				// Falls back to the requested page when the reply has no page field. For example,
				// a request for page 2 without page in the reply still reaches setData as 2, not
				// 1.
				final int backPage = data.optInt("page", page);
				whenReady(canTransferTab, new Runnable() {
					@Override
					public void run() {
						canTransferTab.setData(list, backPage, aprH, aprL);
					}
				});
			}
		};
		NetUtils.send("bond/saleableBondList.html", sBean, request);
	}

	/**
	 * 标签页的视图建好后再交数据; ViewPager 在首次布局时才建页, 未建好时等下一次布局。
	 */
	private void whenReady(final Fragment tab, final Runnable action) {
		// Drops the result when this fragment is detached or has no view holder, for example when
		// a reply arrives after the user has left.
		if (!isAdded() || viewHolder == null) {
			return;
		}
		// Fast path: the tab already has a view, so the data is delivered at once.
		if (tab.getView() != null) {
			action.run();
			return;
		}
		final View pager = viewHolder.bottom_viewpager;
		// Runs on every global layout of the pager and removes itself only once the tab's view
		// exists, so it keeps checking until then.
		pager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				if (tab.getView() != null) {
					// Uses the older, deprecated name of removeOnGlobalLayoutListener, hence the
					// suppression above.
					pager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					// Checks attachment again because the layout that finally creates the tab's
					// view can come after this fragment was detached.
					if (isAdded()) {
						action.run();
					}
				}
			}
		});
	}

	/**
	 * Serves the fixed fragments list. FragmentPagerAdapter keeps created pages in the manager, so
	 * getItem is only asked for a position the first time.
	 */
	private class TabAdapter extends FragmentPagerAdapter {

		TabAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}
}
