/*
 * Shows the trade record menu and opens a record screen for each row tapped. Three rows push
 * TradeRecordDetailAct with ITEM_ID_KEY set to 0, 1 or 2, the value TradeRecordDetailFrag switches
 * on to build its tabs. The fourth row pushes MyAutoRecordAct with no extras.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rd.app.activity.MyAutoRecordAct;
import com.rd.app.activity.TradeRecordDetailAct;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_trade_record;

public class TradeRecordFrag extends BasicFragment<Frag_trade_record> {
	
	public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        setHeader(true, getString(R.string.trade_record), null);
        getViewHolder().invest_record_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				// Passing 0 makes TradeRecordDetailFrag build the invest record screen with two
				// MyInvestRecordTabContent pages.
				intent.putExtra(TradeRecordDetailFrag.ITEM_ID_KEY, 0);
				ActivityUtils.push(getActivity(), TradeRecordDetailAct.class,intent);
			}
		});
        
        getViewHolder().return_money_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {//回款记录
				Intent intent = new Intent();
				// Passing 1 selects the screen whose pages are MyCollectionRecordTabContent and
				// whose column labels are relabelled.
				intent.putExtra(TradeRecordDetailFrag.ITEM_ID_KEY, 1);
				ActivityUtils.push(getActivity(), TradeRecordDetailAct.class,intent);
			}
		});
        
        getViewHolder().charge_cashed_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {//充值提现记录
				Intent intent = new Intent();
				// Passing 2 selects the recharge and cash tabs; no type extra is added here, so
				// the detail screen reads type as 0 and opens on the recharge tab.
				intent.putExtra(TradeRecordDetailFrag.ITEM_ID_KEY, 2);
				ActivityUtils.push(getActivity(), TradeRecordDetailAct.class,intent);
			}
		});
        
        getViewHolder().tender_auto_item.setOnClickListener(new View.OnClickListener() {//  投标自动记录
			
			@Override
			public void onClick(View v) {
				// This row opens its own activity instead of using item_id 3 of
				// TradeRecordDetailFrag, so no extra is set.
				ActivityUtils.push(getActivity(),MyAutoRecordAct.class);
			}
		});
}

}
