package com.rd.core.view.self.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rd.yangjs.R;

/**
 * 提示框 (layout dia_hint): a title, a message, a confirm button whose text and action the page
 * gives, and a 取消 button that cancels the dialog (so an OnCancelListener hears it too).
 */
public class AppDialog extends Dialog {

	private final TextView tvTitle;
	private final TextView tvHint;
	private final TextView tvCancel;
	private final TextView tvEnsure;

	public AppDialog(Context context, int themeResId) {
		super(context, themeResId);
		View view = LayoutInflater.from(context).inflate(R.layout.dia_hint, null);
		tvTitle = (TextView) view.findViewById(R.id.dia_tv_title);
		tvHint = (TextView) view.findViewById(R.id.dia_tv_hint);
		tvCancel = (TextView) view.findViewById(R.id.dia_tv_cancel);
		tvEnsure = (TextView) view.findViewById(R.id.dia_tv_ensure);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		setContentView(view);
		GetDialog.setWidth(this, context, Gravity.CENTER, 0.8f);
	}

	/** The confirm button: its text and what a tap does (the listener dismisses). */
	public void setDialogEnsuereListener(View.OnClickListener listener, String text) {
		tvEnsure.setText(text);
		tvEnsure.setOnClickListener(listener);
	}

	public void setDialogTitle(String title) {
		tvTitle.setText(title);
	}

	public void setDialogHint(String hint) {
		tvHint.setText(hint);
	}

	/** Shows or hides the 取消 button. */
	public void setDialogCancelShow(boolean show) {
		tvCancel.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
