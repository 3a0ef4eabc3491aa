/*
 * Keeps four parallel lists of province and city names and codes, read once from an asset JSON
 * file. initProvinceDatas must run before the getters, which look up by province position and by
 * city position within that province. A read or parse failure leaves loaded false, so the next
 * call tries again.
 */
package com.rd.app.utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市数据: 从 assets/province_data.json 读出省、市的名称和编码, 只读一次。
 * 文件格式: [{"name":省名,"code":省编码,"cities":[{"name":市名,"code":市编码},…]},…]
 */
public class InitProvinceDatas {

	private static final String FILE = "province_data.json";

	private static InitProvinceDatas instance;

	/** 省名、省编码 */
	private List<String> provinceNames = new ArrayList<String>();
	private List<String> provinceCodes = new ArrayList<String>();
	/** 每个省的市名、市编码, 下标同省 */
	private List<List<String>> cityNames = new ArrayList<List<String>>();
	private List<List<String>> cityCodes = new ArrayList<List<String>>();

	/**
	 * Set only after the whole file has parsed.
	 */
	private boolean loaded;

	public static synchronized InitProvinceDatas getInstance() {
		if (instance == null) {
			instance = new InitProvinceDatas();
		}
		return instance;
	}

	/**
	 * 读入省市数据; 已读过则直接返回。
	 */
	public synchronized void initProvinceDatas(Context context) {
		if (loaded) {
			return;
		}
		// Clearing first throws away provinces left by an earlier attempt that failed part way.
		provinceNames.clear();
		provinceCodes.clear();
		cityNames.clear();
		cityCodes.clear();
		try {
			InputStream in = context.getAssets().open(FILE);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads until read returns -1, gathering the whole asset before parsing.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			// A missing name, code or cities key throws a JSONException and stops the load.
			JSONArray provinces = new JSONArray(out.toString("UTF-8"));
			for (int i = 0; i < provinces.length(); i++) {
				JSONObject p = provinces.getJSONObject(i);
				provinceNames.add(p.getString("name"));
				provinceCodes.add(p.getString("code"));
				List<String> names = new ArrayList<String>();
				List<String> codes = new ArrayList<String>();
				JSONArray cities = p.getJSONArray("cities");
				for (int j = 0; j < cities.length(); j++) {
					JSONObject c = cities.getJSONObject(j);
					names.add(c.getString("name"));
					codes.add(c.getString("code"));
				}
				cityNames.add(names);
				cityCodes.add(codes);
			}
			loaded = true;
		} catch (IOException e) {
			// After a failure the lists can hold the provinces read before the bad entry. loaded
			// stays false, so the next call clears and reads again.
			Log.e("InitProvinceDatas", "读取省市数据失败", e);
		} catch (JSONException e) {
			Log.e("InitProvinceDatas", "省市数据格式错误", e);
		}
	}

	/** 所有省名 */
	public List<String> getProvinceNames() {
		// Returns the list itself, so a later reload clears and refills the same list callers
		// hold.
		return provinceNames;
	}

	public String getProvinceCode(int province) {
		// The position matches getProvinceNames. A position out of range throws
		// IndexOutOfBoundsException.
		return provinceCodes.get(province);
	}

	/** 某省的市名 */
	public List<String> getCityNames(int province) {
		return cityNames.get(province);
	}

	public String getCityCode(int province, int city) {
		// getCityCode(0, 2) is the code of the third city of the first province.
		return cityCodes.get(province).get(city);
	}
}
