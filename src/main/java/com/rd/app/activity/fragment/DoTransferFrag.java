/*
 * Starts a debt transfer. The tender's remaining principal and the allowed discount-rate range
 * come from the Intent; the amount is pre-filled with the full remainder and the rate with the
 * lower bound. One TextWatcher on both fields calls updatePrice, which recomputes the price and
 * the plus/minus icon states. The step buttons go through changeDiscount, whose setText fires that
 * same watcher. submit validates name, amount, rate and the agreement box before posting.
 * buildBean is shared with the protocol preview, so both send the current field values.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.bean.s.SAddBondBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.MathUtils;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Do_transfer;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发起债权转让: 债权名称, 转让本金 (不超过剩余本金), 折让率 (在 bond_apr_l ~ bond_apr_h 之间, 加减按
 * 0.1%), 转让价格 = 转让本金 × (1 - 折让率); 同意协议后提交 bond/addBond.html, 成功后带 RESULT_OK 返回。
 */
public class DoTransferFrag extends BasicFragment<Do_transfer> {

	/**
	 * Rate change per plus/minus tap, in percent points.
	 */
	private static final double STEP = 0.1;

	private double aprH;
	private double aprL;
	private double remainMoney;
	private int kfid;
	private int type;
	private int borrowTenderId;
	private int borrowId;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Intent intent = getActivity().getIntent();
		aprH = intent.getDoubleExtra("bond_apr_h", 0);
		aprL = intent.getDoubleExtra("bond_apr_l", 0);
		// Keeps the range from being inverted, so the clamp in changeDiscount still works. For
		// example, h 5 and l 8 both become 8.
		if (aprH < aprL) {
			aprH = aprL;
		}
		remainMoney = intent.getDoubleExtra("remain_money", 0);
		kfid = intent.getIntExtra("kfid", 0);
		type = intent.getIntExtra("type", 0);
		borrowTenderId = intent.getIntExtra("borrow_tender_id", 0);
		// borrow_id falls back to the "id" extra, then to 0.
		borrowId = intent.getIntExtra("borrow_id", intent.getIntExtra("id", 0));

