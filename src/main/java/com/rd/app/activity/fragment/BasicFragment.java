package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.core.view.self.popup.GetDialog;
import com.rd.framework.activity.ActivityUtils;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

import java.io.Serializable;

/**
 * 页面基类: builds the view holder named by the type argument and drives the shared header.
 */
public class BasicFragment<T extends AbstractViewHolder> extends Fragment {

	protected T viewHolder;

	protected GetDialog dia = new GetDialog();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Class<T> cls = ReflectUtils.getTypeArgument(getClass());
		viewHolder = ReflectUtils.injectViewHolder(cls, inflater, container);
		return viewHolder.getRootView();
	}

	public T getViewHolder() {
		return viewHolder;
	}

	public void setHeader(boolean showBack, String title, String rightText) {
		setHeader(showBack, title, rightText, null);
	}

	/**
	 * Title, back button (finishes the activity) and right text button; a layout without the
	 * header views is left as it is.
	 */
	public void setHeader(boolean showBack, String title, String rightText, View.OnClickListener rightClick) {
		View root = viewHolder.getRootView();
		TextView tvTitle = (TextView) root.findViewById(R.id.actionbar_tv_title);
		if (tvTitle != null) {
			tvTitle.setText(title);
		}
		View left = root.findViewById(R.id.actionbar_ll_left);
		if (left != null) {
			left.setVisibility(showBack ? View.VISIBLE : View.GONE);
			left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityUtils.pop(getActivity());
				}
			});
		}
		View right = root.findViewById(R.id.actionbar_ll_right);
		TextView tvRight = (TextView) root.findViewById(R.id.actionbar_tv_right);
		boolean hasRight = rightText != null && rightText.length() > 0;
		if (right != null) {
			right.setVisibility(hasRight ? View.VISIBLE : View.GONE);
			right.setOnClickListener(rightClick);
		}
		if (tvRight != null) {
			tvRight.setVisibility(hasRight ? View.VISIBLE : View.GONE);
			tvRight.setText(rightText);
		}
	}

	/**
	 * Adds to the arguments; a new Bundle is set only while the fragment is not yet added.
	 */
	public void addArguments(String key, Serializable value) {
		Bundle args = getArguments();
		if (args == null) {
			args = new Bundle();
			if (!isAdded()) {
				setArguments(args);
			}
		}
		args.putSerializable(key, value);
	}
}
