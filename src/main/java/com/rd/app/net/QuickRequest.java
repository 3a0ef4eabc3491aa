/*
 * Turns a successful reply's data object into an instance of T with Gson and passes it to
 * onDataBean. The class comes from the typed NetUtils.send, which sets it before the request
 * starts.
 */
package com.rd.app.net;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 请求回调: the reply's data parsed into T.
 */
public abstract class QuickRequest<T> extends EasyRequset {

	/**
	 * Set only by the typed NetUtils.send.
	 */
	private Class<T> type;

	public QuickRequest(Activity activity) {
		super(activity);
	}

	public QuickRequest(Activity activity, boolean isShow) {
		super(activity, isShow);
	}

	public QuickRequest(Activity activity, View view) {
		super(activity, view);
	}

	public QuickRequest(Activity activity, boolean isShow, RefreshListener refreshListener) {
		super(activity, isShow, refreshListener);
	}

	void setType(Class<T> type) {
		this.type = type;
	}

	@Override
	protected final void onData(JSONObject data) {
		// data is turned back into JSON text and parsed into type. onData is final, so subclasses
		// only write onDataBean.
		onDataBean(new Gson().fromJson(data.toString(), type));
	}

	protected abstract void onDataBean(T bean);
}
