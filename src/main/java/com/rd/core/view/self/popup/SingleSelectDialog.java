package com.rd.core.view.self.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rd.yangjs.R;

/**
 * 单选框: a list of values at the bottom of the screen, one of them chosen (the first at the
 * start). 确定 calls the ok listener, which reads getSelectPosition and dismisses; 取消 dismisses.
 */
public class SingleSelectDialog extends Dialog {

	private final ListView listView;
	private final ArrayAdapter<String> adapter;
	private int selectPosition = 0;

	public SingleSelectDialog(Context context, View.OnClickListener ok, String[] values) {
		super(context, R.style.dialogStyle);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_single, null);
		listView = (ListView) view.findViewById(R.id.dialog_select_wv);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				selectPosition = position;
				listView.setItemChecked(position, true);
			}
		});
		view.findViewById(R.id.dialog_select_tv_confirm).setOnClickListener(ok);
		view.findViewById(R.id.dialog_select_tv_cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(view);
		setCanceledOnTouchOutside(true);
		GetDialog.setWidth(this, context, Gravity.BOTTOM, 1f);
		setValue(values);
	}

	/** New values; the first is chosen again. */
	public void setValue(String[] values) {
		adapter.clear();
		if (values != null) {
			for (String v : values) {
				adapter.add(v);
			}
		}
		adapter.notifyDataSetChanged();
		setSelectPosition(0);
	}

	/** Chooses the value at position (0-based). */
	public void setSelectPosition(int position) {
		selectPosition = position;
		if (position >= 0 && position < adapter.getCount()) {
			listView.setItemChecked(position, true);
			listView.setSelection(position);
		}
	}

	/** 0-based position of the chosen value. */
	public int getSelectPosition() {
		return selectPosition;
	}
}
