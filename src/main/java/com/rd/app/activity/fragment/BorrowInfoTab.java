/*
 * Loads a borrow's uploaded pictures and stacks each one in a container as an optional caption
 * above an image. callHttp takes the endpoint from getPath and the request from getRequest. A
 * subclass can therefore point the same rendering at another endpoint and key, as
 * BondBorrowInfoTab does.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rd.app.bean.r.RBorrowUploadBean;
import com.rd.app.bean.s.SBorrowUploadBean;
import com.rd.app.cfg.AppConfig;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppUtils;
import com.rd.app.utils.ImageLoader;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Borrow_info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 了解项目 / 借款资料: the borrow's uploaded pictures (invest/borrowUploadList.html by uuid), one
 * under the other with its name.
 */
public class BorrowInfoTab extends BasicFragment<Borrow_info> {

	public static BorrowInfoTab newInstance(String uuid) {
		BorrowInfoTab fragment = new BorrowInfoTab();
		Bundle bundle = new Bundle();
		bundle.putString("uuid", uuid);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		callHttp();
	}

	/** 接口地址 */
	protected String getPath() {
		return AppUtils.API_BORROWUPLOAD;
	}

	/** 请求参数 */
	protected SBorrowUploadBean getRequest() {
		SBorrowUploadBean bean = new SBorrowUploadBean();
		bean.setUuid(getArguments().getString("uuid"));
		return bean;
	}

	private void callHttp() {
		NetUtils.send(getPath(), getRequest(), new EasyRequset(getActivity()) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				Gson gson = new Gson();
				JSONArray array = data.optJSONArray("upload_list");
				// Clearing first keeps a repeated response from doubling the list.
				viewHolder.image_container.removeAllViews();
				// A missing or empty upload_list shows the no-data text instead.
				if (array == null || array.length() == 0) {
					addText(getString(R.string.no_data));
					return;
				}
				for (int i = 0; i < array.length(); i++) {
					addImage(gson.fromJson(array.get(i).toString(), RBorrowUploadBean.class));
				}
			}
		});
	}

	private void addImage(RBorrowUploadBean bean) {
		if (bean.getName() != null) {
			addText(bean.getName());
		}
		ImageView image = new ImageView(getActivity());
		image.setAdjustViewBounds(true);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Turns 12dp into pixels; at a density of 2.0 that is 24px.
		lp.bottomMargin = (int) (12 * getResources().getDisplayMetrics().density);
		viewHolder.image_container.addView(image, lp);
		String url = bean.getImgUrl();
		// A relative path is joined to AppConfig.URL after one leading slash is dropped, so
		// /upload/a.jpg becomes AppConfig.URL followed by upload/a.jpg. Absolute and null URLs are
		// passed on unchanged.
		if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
			url = AppConfig.URL + (url.startsWith("/") ? url.substring(1) : url);
		}
		ImageLoader.getInstances(getActivity()).DisplayImage(url, image);
	}

	private void addText(String text) {
		TextView tv = new TextView(getActivity());
		tv.setText(text);
		tv.setTextColor(0xFF666666);
		// setTextSize(float) takes scaled pixels, so the caption follows the user's font scale.
		tv.setTextSize(14);
		tv.setPadding(0, 0, 0, (int) (6 * getResources().getDisplayMetrics().density));
		viewHolder.image_container.addView(tv);
	}
}