		setHeader(true, getString(R.string.bond_transfer), null);
		viewHolder.debt_old_price_tv.setText(MathUtils.getNumberString(remainMoney));
		viewHolder.transfer_amount_et.setText(plain(remainMoney));
		viewHolder.transfer_discount_et.setText(plain(aprL));
		viewHolder.transfer_discount_et.setHint(plain(aprL) + "~" + plain(aprH));
		bindEvent();
		// The setText calls above run before the watcher is added, so this explicit call computes
		// the first price and icon states.
		updatePrice();
	}

	private void bindEvent() {
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Fires for either field, so the price always uses both current texts.
				updatePrice();
			}
		};
		viewHolder.transfer_amount_et.addTextChangedListener(watcher);
		viewHolder.transfer_discount_et.addTextChangedListener(watcher);
		viewHolder.minus_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeDiscount(-STEP);
			}
		});
		viewHolder.plus_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeDiscount(STEP);
			}
		});
		viewHolder.transfer_protocol.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("title", getString(R.string.transfer_protocol));
				intent.putExtra("url", NetUtils.setWebUrl("bond/bondSellProtocolPreview.html", buildBean()));
				ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
			}
		});
		viewHolder.commit_to_transfer_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/** 转让价格随本金、折让率变化 */
	private void updatePrice() {
		double amount = parse(viewHolder.transfer_amount_et.getText().toString());
		double discount = parse(viewHolder.transfer_discount_et.getText().toString());
		viewHolder.debt_price.setText(MathUtils.getNumberString(price(amount, discount)));
		// The minus icon shows as active only above aprL, and the plus icon only below aprH.
		viewHolder.minus_iv.setImageResource(discount > aprL ? R.drawable.zr_minus_clicked : R.drawable.zr_minus_unclicked);
		viewHolder.plus_iv.setImageResource(discount < aprH ? R.drawable.zr_plus_clicked : R.drawable.zr_plus_unclicked);
	}

	private void changeDiscount(double delta) {
		String text = viewHolder.transfer_discount_et.getText().toString();
		// An empty field starts stepping from aprL. Unparsable text parses to 0 and is then
		// clamped up to aprL.
		double discount = AppTools.checkStringNoNull(text) ? parse(text) : aprL;
		// Rounding to two decimals removes double drift. For example, 0.1 + 0.2 gives
		// 0.30000000000000004, which becomes 0.3.
		discount = BigDecimal.valueOf(discount + delta).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		// Clamps into the range. With bounds 5 and 8, 7.95 + 0.1 = 8.05 becomes 8.
		discount = Math.max(aprL, Math.min(aprH, discount));
		String value = plain(discount);
		viewHolder.transfer_discount_et.setText(value);
		// Puts the cursor after the new text.
		viewHolder.transfer_discount_et.setSelection(value.length());
	}

	private void submit() {
		String name = viewHolder.debt_name_et.getText().toString().trim();
		if (name.length() == 0) {
			AppTools.toast("请输入债权名称");
			return;
		}
		String amountText = viewHolder.transfer_amount_et.getText().toString();
		double amount = parse(amountText);
		// parse returns 0 for empty or invalid text, so those inputs are rejected here as well.
		if (amount <= 0) {
			AppTools.toast("请输入转让本金");
			return;
		}
		if (amount > remainMoney) {
			AppTools.toast("转让本金不能超过" + MathUtils.getNumberString(remainMoney) + "元");
			return;
		}
		String discountText = viewHolder.transfer_discount_et.getText().toString();
		if (!AppTools.checkStringNoNull(discountText)) {
			AppTools.toast("请输入折让率");
			return;
		}
		double discount = parse(discountText);
		// The rate must lie in the inclusive range aprL to aprH.
		if (discount < aprL || discount > aprH) {
			AppTools.toast("折让率须在" + plain(aprL) + "%~" + plain(aprH) + "%之间");
			return;
		}
		if (!viewHolder.register_ck_agreement.isChecked()) {
			AppTools.toast("请先阅读并同意" + getString(R.string.transfer_protocol));
			return;
		}
		// The button is disabled before sending and is also handed to EasyRequset.
		viewHolder.commit_to_transfer_btn.setClickable(false);
		NetUtils.send("bond/addBond.html", buildBean(), new EasyRequset(getActivity(), viewHolder.commit_to_transfer_btn) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				AppTools.toast("转让申请已提交");
				ActivityUtils.pop(getActivity(), new Intent());
			}
		});
	}

	/** 发起转让与协议预览共用的参数 */
	private SAddBondBean buildBean() {
		SAddBondBean bean = new SAddBondBean();
		bean.setBorrow_tender_id(borrowTenderId);
		bean.setBorrow_id(borrowId);
		bean.setKfid(kfid);
		bean.setType(type);
		bean.setBond_name(viewHolder.debt_name_et.getText().toString().trim());
		bean.setBond_money(parse(viewHolder.transfer_amount_et.getText().toString()));
		bean.setBond_apr(parse(viewHolder.transfer_discount_et.getText().toString()));
		return bean;
	}

	private static double price(double amount, double discount) {
		// Price = amount × (100 − rate) / 100, rounded half-up to cents. For example, 1000 at 2.5
		// gives 975.00.
		return BigDecimal.valueOf(amount * (100 - discount) / 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	private static double parse(String text) {
		try {
			// Trims before parsing, and any RuntimeException during parsing yields 0.
			return Double.parseDouble(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** 1000.0 → "1000", 0.5 → "0.5" */
	private static String plain(double d) {
		// Rounds half-up to two decimals before formatting, so 7.999 is formatted as 8.0.
		return AppTools.scienceTurnNum(BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
	}
}
