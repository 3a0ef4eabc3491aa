/*
 * Hosts a two-page pager under a tab indicator. The titles come from a string array resource, and
 * the pages are the invest-content and return-content fragments. initIndicator binds the indicator
 * to the pager first. InitViewPager then sets an adapter that serves the prebuilt fragments from
 * listViews by position, and selects page 0.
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
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_product_list;

import java.util.ArrayList;
import java.util.List;

public class InvestDetailsFrag extends BasicFragment<Frag_product_list> {
	private List<Fragment> listViews;
	private MyAdapter mAdapter;
	private String[] mTitles;
	@ViewInject(R.id.list_vp_list)
	private ViewPager vp_list;
	@ViewInject(R.id.actionbar_tv_title)
	private TextView tv_title;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(false, getString(R.string.bottom_tv_details), null);
		init();
	}

	private void init() {
		initIndicator();
		InitViewPager();
	}

	private void initIndicator() {
		// Titles are matched to pages by position, so the array should hold as many entries as
		// listViews holds fragments.
		mTitles = getResources().getStringArray(R.array.invest_details_titles);
		getViewHolder().indicator.setTitles(mTitles);
		getViewHolder().indicator.setViewPager(getViewHolder().list_vp_list);
		
	}

	private void InitViewPager() {
		listViews = new ArrayList<Fragment>();
		listViews.add(new InvestDetialsInvestContent());
		listViews.add(new InvestDetialsReturnContent());
		// The child fragment manager is used because the pages are nested inside this fragment
		// rather than in the activity.
		mAdapter = new MyAdapter(getChildFragmentManager());
		getViewHolder().list_vp_list.setAdapter(mAdapter);
		getViewHolder().indicator.setCurrentItem(0);
	}

	private class MyAdapter extends FragmentStatePagerAdapter {

		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int arg0) {
			// Returns the prebuilt instance at that position, and getCount limits positions to 0
			// through size minus 1.
			return listViews.get(arg0);
		}

		@Override
		public int getCount() {
			return listViews.size();
		}

	}

	/**
	 * Click listener that moves the pager to the fixed page index given to its constructor.
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			vp_list.setCurrentItem(index);
		}
	};

}
