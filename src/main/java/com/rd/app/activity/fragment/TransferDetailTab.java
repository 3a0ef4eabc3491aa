/*
 * Hosts the transfer-detail tab layout; onActivityCreated only defers to the base fragment.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;

import com.rd.yangjs.viewholder.Frag_transfer_detail;

/**
 * 转让详情
 */
public class TransferDetailTab extends BasicFragment<Frag_transfer_detail>{
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	
}
