/*
 * Edits an existing auto-invest rule. onActivityCreated reads the saved rule and the balance from
 * the launching intent, setView copies the rule into fields and views, and bindEvent and
 * initDialog wire up the inputs. One shared SingleSelectDialog serves every drop-down: each opener
 * sets selectType and the option array before showing it, and the shared listener uses selectType
 * to decide which field the picked position goes to. The commit handler checks the chosen money,
 * term and rate modes and rebuilds the repayment style codes. saveAuto then sends the rule and
 * closes the screen once data comes back. Month and day limits are kept as zero-based dialog
 * positions and turned back into one-based values on load and save.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.rd.app.bean.r.RAutoInvestBean;
import com.rd.app.bean.s.SAutoInvestBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.MathUtils;
import com.rd.core.view.self.popup.SingleSelectDialog;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_auto_invest_update;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment bound to the Frag_auto_invest_update view holder; viewHolder and setHeader are
 * inherited from BasicFragment.
 */
public class AutoInvestUpdateFrag extends BasicFragment<Frag_auto_invest_update> {

	private SingleSelectDialog dialog;  // 选择器
	/**
	 * Digits allowed after the point in the APR field, used by the input filter in bindEvent.
	 */
	private static final int DECIMAL_DIGITS = 2;
	/**
	 * Each drop-down opener sets this before dialog.show(), and the shared listener reads it to
	 * route the picked position; it starts as MONEY.
	 */
	private SelectType selectType = SelectType.MONEY;       // 选择的类型
	/**
	 * Options now loaded into the dialog. It stays empty until an opener loads a string array, so
	 * initDialog builds the dialog with no options.
	 */
	private String[] value = new String[0];                 // 单选框的子内容

	// 变量
	private int investMoneyP;    // 金额方式
	/**
	 * Term mode as a raw dialog position: 0 means no limit and 1 means month and/or day ranges.
	 * investMoneyP is different: it stores position + 1, so its modes run 1 to 3.
	 */
	private int investTimeP;     // 期限方式
	/**
	 * 0 means any rate, and investApr is forced to 0; 1 means the minimum rate typed into
	 * auto_invest_et_apr.
	 */
	private int investAprP;      // 年利率方式

	private int investMoney;     // 投标金额
	private int investMoneyMin;  // 投标金额范围最小值
	private int investMoneyMax;  // 投标金额范围最大值
	/**
	 * The month and day limits hold zero-based positions in auto_invest_month and auto_invest_day.
	 * setView subtracts 1 from the saved values and saveAuto adds it back, so a saved 3 becomes
	 * position 2 and is sent back as 3.
	 */
	private int investTimeMaxP;  // 投标期限范围单位月最大值
	private int investTimeMinP;  // 投标期限范围单位月最小值
	private int investTimeDayMaxP;  // 投标天数最大值
	private int investTimeDayMinP;  // 投标天数最小值
	private double investApr;    // 投标年利率范围

