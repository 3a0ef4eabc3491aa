/*
 * Hosts a tabbed pager of four invest lists with a title indicator above it. The titles come from
 * a string array and are matched to the pages by index. The four page fragments are built once and
 * handed out by MyAdapter from listViews. The indicator is tied to the pager first, and then the
 * pager gets its adapter.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.rd.framework.log.Log;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_product_list;

import java.util.ArrayList;
import java.util.List;

public class ProductListFrag extends BasicFragment<Frag_product_list> {
	@ViewInject(R.id.list_vp_list)
	private ViewPager vp_list;
	@ViewInject(R.id.actionbar_tv_title)
	private TextView tv_title;

	private List<Fragment> listViews; // Tab页面列表
	private MyAdapter mAdapter;
	private String[] mTitles;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("ProductList", "onActivityCreate call");
		setHeader(false, "产品列表", null);
		init();
	}

	private void init() {
		initIndicator();
		InitViewPager();
	}

	private void initIndicator() {
		// Title index i labels page i, so the array order must follow the order of listViews.
		mTitles = getResources().getStringArray(R.array.home_product_indicator);
		getViewHolder().indicator.setTitles(mTitles);
		getViewHolder().indicator.setViewPager(getViewHolder().list_vp_list);
	}

	/**
	 * 初始化ViewPager
	 */
	private void InitViewPager() {
		listViews = new ArrayList<Fragment>();
		listViews.add(new ProductListCaimao());
		listViews.add(new ProductListQilin());
		listViews.add(new ProductListPixiu());
		listViews.add(new ProductListNew());
		
		// The child fragment manager is used because the pages live inside this fragment.
		mAdapter = new MyAdapter(getChildFragmentManager());

		getViewHolder().list_vp_list.setAdapter(mAdapter);
		// With four pages, any page is at most three away from the shown one, so a limit of 4
		// keeps every page created.
		getViewHolder().list_vp_list.setOffscreenPageLimit(4);

		getViewHolder().indicator.setCurrentItem(0);
	}


	private class MyAdapter extends FragmentStatePagerAdapter  {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the prebuilt instance for the position and never builds a new one.
			return listViews.get(position);
		}

		@Override
		public int getCount() {
			return listViews.size();
		}
	}


	/**
	 * Switches vp_list to the fixed index given when the listener is made.
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		public void onClick(View v) {
			vp_list.setCurrentItem(index);
		}
	};
}
