/*
 * Shows a project's explanation as a two-page pager with a title indicator. The first page always
 * shows the content text. The second shows borrow info by uuid when from is 0, or bond borrow info
 * by borrow_id otherwise. Intent extras are read first, then the indicator is bound to the pager,
 * then the pages are built and the adapter is set.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_product_list;

import java.util.ArrayList;
import java.util.List;

/**
 * 了解项目
 */
public class KnowProjectFrag extends BasicFragment<Frag_product_list> {

	private MyAdapter mAdapter;

	private List<Fragment> fragments;

	private String[] mTitles;
	private int id;
	private String content;
	private String uuid;
	private int borrow_id;
	private int from;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, "项目说明", null);
		id = getActivity().getIntent().getIntExtra("id", -1);
		content = getActivity().getIntent().getStringExtra("content");
		from = getActivity().getIntent().getIntExtra("from", 0);
		// Only the field matching from is read; the other keeps its default.
		if (from == 0) {
			uuid=getActivity().getIntent().getStringExtra("uuid");
		}else {
			 borrow_id = getActivity().getIntent().getIntExtra("borrow_id", -1);
		}

		mTitles = getActivity().getResources().getStringArray(R.array.know_project_titles);
		initIndicator();
		InitViewPager();
	}

	private void initIndicator() {

		getViewHolder().indicator.setVisibility(View.VISIBLE);
		getViewHolder().indicator.setTitles(mTitles);
		getViewHolder().indicator.setViewPager(getViewHolder().list_vp_list);

	}

	private void InitViewPager() {

		fragments = new ArrayList<Fragment>();

		fragments.add(BorrowDecriptionTabContent.newInstance(content));	
		if (from == 0) {
			fragments.add(BorrowInfoTab.newInstance(uuid));
		}else{
			fragments.add(BondBorrowInfoTab.newInstance(borrow_id));
		}
		// Uses the child fragment manager because these pages live inside this fragment.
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
			// Returns the prebuilt instances from fragments rather than creating a new one on each
			// call.
			return fragments.get(arg0);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

}
