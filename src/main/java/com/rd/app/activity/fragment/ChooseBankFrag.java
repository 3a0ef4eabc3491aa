/*
 * Lets the user pick a bank from a list passed in the launching Intent. The list is shown through
 * BankAdapter, and a tap returns the tapped index through ActivityUtils.pop.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.rd.act.adapter.BankAdapter;
import com.rd.app.bean.BankBean;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_choose_bank;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择开户行: 列出 Intent 里的 bankList (ArrayList&lt;BankBean&gt;), 点一家银行即以 RESULT_OK
 * 返回, extra "position" 为它在 bankList 中的下标。
 */
public class ChooseBankFrag extends BasicFragment<Frag_choose_bank> {

	private List<BankBean> bankList;

	@SuppressWarnings("unchecked")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, getString(R.string.bank_bankname_select), null);
		// Unchecked cast of the Serializable extra. A missing extra falls back to an empty list,
		// so the adapter never gets null.
		bankList = (List<BankBean>) getActivity().getIntent().getSerializableExtra("bankList");
		if (bankList == null) {
			bankList = new ArrayList<BankBean>();
		}
		viewHolder.choose_bank_list.setAdapter(new BankAdapter(getActivity(), bankList));
		viewHolder.choose_bank_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// The position is an index into bankList, because the adapter is built directly on
				// that list.
				intent.putExtra("position", position);
				ActivityUtils.pop(getActivity(), intent);
			}
		});
	}
}
