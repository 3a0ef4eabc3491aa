package com.rd.app.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.rd.app.custom.MyApplication;
import com.rd.app.utils.AppTools;
import com.rd.yangjs.R;
import com.zenbevio.secure.async.BackgroundTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import library.PullToRefreshBase;

/**
 * 请求回调. The reply is {status, message, data}: onData gets data, on the main thread, only
 * when status is "1"; otherwise the message is toasted and onFail runs. An activity that is
 * finishing or destroyed gets no reply. A loading dialog shows while the request runs when
 * asked, and the view handed in (pull-to-refresh list, SwipeRefreshLayout or a button the
 * caller disabled) is released when it ends, before onData.
 */
public abstract class EasyRequset {

	protected Activity activity;

	private boolean isShow;

	private View view;

	private RefreshListener refreshListener;

	private Dialog loading;

	public EasyRequset() {
	}

	public EasyRequset(Activity activity) {
		this.activity = activity;
	}

	public EasyRequset(Activity activity, boolean isShow) {
		this.activity = activity;
		this.isShow = isShow;
	}

	public EasyRequset(Activity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	EasyRequset(Activity activity, boolean isShow, RefreshListener refreshListener) {
		this(activity, isShow);
		this.refreshListener = refreshListener;
	}

	protected abstract void onData(JSONObject data) throws JSONException;

	/** A request that brought no data: no reply, another status, or a reply that can't be read. */
	protected void onFail() {
	}

	/**
	 * Posts the params (a multipart form when upload) and answers on the main thread.
	 */
	void start(final String url, final Map<String, String> params, final boolean upload) {
		if (isShow && activity != null && !activity.isFinishing()) {
			loading = new Dialog(activity, R.style.CustomProgressDialog);
			loading.setContentView(R.layout.loading_dialog);
			loading.setCancelable(false);
			loading.show();
		}
		new BackgroundTask() {
			@Override
			protected Object doInBackground(Object... p) {
				try {
					return NetUtils.post(url, params, upload);
				} catch (IOException e) {
					return e;
				}
			}

			@Override
			protected void onPostExecute(Object result) {
				finish(result);
			}
		}.execute();
	}

	private void finish(Object result) {
		if (loading != null && loading.isShowing()) {
			loading.dismiss();
		}
		release();
		// A screen that has closed gets no reply.
		if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
			return;
		}
		if (result instanceof IOException) {
			onNetError();
			onFail();
			return;
		}
		try {
			JSONObject reply = new JSONObject((String) result);
			if ("1".equals(reply.optString("status"))) {
				JSONObject data = reply.optJSONObject("data");
				onData(data == null ? new JSONObject() : data);
			} else {
				AppTools.toast(reply.optString("message"));
				onFail();
			}
		} catch (JSONException e) {
			AppTools.toast(MyApplication.getInstance().getString(R.string.app_jsonerr));
			onFail();
		}
	}

	private void release() {
		if (view instanceof PullToRefreshBase) {
			((PullToRefreshBase<?>) view).onRefreshComplete();
		} else if (view instanceof SwipeRefreshLayout) {
			((SwipeRefreshLayout) view).setRefreshing(false);
		} else if (view != null) {
			view.setClickable(true);
		}
	}

	/** A retry dialog when the caller gave a retry hook, else a toast. */
	private void onNetError() {
		String msg = MyApplication.getInstance().getString(R.string.app_neterr);
		if (refreshListener == null || activity == null || activity.isFinishing()) {
			AppTools.toast(msg);
			return;
		}
		new AlertDialog.Builder(activity).setMessage(msg)
				.setPositiveButton(R.string.app_neterr1, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						refreshListener.refreshListener();
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}
}
