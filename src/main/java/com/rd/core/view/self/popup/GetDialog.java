package com.rd.core.view.self.popup;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.app.utils.AppTools;
import com.rd.yangjs.R;

/**
 * 对话框: the dialogs the pages build. Each method builds the dialog and returns it unshown; the
 * caller shows it. The ok/take-photo/album listeners are the caller's: they dismiss the dialog
 * themselves. The cancel buttons built here dismiss it.
 */
public class GetDialog {

	/** The input of the last getInputDialog; the caller reads and clears it. */
	public EditText et_input;

	public GetDialog() {
	}

	/**
	 * 提示框 titled "提示": msg, a 确定 button calling ok, and a 取消 button when showCancel.
	 */
	public Dialog getHintDialog(Context context, View.OnClickListener ok, String msg, boolean showCancel) {
		return getHintDialog(context, context.getString(R.string.hint_dialog), ok, msg, showCancel);
	}

	/**
	 * 提示框 with its own title: title, msg, a 确定 button calling ok, and a 取消 button when
	 * showCancel.
	 */
	public Dialog getHintDialog(Context context, String title, View.OnClickListener ok, String msg, boolean showCancel) {
		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
		TextView tvTitle = (TextView) view.findViewById(R.id.dialog_tv_title);
		TextView tvHint = (TextView) view.findViewById(R.id.dialog_tv_hint);
		TextView btnEnsure = (TextView) view.findViewById(R.id.dialog_btn_ensure);
		TextView btnCancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);
		tvTitle.setText(title);
		tvHint.setText(msg);
		btnEnsure.setOnClickListener(ok);
		if (showCancel) {
			btnCancel.setVisibility(View.VISIBLE);
			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		} else {
			btnCancel.setVisibility(View.GONE);
		}
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		setWidth(dialog, context, Gravity.CENTER, 0.8f);
		return dialog;
	}

	/**
	 * 输入框: title (may be styled), an input with the hint, 取消 calling cancel and 确定 calling
	 * ok. isPassword hides the typed text; isNumber uses the number input (dialog_et_mb_input)
	 * instead of the text one. The input used is left in et_input.
	 */
	public Dialog getInputDialog(Context context, View.OnClickListener cancel, View.OnClickListener ok,
			CharSequence title, String hint, boolean isPassword, boolean isNumber) {
		Dialog dialog = new Dialog(context, R.style.CustomDialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_et, null);
		TextView tvTitle = (TextView) view.findViewById(R.id.dialog_tv_title);
		EditText etText = (EditText) view.findViewById(R.id.dialog_et_input);
		EditText etNumber = (EditText) view.findViewById(R.id.dialog_et_mb_input);
		tvTitle.setText(title);
		if (isNumber) {
			et_input = etNumber;
			etText.setVisibility(View.GONE);
		} else {
			et_input = etText;
			etNumber.setVisibility(View.GONE);
		}
		et_input.setVisibility(View.VISIBLE);
		et_input.setHint(hint);
		int type = isNumber ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
		if (isPassword) {
			type |= isNumber ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD;
		}
		et_input.setInputType(type);
		view.findViewById(R.id.dialog_btn_cancel).setOnClickListener(cancel);
		view.findViewById(R.id.dialog_btn_ensure).setOnClickListener(ok);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);
		setWidth(dialog, context, Gravity.CENTER, 0.8f);
		return dialog;
	}

	/**
	 * 设置头像: 拍照 calls takePhoto, 从相册选择 calls album, 取消 dismisses. Shown at the bottom.
	 */
	public Dialog getPhotoDialog(Context context, View.OnClickListener takePhoto, View.OnClickListener album) {
		final Dialog dialog = new Dialog(context, R.style.dialogStyle);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
		view.findViewById(R.id.dialog_tv_take_photo).setOnClickListener(takePhoto);
		view.findViewById(R.id.dialog_tv_album).setOnClickListener(album);
		view.findViewById(R.id.dialog_tv_cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		setWidth(dialog, context, Gravity.BOTTOM, 1f);
		return dialog;
	}

	/**
	 * 单选框 over values; 确定 calls ok (which reads getSelectPosition and dismisses), 取消
	 * dismisses.
	 */
	public SingleSelectDialog getSingleSelectDialog(Context context, View.OnClickListener ok, String[] values) {
		return new SingleSelectDialog(context, ok, values);
	}

	/**
	 * 收益计算器: the money typed gives the expected earnings at apr % over timeLimit (days when
	 * isDay, else months) with repayment style (AppTools.calculate).
	 */
	public Dialog getCalculateDialog(Context context, final String apr, final String timeLimit, final int style,
			final boolean isDay) {
		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_calculate, null);
		final EditText etMoney = (EditText) view.findViewById(R.id.dialog_et_money);
		final TextView tvEarn = (TextView) view.findViewById(R.id.dialog_tv_earn);
		TextView tvTime = (TextView) view.findViewById(R.id.dialog_tv_time);
		TextView tvUnit = (TextView) view.findViewById(R.id.dialog_tv_unit);
		TextView tvTag = (TextView) view.findViewById(R.id.dialog_tv_tag);
		ImageView ivClose = (ImageView) view.findViewById(R.id.dialog_iv_close);

		tvTime.setText(timeLimit);
		tvUnit.setText(isDay ? "天" : "个月");
		tvTag.setText(context.getString(R.string.calculate_apr) + AppTools.doubleFormat(apr) + "%  "
				+ context.getString(R.string.calculate_repayment) + styleName(style, isDay));
		tvEarn.setText(AppTools.doubleFormat(0d));
		etMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				tvEarn.setText(AppTools.calculate(apr, timeLimit, s.toString(), style, isDay));
			}
		});
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		setWidth(dialog, context, Gravity.CENTER, 0.9f);
		return dialog;
	}

	/** 还款方式 of a style code (see AppTools.calculate). */
	private static String styleName(int style, boolean isDay) {
		switch (style) {
		case 1:
			return "等额本息";
		case 2:
			return "一次性还款";
		case 3:
			return "每月还息到期还本";
		case 8:
			return "一次性还本付息";
		default:
			return isDay ? "一次性还本付息" : "按月付息";
		}
	}

	/** Width as a share of the screen, placed by gravity. */
	static void setWidth(Dialog dialog, Context context, int gravity, float share) {
		Window window = dialog.getWindow();
		if (window == null) {
			return;
		}
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * share);
		lp.gravity = gravity;
		window.setAttributes(lp);
	}
}
