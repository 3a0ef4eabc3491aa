/*
 * Reuses BorrowInfoTab's picture list for a bond. It changes only the endpoint and builds the
 * request from a borrow id instead of a uuid.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;

import com.rd.app.bean.s.SBorrowUploadBean;
import com.rd.app.utils.AppUtils;

/**
 * 了解项目 / 借款资料 of a bond: the pictures of the borrow behind it (bond/borrowUploadList.html by
 * borrow_id).
 */
public class BondBorrowInfoTab extends BorrowInfoTab {

	/**
	 * getRequest reads borrow_id back from these arguments, so this factory is how the fragment
	 * gets one; a missing key reads as 0.
	 */
	public static BondBorrowInfoTab newInstance(int borrow_id) {
		BondBorrowInfoTab fragment = new BondBorrowInfoTab();
		Bundle bundle = new Bundle();
		bundle.putInt("borrow_id", borrow_id);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected String getPath() {
		return AppUtils.API_BOND_BORROWUPLOAD;
	}

	@Override
	protected SBorrowUploadBean getRequest() {
		SBorrowUploadBean bean = new SBorrowUploadBean();
		bean.setBorrow_id(getArguments().getInt("borrow_id"));
		return bean;
	}
}
