/*
 * Builds one of five record screens, chosen by the item_id intent extra, as a tab indicator over a
 * ViewPager. onActivityCreated sets the header, column labels and tab titles for that id. It then
 * calls initIndicator to link the indicator to the pager, initViewPager to fill the fragment list
 * that MyAdapter serves, and bindEvent to listen for page changes. On the two-tab screens (ids 0,
 * 1 and 2), the page not shown at start fetches its data the first time it is selected.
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
 * 交易记录详情
 * 
 */

public class TradeRecordDetailFrag extends BasicFragment<Frag_my_record> {

	/**
	 * Tab titles for the indicator; they stay null when item_id is 4 or an unknown value, which is
	 * why initIndicator checks for null.
	 */
	private String[] mTitles;
	private List<Fragment> fragments;
	private MyAdapter mAdapter;
	/**
	 * Intent extra key that picks the screen; TradeRecordFrag sends 0, 1 or 2 under it.
	 */
	public final static String ITEM_ID_KEY = "item_id";
	private int item_id;
	/**
	 * Read from the intent only when item_id is 2 and otherwise left at 0, so the
	 * start-on-second-page branch in initViewPager only fires on that screen.
	 */
	private int type;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// A missing extra defaults to 0, which gives the invest record screen.
		item_id = getActivity().getIntent().getIntExtra(ITEM_ID_KEY, 0);
		if(item_id==0){
			setHeader(true, getString(R.string.invest_record), null);
			mTitles = getActivity().getResources().getStringArray(R.array.invest_record_titles);
		}else if(item_id==1){
			setHeader(true, getString(R.string.return_money_record), null);
			viewHolder.invest_time_tv.setText(getString(R.string.repay_period));
			viewHolder.invest_status_tv.setText(getString(R.string.repay_time));
			viewHolder.invest_amount_tv.setText(getString(R.string.benxi));
			mTitles = getActivity().getResources().getStringArray(R.array.repay_titles);
			viewHolder.title_bar_rl.setVisibility(View.VISIBLE);
		}else if (item_id == 2) {
			setHeader(true, "充值提现记录", null);
			type = getActivity().getIntent().getIntExtra("type", 0);
			viewHolder.title_bar_rl.setVisibility(View.GONE);
			mTitles = getActivity().getResources().getStringArray(R.array.recharge_cash_titles);
		}else if(item_id==3){
			setHeader(true, getString(R.string.auto_invest_tv_record), null);
			viewHolder.indicator.setVisibility(View.GONE);
			mTitles = getActivity().getResources().getStringArray(R.array.auto_invest_title);

		}
		else if(item_id==4){
			setHeader(true, getString(R.string.account_zj_record), null);

			viewHolder.indicator.setVisibility(View.GONE);
		}
		
		// Order matters: header and titles are set above before the indicator uses them, and
		// bindEvent's casts depend on the fragments that initViewPager has just filled.
		initIndicator();
		initViewPager();
		bindEvent();
	}
	
	private void initIndicator() {
		if(mTitles!=null){
			viewHolder.indicator.setTitles(mTitles);
		}
		viewHolder.indicator.setViewPager(viewHolder.bottom_viewpager);
	}
	
	/**
	 * A one-shot flag shared by every case: once one lazy load has fired, later page changes never
	 * call callHttp again, even when switching back and forth.
	 */
	private boolean isSelected = false;
	private void bindEvent(){
		viewHolder.indicator.setOnPageChangeListener(new SimpleViewPagerIndicator.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				 switch (item_id) {
				case 0:
					 if(position==1&&!isSelected){
						 isSelected = true;
						 // This cast relies on initViewPager putting a MyInvestRecordTabContent at
						 // index 1 for item_id 0; reordering that list breaks it.
						 MyInvestRecordTabContent freg = (MyInvestRecordTabContent)fragments.get(position);
						 freg.callHttp();
					 }
					 
					break;
					
				case 1:
					 if(position==1&&!isSelected){
						 isSelected = true;
						 MyCollectionRecordTabContent freg = (MyCollectionRecordTabContent)fragments.get(position);
						 freg.callHttp();
					 }
					
					break;
				case 2:
					// 根据 type,首次切换到另一页时才加载该页数据
					 if(position==1&&!isSelected&&type==0){
						 isSelected=true;
						 CashRecordTabContent freg = (CashRecordTabContent)fragments.get(position);
						 freg.callHttp();
					 }
					 // With type 1 the pager opens on index 1 (see initViewPager), so the recharge
					 // tab at index 0 is the unvisited one and loads through callHttp(1).
					 if(position==0&&!isSelected&&type==1){
						 isSelected = true;
						 RechargeTabContent freg = (RechargeTabContent)fragments.get(position);
						 freg.callHttp(1);
					 }
					
					break;
				default:
					break;
				}
				 
				// Keeps the indicator's highlighted tab in step with the page just selected.
				viewHolder.indicator.setCurrentItem(position);
			}
						
		});
	}
	
	private void initViewPager() {
		// Index order must match the casts in bindEvent; for item_id 2, recharge is index 0 and
		// cash is index 1.
		fragments = new ArrayList<Fragment>();
		 switch (item_id) {
		case 0:
			fragments.add(MyInvestRecordTabContent.newInstance(1));
			fragments.add(MyInvestRecordTabContent.newInstance(8));
			break;
			
		case 1:
			fragments.add(MyCollectionRecordTabContent.newInstance(0));
			fragments.add(MyCollectionRecordTabContent.newInstance(1));
			break;
		case 2:
			RechargeTabContent rechargeTab = new RechargeTabContent();
			CashRecordTabContent cashTab = new CashRecordTabContent();
			// The same Bundle instance carries type to both tabs.
			Bundle args= new Bundle();
			args.putInt("type", type);
			rechargeTab.setArguments(args);
			cashTab.setArguments(args);
			fragments.add(rechargeTab);
			fragments.add(cashTab);
			break;
		case 3:
			fragments.add(new AutoRecordTab());
			break;
		case 4:
			fragments.add(new FinancialRecordTab());
			break;

		default:
			break;
		}
		 
		// The child fragment manager ties the pages to this fragment rather than to the activity.
		mAdapter = new MyAdapter(getChildFragmentManager());
		viewHolder.bottom_viewpager.setAdapter(mAdapter);
		// For example, item_id 2 with type 1 opens on the cash tab; for other ids type is 0, so
		// this never applies.
		if(type == 1){
			viewHolder.bottom_viewpager.setCurrentItem(1);
		}

	}

	/**
	 * Serves the instances already held in fragments by index rather than building new ones; the
	 * count follows the list: 2 for ids 0 to 2, 1 for ids 3 and 4, and 0 for unknown ids.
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
