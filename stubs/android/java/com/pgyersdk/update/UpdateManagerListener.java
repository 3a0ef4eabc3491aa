/*
 * Stand-in for the Pgyer update SDK's listener (not the real library): the two callbacks the app
 * overrides and the two helpers it calls from them.
 */
package com.pgyersdk.update;

import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;

import com.pgyersdk.javabean.AppBean;

public abstract class UpdateManagerListener {

	public abstract void onUpdateAvailable(String result);

	public abstract void onNoUpdateAvailable();

	/** Reads the version facts from a JSON text like {"downloadURL":..,"versionName":..}; an unreadable text gives an empty bean. */
	public static AppBean getAppBeanFromString(String result) {
		AppBean bean = new AppBean();
		if (result == null) {
			return bean;
		}
		try {
			JSONObject json = new JSONObject(result);
			if (json.has("data") && json.optJSONObject("data") != null) {
				json = json.getJSONObject("data");
			}
			bean.setDownloadURL(json.optString("downloadURL", null));
			bean.setVersionName(json.optString("versionName", null));
			bean.setVersionCode(json.optString("versionCode", null));
			bean.setReleaseNote(json.optString("releaseNote", null));
		} catch (JSONException e) {
			// not a version text: the bean stays empty
		}
		return bean;
	}

	/** The stand-in downloads nothing (no update is ever offered). */
	public static void startDownloadTask(Activity activity, String downloadURL) {
	}
}
