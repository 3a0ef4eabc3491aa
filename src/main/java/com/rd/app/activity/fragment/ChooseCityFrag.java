/*
 * Two-column province/city picker backed by the InitProvinceDatas singleton. A province tap calls
 * showCities, which stores the index in province and refills the shared cities list behind
 * cityAdapter. A city tap calls chooseCity, which pairs that stored province index with the tapped
 * city index to build the result. The first province is shown on open when any exist, so the right
 * column matches province before a city can be tapped.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rd.app.utils.InitProvinceDatas;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_choose_city;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择所在地: 左列省、右列市。点省份换右列的市, 点市即以 RESULT_OK 返回,
 * extras "address" (显示用的"省 市"), "pcode" 省编码, "ccode" 市编码。
 */
public class ChooseCityFrag extends BasicFragment<Frag_choose_city> {

	private InitProvinceDatas datas;
	/**
	 * Index of the province whose cities fill the right column; chooseCity uses it for the name
	 * and both codes.
	 */
	private int province;
	private List<String> cities = new ArrayList<String>();
	private ArrayAdapter<String> cityAdapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, getString(R.string.bank_areas), null);
		datas = InitProvinceDatas.getInstance();
		// Loads the data before getProvinceNames is read below.
		datas.initProvinceDatas(getActivity());

		ListView provinceList = viewHolder.id_province;
		// Single choice mode with the activated layout lets setItemChecked in showCities highlight
		// the current province.
		provinceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		provinceList.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_activated_1, datas.getProvinceNames()));
		provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showCities(position);
			}
		});

		cityAdapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, cities);
		viewHolder.id_city.setAdapter(cityAdapter);
		viewHolder.id_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				chooseCity(position);
			}
		});

		if (datas.getProvinceNames().size() > 0) {
			showCities(0);
		}
	}

	/** 右列换成第 position 个省的市 */
	private void showCities(int position) {
		province = position;
		viewHolder.id_province.setItemChecked(position, true);
		// Cleared and refilled in place rather than replaced, because cityAdapter holds this same
		// list object.
		cities.clear();
		cities.addAll(datas.getCityNames(position));
		cityAdapter.notifyDataSetChanged();
	}

	private void chooseCity(int position) {
		String provinceName = datas.getProvinceNames().get(province);
		String cityName = cities.get(position);
		Intent intent = new Intent();
		// 直辖市省名与市名相同, 只显示一次
		intent.putExtra("address", provinceName.equals(cityName) ? cityName : provinceName + " " + cityName);
		intent.putExtra("pcode", datas.getProvinceCode(province));
		// The city code is looked up by the province index together with the city's index within
		// that province.
		intent.putExtra("ccode", datas.getCityCode(province, position));
		ActivityUtils.pop(getActivity(), intent);
	}
}
