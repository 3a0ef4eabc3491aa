/*
 * Inflates a home-page investment card and fills its text fields from a list of strings. The host
 * must call setContext before setValueList, because setData builds its text with that context
 * field. setValueList fills the labels at once. setTimeType must therefore come before it to pick
 * month or day units. setToInvestClick rebinds the button because the listener bound during init
 * is still null.
 */
package com.rd.app.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.yangjs.R;

import java.util.List;

@SuppressLint("NewApi")
public class HomeInvestView extends LinearLayout {
	private Context context;
	private TextView tvName;
	private TextView tvApr;
	private TextView tvMinInvest;
	private TextView tvTimeLimit;
	private TextView tvScale;
	private TextView tvMsg;
	private Button btnToInvest;
	private HomeInvestView homeInvestView;
	private OnClickListener toInvestClick;
	private List<String> valueList;
	/**
	 * A value of 0 means months and 1 means days. Any other value leaves the time-limit label
	 * unchanged.
	 */
	private int timeType = 0;

	public HomeInvestView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, this);
	}

	public HomeInvestView(Context context) {
		super(context);
		init(context, this);
	}

	public HomeInvestView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, this);

	}

	private void init(Context context, HomeInvestView homeInvestView) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.homeInvestView = homeInvestView;

		inflater.inflate(R.layout.view_homeinvest, homeInvestView);
		tvName = (TextView) this.findViewById(R.id.home_tv_name);
		tvApr = (TextView) this.findViewById(R.id.home_tv_apr);
		tvMinInvest = (TextView) this.findViewById(R.id.home_tv_min_invest);
		tvTimeLimit = (TextView) this.findViewById(R.id.home_tv_time_limit);
		tvScale = (TextView) this.findViewById(R.id.home_tv_scale);
		tvMsg = (TextView) this.findViewById(R.id.home_tv_msg);
		btnToInvest = (Button) this.findViewById(R.id.home_btn_toinvest);
		bindEvent();

	}

	/**
	 * valueList needs at least five entries: name, rate, minimum investment, term length and
	 * scale, in that order.
	 */
	private void setData() {
		tvName.setText(valueList.get(0));
		tvApr.setText(valueList.get(1));
		tvMinInvest.setText(valueList.get(2)
				+ context.getString(R.string.home_tv_min_invest));
		if (timeType == 0) {
			tvTimeLimit.setText(context.getString(R.string.home_tv_limit_time)
					+ valueList.get(3) + context.getString(R.string.unit_month));
		} else if (timeType == 1) {
			tvTimeLimit.setText(context.getString(R.string.home_tv_limit_time)
					+ valueList.get(3) + context.getString(R.string.unit_day));
		}
		tvScale.setText(context.getString(R.string.home_tv_scale)
				+ valueList.get(4));
	}

	/**
	 * Setting the field alone does not change the button, so this has to run again after the field
	 * is set.
	 */
	private void bindEvent() {
		btnToInvest.setOnClickListener(toInvestClick);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setToInvestClick(OnClickListener toInvestClick) {
		this.toInvestClick = toInvestClick;
		bindEvent();
	}

	public void setValueList(List<String> valueList) {
		this.valueList = valueList;
		setData();
	}

	/**
	 * Only the next setValueList call uses this, because setData is not rerun here.
	 */
	public void setTimeType(int timeType) {
		this.timeType = timeType;
	}

}
