/*
 * Lazily created singleton that stores beans as Gson JSON strings in the private "shared_info"
 * preferences of MyApplication, so MyApplication.onCreate must run before any call. A missing key
 * reads back as null, except in getIsFrist, which returns a fresh IsFristBean. setUserInfoBean
 * also keeps MyApplication.isLand in step with the stored user.
 */
package com.rd.app.custom;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.rd.app.bean.IsFristBean;
import com.rd.app.bean.r.RAccountBean;
import com.rd.app.bean.r.RUserInfoBean;

/**
 * 本地保存的信息, as JSON in SharedPreferences.
 */
public class SharedInfo {

	private static SharedInfo instance;

	private final Gson gson = new Gson();

	public static synchronized SharedInfo getInstance() {
		if (instance == null) {
			instance = new SharedInfo();
		}
		return instance;
	}

	public IsFristBean getIsFrist() {
		IsFristBean bean = get("is_frist", IsFristBean.class);
		return bean == null ? new IsFristBean() : bean;
	}

	public void setIsFrist(IsFristBean bean) {
		put("is_frist", bean);
	}

	public RUserInfoBean getUserInfoBean() {
		return get("user_info", RUserInfoBean.class);
	}

	/**
	 * null logs out. The login flag follows the stored user.
	 */
	public void setUserInfoBean(RUserInfoBean bean) {
		put("user_info", bean);
		MyApplication.getInstance().isLand = bean != null;
	}

	public void setAccountBean(RAccountBean bean) {
		put("account", bean);
	}

	private SharedPreferences sp() {
		return MyApplication.getInstance().getSharedPreferences("shared_info", Context.MODE_PRIVATE);
	}

	private <T> T get(String key, Class<T> cls) {
		String json = sp().getString(key, null);
		return json == null ? null : gson.fromJson(json, cls);
	}

	private void put(String key, Object bean) {
		// A null bean writes a null string, which SharedPreferences treats as removing the key, so
		// a later get returns null. commit writes synchronously.
		sp().edit().putString(key, bean == null ? null : gson.toJson(bean)).commit();
	}
}