	/**
	 * Saved rule taken from the intent extra "obj". setView reads it, and initAuto can replace it
	 * with a copy from the server.
	 */
	private RAutoInvestBean bean;
	/**
	 * Each submit rebuilds codes such as "2,1,", and saveAuto strips the last comma before sending.
	 */
	private StringBuffer style = new StringBuffer();
	/**
	 * Usable balance from the intent, 0 when the extra is missing; it is only displayed.
	 */
	private double balance;
	private boolean investEnable = false;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		viewHolder.actionbar_tv_title.setText(R.string.auto_invest_title);
		Intent intent = getActivity().getIntent();
		// setView dereferences this bean, so the launching activity must put a RAutoInvestBean
		// under "obj".
		bean = (RAutoInvestBean) intent.getSerializableExtra("obj");
		balance = intent.getDoubleExtra("balance", 0);
		// setView runs before bindEvent. Its setChecked calls on the month and day boxes therefore
		// reach no listener yet, and the prefilled range texts are not cleared.
		setView();
		bindEvent();
		initDialog();

	}

	/**
	 * 绑定事件
	 */
	private void bindEvent() {
		viewHolder.auto_invest_tv_use_money.setText(MathUtils.getNumberString(balance));
		setHeader(true, getString(R.string.auto_invest_title), null);
		// Limits the APR field to two decimals. For existing text "12.34", diff = 2 + 1 - 2 = 1,
		// so one character typed after the point is cut to nothing and rejected. For "12.3", diff
		// is 0 and the input is accepted. Input before the point is not limited.
		InputFilter lengthfilter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// Deletions arrive as an empty source; letting them through keeps erasing
				// possible.
				if ("".equals(source.toString())) {
					return null;
				}
				String dvalue = dest.toString();
				String[] splitArray = dvalue.split("\\.");
				// Only insertions to the right of an existing point are limited. splitArray has a
				// second part only when text follows the point, so "12." with nothing after it is
				// not limited.
				if (splitArray.length > 1 && dstart > dvalue.indexOf('.')) {
					String dotValue = splitArray[1];
					int diff = dotValue.length() + 1 - DECIMAL_DIGITS;
					if (diff > 0) {
						// Returning a shortened subsequence replaces the inserted text, while
						// returning null keeps the input as typed.
						return source.subSequence(start, end - diff);
					}
				}
				return null;
			}
		};
		viewHolder.auto_invest_et_apr.setFilters(new InputFilter[] {lengthfilter});
		viewHolder.auto_invest_iv_apr_down.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each opener sets selectType before show(), so the listener knows which field the
				// next pick belongs to.
				selectType = SelectType.APR;
				value = getResources().getStringArray(R.array.auto_invest_apr_type);
				// setValue swaps the options of the single shared dialog, which initDialog built
				// empty.
				dialog.setValue(value);
				dialog.show();
			}
		});
		viewHolder.auto_invest_iv_money_down.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectType = SelectType.MONEY;
				value = getResources().getStringArray(R.array.auto_invest_money_type);
				dialog.setValue(value);
				dialog.show();
			}
		});
		viewHolder.auto_invest_iv_time_down.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectType = SelectType.TIME;
				value = getResources().getStringArray(R.array.auto_invest_time_type);
				dialog.setValue(value);
				dialog.show();
			}
		});
		viewHolder.auto_invest_tv_time_min.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The month range pickers open only while the month box is ticked; otherwise the
				// tap does nothing.
				if(viewHolder.auto_invest_cb_month.isChecked()){
					selectType = SelectType.TIMEMIN;
					value = getResources().getStringArray(R.array.auto_invest_month);
					dialog.setValue(value);
					dialog.show();
				}
			}
		});
		viewHolder.auto_invest_tv_time_max.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(viewHolder.auto_invest_cb_month.isChecked()){
					selectType = SelectType.TIMEMAX;
					value = getResources().getStringArray(R.array.auto_invest_month);
					dialog.setValue(value);
					dialog.show();
				}
			}
		});
		viewHolder.auto_invest_tv_timeday_min.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(viewHolder.auto_invest_cb_day.isChecked()){
					selectType = SelectType.TIMEMINDAY;
					value = getResources().getStringArray(R.array.auto_invest_day);
					dialog.setValue(value);
					dialog.show();
				}
			}
		});
		viewHolder.auto_invest_tv_timeday_max.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(viewHolder.auto_invest_cb_day.isChecked()){
					selectType = SelectType.TIMEMAXDAY;
					value = getResources().getStringArray(R.array.auto_invest_day);
					dialog.setValue(value);
					dialog.show();
				}
			}
		});
		viewHolder.auto_invest_cb_month.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Unticking clears the chosen texts and hints, so the commit checks see them
				// empty. The stored positions stay as they were, but saveAuto writes 0 for an
				// unticked unit.
				if(!isChecked){
					viewHolder.auto_invest_tv_time_min.setText("");
					viewHolder.auto_invest_tv_time_max.setText("");
					viewHolder.auto_invest_tv_time_min.setHint("");
					viewHolder.auto_invest_tv_time_max.setHint("");
				}else{
					viewHolder.auto_invest_tv_time_min.setHint("请选择");
					viewHolder.auto_invest_tv_time_max.setHint("请选择");
				}
			}
		});
		viewHolder.auto_invest_cb_day.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(!isChecked){
					viewHolder.auto_invest_tv_timeday_min.setText("");
					viewHolder.auto_invest_tv_timeday_max.setText("");
					viewHolder.auto_invest_tv_timeday_min.setHint("");
					viewHolder.auto_invest_tv_timeday_max.setHint("");
				}else{
					viewHolder.auto_invest_tv_timeday_min.setHint("请选择");
					viewHolder.auto_invest_tv_timeday_max.setHint("请选择");
				}
			}
		});
		viewHolder.auto_invest_btn_commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Money mode 1 needs no input. Mode 2 needs one amount of at least 100. Mode 3
				// needs a minimum of at least 100 and a maximum not below it.
				if (investMoneyP == 1) {
					// 不用判断

				} else if (investMoneyP == 2) {
					String money = viewHolder.auto_invest_et_money.getText().toString();
					if (!AppTools.checkStringNoNull(money)) {
						AppTools.toast(getString(R.string.auto_invest_toast1));
						return;
					}
					investMoney = Integer.parseInt(money);
					if (investMoney < 100) {
						AppTools.toast(getString(R.string.auto_invest_toast2));
						return;
					}

				} else if (investMoneyP == 3) {
					String moneyMin = viewHolder.auto_invest_et_money_min.getText().toString();
					if (!AppTools.checkStringNoNull(moneyMin)) {
						AppTools.toast(getString(R.string.auto_invest_toast4));
						return;
					}
					String moneyMax = viewHolder.auto_invest_et_money_max.getText().toString();
					if (!AppTools.checkStringNoNull(moneyMax)) {
						AppTools.toast(getString(R.string.auto_invest_toast5));
						return;
					}
					investMoneyMin = Integer.parseInt(moneyMin);
					if (investMoneyMin < 100) {
						AppTools.toast(getString(R.string.auto_invest_toast2));
						return;
					}
					investMoneyMax = Integer.parseInt(moneyMax);
					// Equal ends pass, e.g. a minimum and maximum of 500 and 500.
					if (investMoneyMax < investMoneyMin) {
						AppTools.toast(getString(R.string.auto_invest_toast3));
						return;
					}
				}

				// With no term limit the four positions are zeroed here; saveAuto sends 0 for
				// every limit in this mode anyway.
				if (investTimeP == 0) {
					// 不用判断
					investTimeMinP=0;
					investTimeMaxP=0;
					investTimeDayMinP=0;
					investTimeDayMaxP=0;
				}
				else if (investTimeP == 1) {
					// At least one unit must be ticked. Each empty-text check below applies only
					// to a ticked unit, because an unticked unit's texts were cleared by its
					// checkbox listener.
					if(!viewHolder.auto_invest_cb_month.isChecked()&&!viewHolder.auto_invest_cb_day.isChecked()){
						AppTools.toast(getString(R.string.auto_invest_toast15));
						return;
					}
					if(viewHolder.auto_invest_tv_time_min.getText().toString().isEmpty()&&viewHolder.auto_invest_cb_month.isChecked()){
						AppTools.toast(getString(R.string.auto_invest_toast6));
						return;
					}
					if(viewHolder.auto_invest_tv_time_max.getText().toString().isEmpty()&&viewHolder.auto_invest_cb_month.isChecked()){
						AppTools.toast(getString(R.string.auto_invest_toast7));
						return;
					}
					if(viewHolder.auto_invest_tv_timeday_min.getText().toString().isEmpty()&&viewHolder.auto_invest_cb_day.isChecked()){
						AppTools.toast(getString(R.string.auto_invest_toast13));
						return;
					}
					if(viewHolder.auto_invest_tv_timeday_max.getText().toString().isEmpty()&&viewHolder.auto_invest_cb_day.isChecked()){
						AppTools.toast(getString(R.string.auto_invest_toast14));
						return;
					}

					// These compare dialog positions, of the ticked units only. The month and day
					// arrays are each used for both ends, so a position order stands for a value order.
					if (viewHolder.auto_invest_cb_month.isChecked() && investTimeMinP > investTimeMaxP) {
						AppTools.toast(getString(R.string.auto_invest_toast8));
						return;
					}

					if(viewHolder.auto_invest_cb_day.isChecked() && investTimeDayMinP > investTimeDayMaxP){
						AppTools.toast(getString(R.string.auto_invest_toast8));
						return;
					}
				}

				// Rate mode 0 keeps investApr as it was set elsewhere: the listener zeroes it when
				// mode 0 is picked, and setView zeroes it when the saved rate is 0.
				if (investAprP == 0) {
					// 不用判断

				}
				else if (investAprP == 1) {
					String apr = viewHolder.auto_invest_et_apr.getText().toString();
					if (!AppTools.checkStringNoNull(apr)) {
						AppTools.toast(getString(R.string.auto_invest_toast9));
						return;
					}
					try {
						investApr = Double.parseDouble(apr);
					} catch (NumberFormatException e) {// 只输入了小数点
						AppTools.toast(getString(R.string.auto_invest_toast9));
						return;
					}
				}

				// Cleared first, so repeated taps do not pile up codes. Box one maps to 2, two to
				// 1, third to 3 and four to 8; with all four ticked the buffer reads "2,1,3,8,".
				style.setLength(0);
				if(viewHolder.auto_invest_cb_one.isChecked()){
					style.append("2,");
				}
				if(viewHolder.auto_invest_cb_two.isChecked()){
					style.append("1,");
				}
				if(viewHolder.auto_invest_cb_third.isChecked()){
					style.append("3,");
				}
				if(viewHolder.auto_invest_cb_four.isChecked()){
					style.append("8,");
				}
				// At least one repayment style must be chosen before anything is sent.
				if(style.toString().isEmpty()){
					AppTools.toast(getString(R.string.auto_invest_toast12));
				}else {
					saveAuto();
				}
			}
		});
	}

	/**
	 * 初始化选择器
	 */
	private void initDialog(){
		// Built once, with listener as its click handler and the still-empty value array; each
		// opener refills its options before showing it.
		dialog = dia.getSingleSelectDialog(getActivity(), listener, value);
	}

	/**
	 * Handles a pick in the shared dialog. selectType, set by the opener, decides which mode or
	 * range field takes dialog.getSelectPosition() and which panels are shown or hidden. The
	 * dialog is dismissed after every branch.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (selectType == SelectType.MONEY) {     // 单选框选择
				// Money modes are stored one-based, so picking the first option gives 1.
				investMoneyP = dialog.getSelectPosition() + 1;
				if(investMoneyP==1){
					viewHolder.auto_invest_tv_money.setText(getResources().getStringArray(R.array.auto_invest_money_type)[0]);
					viewHolder.auto_invest_rl_money_one.setVisibility(View.VISIBLE);
					viewHolder.auto_invest_ll_money_two.setVisibility(View.GONE);
					viewHolder.auto_invest_ll_money_thrid.setVisibility(View.GONE);
				}
				else if(investMoneyP==2){
					// Modes 2 and 3 move focus to the amount field and put the cursor after any
					// text already there.
					viewHolder.auto_invest_et_money.setFocusable(true);
					viewHolder.auto_invest_et_money.requestFocus();
					viewHolder.auto_invest_et_money.setSelection(viewHolder.auto_invest_et_money.getText().toString().length());

					viewHolder.auto_invest_rl_money_one.setVisibility(View.GONE);
					viewHolder.auto_invest_ll_money_two.setVisibility(View.VISIBLE);
					viewHolder.auto_invest_ll_money_thrid.setVisibility(View.GONE);

				}
				else if(investMoneyP==3){
					viewHolder.auto_invest_et_money_min.setFocusable(true);
					viewHolder.auto_invest_et_money_min.requestFocus();
					viewHolder.auto_invest_et_money_min.setSelection(viewHolder.auto_invest_et_money_min.getText().toString().length());

					viewHolder.auto_invest_rl_money_one.setVisibility(View.GONE);
					viewHolder.auto_invest_ll_money_two.setVisibility(View.GONE);
					viewHolder.auto_invest_ll_money_thrid.setVisibility(View.VISIBLE);
				}
			} else if (selectType == SelectType.TIME) {              // 单选框选择
				// Term mode keeps the raw position: 0 shows the no-limit row only, and 1 shows the
				// month and day rows together.
				investTimeP = dialog.getSelectPosition();
				if(investTimeP==0){
					viewHolder.auto_invest_tv_time.setText(getResources().getStringArray(R.array.auto_invest_time_type)[0]);
					viewHolder.auto_invest_rl_time_one.setVisibility(View.VISIBLE);
					viewHolder.auto_invest_ll_time_two.setVisibility(View.GONE);
					viewHolder.auto_invest_ll_time_three.setVisibility(View.GONE);
				}
				else if(investTimeP==1){
					viewHolder.auto_invest_tv_time_min.setFocusable(true);
					viewHolder.auto_invest_tv_time_min.requestFocus();
					viewHolder.auto_invest_rl_time_one.setVisibility(View.GONE);
					viewHolder.auto_invest_ll_time_two.setVisibility(View.VISIBLE);
					viewHolder.auto_invest_ll_time_three.setVisibility(View.VISIBLE);
				}
			} else if (selectType == SelectType.TIMEMIN) {     // 单选框选择
				investTimeMinP = dialog.getSelectPosition();
				// The position indexes auto_invest_month, the same array the opener loaded, so the
				// shown text matches the pick.
				viewHolder.auto_invest_tv_time_min.setText(getResources().getStringArray(R.array.auto_invest_month)[investTimeMinP]);
			}else if(selectType == SelectType.TIMEMAX){                     // 单选框选择
				investTimeMaxP = dialog.getSelectPosition();
				viewHolder.auto_invest_tv_time_max.setText(getResources().getStringArray(R.array.auto_invest_month)[investTimeMaxP]);
			}
			else if (selectType == SelectType.TIMEMINDAY) {     // 单选框选择
				investTimeDayMinP = dialog.getSelectPosition();
				viewHolder.auto_invest_tv_timeday_min.setText(getResources().getStringArray(R.array.auto_invest_day)[investTimeDayMinP]);
			}else if(selectType == SelectType.TIMEMAXDAY){                     // 单选框选择
				investTimeDayMaxP = dialog.getSelectPosition();
				viewHolder.auto_invest_tv_timeday_max.setText(getResources().getStringArray(R.array.auto_invest_day)[investTimeDayMaxP]);
			}
			else if (selectType == SelectType.APR) { // 年利率方式选择
				// Picking any rate zeroes investApr at once, so a rate typed earlier is not sent.
				investAprP = dialog.getSelectPosition();
				if (investAprP == 0) {
					investApr = 0;
					viewHolder.auto_invest_tv_apr.setText(getResources().getStringArray(R.array.auto_invest_apr_type)[0]);
					viewHolder.auto_invest_rl_apr_one.setVisibility(View.VISIBLE);
					viewHolder.auto_invest_ll_apr_two.setVisibility(View.GONE);
				} else if (investAprP == 1) {
					viewHolder.auto_invest_et_apr.setFocusable(true);
					viewHolder.auto_invest_et_apr.requestFocus();
					viewHolder.auto_invest_et_apr.setSelection(viewHolder.auto_invest_et_apr.getText().toString().length());
					viewHolder.auto_invest_rl_apr_one.setVisibility(View.GONE);
					viewHolder.auto_invest_ll_apr_two.setVisibility(View.VISIBLE);
				}
			}
			dialog.dismiss();
		}
	};

	/**
	 * 设置当前初始显示
	 */
	private void setView(){
		// Copies the saved rule into fields and picks which panels to show. Saved limits are
		// one-based, so a limit of 0 becomes position -1. That position only survives when its
		// unit is unticked, and saveAuto then sends 0 for it.
		investMoneyP = bean.getTenderStyle();
		investApr = bean.getAprDown();
		investMoneyMax = bean.getMax();
		investMoneyMin = bean.getMin();
		investTimeMinP = bean.getTimelimitDown() - 1;
		investTimeMaxP = bean.getTimelimitUp() - 1;
		investTimeDayMinP = bean.getTimelimitDayDown() - 1;
		investTimeDayMaxP = bean.getTimelimitDayUp() - 1;

		investMoney = bean.getMoney();
		if(bean.getTenderStyle() == 1){
			viewHolder.auto_invest_tv_money.setText(getResources().getStringArray(R.array.auto_invest_money_type)[0]);
			viewHolder.auto_invest_rl_money_one.setVisibility(View.VISIBLE);
			viewHolder.auto_invest_ll_money_two.setVisibility(View.GONE);
			viewHolder.auto_invest_ll_money_thrid.setVisibility(View.GONE);
		}
		else if(bean.getTenderStyle() == 2){
			viewHolder.auto_invest_et_money.setText(""+investMoney);
			viewHolder.auto_invest_rl_money_one.setVisibility(View.GONE);
			viewHolder.auto_invest_ll_money_two.setVisibility(View.VISIBLE);
			viewHolder.auto_invest_ll_money_thrid.setVisibility(View.GONE);
		}else if(bean.getTenderStyle() == 3){
			viewHolder.auto_invest_et_money_max.setText(""+investMoneyMax);
			viewHolder.auto_invest_et_money_min.setText(""+investMoneyMin);
			viewHolder.auto_invest_rl_money_one.setVisibility(View.GONE);
			viewHolder.auto_invest_ll_money_two.setVisibility(View.GONE);
			viewHolder.auto_invest_ll_money_thrid.setVisibility(View.VISIBLE);
		}
		// A saved minimum rate of 0 is read as any rate (mode 0). Any other value shows mode 1
		// with the rate typed in, e.g. 8.5 shows "8.5".
		if(bean.getAprDown()==0){
			investApr = 0;
			investAprP = 0 ;
			viewHolder.auto_invest_tv_apr.setText(getResources().getStringArray(R.array.auto_invest_apr_type)[0]);
			viewHolder.auto_invest_rl_apr_one.setVisibility(View.VISIBLE);
			viewHolder.auto_invest_ll_apr_two.setVisibility(View.GONE);
		}else{
			investAprP = 1;
			viewHolder.auto_invest_rl_apr_one.setVisibility(View.GONE);
			viewHolder.auto_invest_ll_apr_two.setVisibility(View.VISIBLE);
			viewHolder.auto_invest_et_apr.setText(""+bean.getAprDown());
		}
		// Term mode is 1 when either the month or the day upper limit is nonzero. Each unit's box
		// is ticked only when its own upper limit is nonzero, and its texts show the saved numbers
		// rather than array entries.
		if(bean.getTimelimitUp()==0&&bean.getTimelimitDayUp()==0){
			investTimeP = 0;
			viewHolder.auto_invest_tv_time.setText(getResources().getStringArray(R.array.auto_invest_time_type)[0]);
			viewHolder.auto_invest_rl_time_one.setVisibility(View.VISIBLE);
			viewHolder.auto_invest_ll_time_two.setVisibility(View.GONE);
			viewHolder.auto_invest_ll_time_three.setVisibility(View.GONE);
		}else{
			investTimeP = 1;
			viewHolder.auto_invest_rl_time_one.setVisibility(View.GONE);
			viewHolder.auto_invest_ll_time_two.setVisibility(View.VISIBLE);
			viewHolder.auto_invest_ll_time_three.setVisibility(View.VISIBLE);
			if(bean.getTimelimitUp()==0){
				viewHolder.auto_invest_cb_month.setChecked(false);
			}else{
				viewHolder.auto_invest_cb_month.setChecked(true);
				viewHolder.auto_invest_tv_time_max.setText(""+bean.getTimelimitUp());
				viewHolder.auto_invest_tv_time_min.setText(""+bean.getTimelimitDown());
			}
			if(bean.getTimelimitDayUp()==0){
				viewHolder.auto_invest_cb_day.setChecked(false);
			}else{
				viewHolder.auto_invest_cb_day.setChecked(true);
				viewHolder.auto_invest_tv_timeday_max.setText(String.valueOf(bean.getTimelimitDayUp()));
				viewHolder.auto_invest_tv_timeday_min.setText(String.valueOf(bean.getTimelimitDayDown()));
			}
		}
		// Style is matched by substring, so a saved "1,3" ticks boxes two and third. The
		// code-to-box mapping mirrors the one in the commit handler.
		if(bean.getStyle().indexOf("1")>=0){
			viewHolder.auto_invest_cb_two.setChecked(true);
		}if(bean.getStyle().indexOf("2")>=0){
			viewHolder.auto_invest_cb_one.setChecked(true);
		}if(bean.getStyle().indexOf("3")>=0){
			viewHolder.auto_invest_cb_third.setChecked(true);
		}if(bean.getStyle().indexOf("8")>=0){
			viewHolder.auto_invest_cb_four.setChecked(true);
		}
	}

	/**
	 * 保存数据
	 */
	private void saveAuto(){
		// Always sends enable true. Max, min and money are sent from the fields whatever the money
		// mode, so values loaded in setView go back unchanged for modes that do not use them.
		SAutoInvestBean bean = new SAutoInvestBean();
		bean.setEnable(true);
		bean.setAprDown(investApr);
		bean.setMax(investMoneyMax);
		bean.setMin(investMoneyMin);
		if(investTimeP == 0){
			bean.setTimelimitDown(0);
			bean.setTimelimitUp(0);
			bean.setTimelimitDayDown(0);
			bean.setTimelimitDayUp(0);
		}else{
			boolean isCbMonth = viewHolder.auto_invest_cb_month.isChecked();
			boolean isCbDay = viewHolder.auto_invest_cb_day.isChecked();

			// Positions go back to one-based values, e.g. position 2 is sent as 3; an unticked
			// unit sends 0 for both ends.
			bean.setTimelimitDown(isCbMonth?investTimeMinP + 1:0);
			bean.setTimelimitUp(isCbMonth?investTimeMaxP + 1:0);
			bean.setTimelimitDayDown(isCbDay?investTimeDayMinP + 1:0);
			bean.setTimelimitDayUp(isCbDay?investTimeDayMaxP + 1:0);
		}
		bean.setMoney(investMoney);
		bean.setTenderStyle(investMoneyP);
		// The length check keeps substring from getting an end index of -1 on an empty buffer.
		if(style.toString().length()!=0){
			bean.setStyle(style.toString().substring(0, style.length() - 1));
		}
		// When the reply's data arrives, the activity holding this fragment is popped and a
		// success toast is shown.
		NetUtils.send("invest/autoTender.html", bean, new EasyRequset(getActivity()){
			@Override
			protected void onData(JSONObject data) throws JSONException {
				ActivityUtils.pop(AutoInvestUpdateFrag.this.getActivity());
				AppTools.toast(getString(R.string.auto_invest_toast11));
			}
		});
	}

	/**
	 * 从服务器加载自动投标设置
	 */
	private void initAuto(){
		// Requests the saved rule with a token bean, maps the reply JSON onto RAutoInvestBean with
		// Gson and reruns setView. If this runs after bindEvent, setView's setChecked calls reach
		// the checkbox listeners, which reset the hints and may clear the range texts.
		STokenBean bean = new STokenBean();
		NetUtils.send("invest/autoTenderDetail.html", bean,new EasyRequset(getActivity()){
			@Override
			protected void onData(JSONObject data) throws JSONException {
				Gson gson = new Gson();
				AutoInvestUpdateFrag.this.bean = gson.fromJson(data.toString(),RAutoInvestBean.class);
				AutoInvestUpdateFrag.this.setView();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Tells which field the shared dialog is filling: TIMEMIN and TIMEMAX are the month ends, and
	 * TIMEMINDAY and TIMEMAXDAY are the day ends.
	 */
	private enum SelectType {
		MONEY, TIME, TIMEMIN,TIMEMAX, APR,TIMEMINDAY,TIMEMAXDAY
	}

}
