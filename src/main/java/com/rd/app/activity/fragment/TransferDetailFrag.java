/*
 * Shows a two-tab transfer detail screen: a TransferDetailTab and an InvestRecordTab for the id
 * taken from the intent. onActivityCreated loads the tab titles and the id, relabels the shared
 * column header, and hides the title bar. It then wires the indicator to the pager before
 * initViewPager attaches the adapter. The column title bar is shown only while the second tab is
 * selected.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.rd.app.customview.SimpleViewPagerIndicator;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_my_record;

import java.util.ArrayList;
import java.util.List;

/**
 * 债权转让
 */

public class TransferDetailFrag extends BasicFragment<Frag_my_record> {

	private String[] mTitles;
	private List<Fragment> fragments;
	private MyAdapter mAdapter;
	private int id;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, "转让详情", null);
		mTitles = getResources().getStringArray(R.array.transfer_detail_array);
		// Defaults to 0 when the extra is missing and is passed unchanged to
		// InvestRecordTab.newInstance.
		id = getActivity().getIntent().getIntExtra("id", 0);

		initView();
		initIndicator();
		initViewPager();
	}
	
	private void initView(){
		viewHolder.invest_project_tv.setText(getString(R.string.invest_person));
		viewHolder.invest_status_tv.setText(getString(R.string.invest_type));
		// Hidden at start to match the indicator's initial position 0; the listener in
		// initIndicator toggles it from then on.
		viewHolder.title_bar_rl.setVisibility(View.GONE);
	}
	
	private void initIndicator() {
		getViewHolder().indicator.setTitles(mTitles);
		getViewHolder().indicator.setViewPager(getViewHolder().bottom_viewpager);
		getViewHolder().indicator.setCurrentItem(0);
		getViewHolder().indicator.setOnPageChangeListener(new SimpleViewPagerIndicator.OnPageChangeListener() {
					
			@Override
			public void onPageSelected(int position) {
				if(position==1){
					getViewHolder().title_bar_rl.setVisibility(View.VISIBLE);
				}else{
					getViewHolder().title_bar_rl.setVisibility(View.GONE);
				}
			}
		});
	}
	
	private void initViewPager() {
		fragments = new ArrayList<Fragment>();
		// Index 1 must stay the invest record tab, because onPageSelected shows the title bar only
		// at position 1.
		fragments.add(new TransferDetailTab());
		fragments.add(InvestRecordTab.newInstance(id));

		mAdapter = new MyAdapter(getChildFragmentManager());
		getViewHolder().bottom_viewpager.setAdapter(mAdapter);
	}

	/**
	 * Returns the fragments built in initViewPager by index; the count is 2.
	 */
	private class MyAdapter extends FragmentStatePagerAdapter {

		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		public Fragment getItem(int arg0) {
			return fragments.get(arg0);

		}

		public int getCount() {
			return fragments.size();
		}

	}

}
