/*
 * Lists financial records grouped under month headers. Each row shows name, money, time and target
 * username, and a header appears only on the first row of its year and month. getView calls
 * getDateForPosition for the row, then getPositionForDate to check whether this row is that first
 * match.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RFinancialRecord;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.MathUtils;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Item_financial_record;

import java.util.List;

public class FinancialRecordAdapter extends BaseAdapter {

	private Context context;
	private List<RFinancialRecord> list;
	
	public FinancialRecordAdapter (Context context, List<RFinancialRecord> list) {
		this.context = context;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public RFinancialRecord getItem(int position) {
		return list.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_financial_record viewHolder = null;
		if (convertView == null) {
			viewHolder = ReflectUtils.injectViewHolder(Item_financial_record.class, LayoutInflater.from(context), null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Item_financial_record)convertView.getTag();
		}
		
		RFinancialRecord record = getItem(position);
		
		// The header fills year and month from date[0] and date[1]. Each month gets only one
		// header if its records sit next to each other in the list.
		String[] date = getDateForPosition(position);
		if (position == getPositionForDate(date)) {
			viewHolder.time_category_tv.setVisibility(View.VISIBLE);
			viewHolder.time_category_tv.setText(String.format(context.getString(R.string.time_category_string), date[0], date[1]));
		}else {
			viewHolder.time_category_tv.setVisibility(View.GONE);
		}
		
		
		viewHolder.name_tv.setText(record.getName());
		viewHolder.money_tv.setText(MathUtils.getNumberString(record.getMoney()));
		// addtime is a string of seconds: Long.parseLong fails on non-numeric text, and the value
		// is scaled by 1000 to milliseconds.
		viewHolder.time_tv.setText(AppTools.timestampTotime(Long.parseLong(record.getAddtime()) * 1000l, "yyyy-MM-dd HH:mm:ss"));
		viewHolder.to_username_tv.setText(record.getTo_username());
		
		return convertView;
	}
	
	//得到要进行展示的日期  
    public String[] getDateForPosition(int position) {  
    	RFinancialRecord bean = getItem(position);
    	
        // The formatted text is yyyy-MM-dd HH:mm:ss; splitting on the space and then on hyphens
        // returns three parts: year, month and day.
        String date = AppTools.timestampTotime(Long.parseLong(bean.getAddtime()) * 1000l, "yyyy-MM-dd HH:mm:ss");
        return date.split(" ")[0].split("-");  
    } 
    
    
    /**
     * Returns the first row whose year and month match date, or -1; the day is ignored. Months
     * A, A, B give headers at rows 0 and 2.
     */
    public int getPositionForDate(String[] date) {  
        // Scans from row 0 on every call and parses each row's date again until it finds a match.
        for (int i = 0; i < getCount(); i++) {  
            String[] rowDate = getDateForPosition(i);  
            if (rowDate[0].equals(date[0]) && rowDate[1].equals(date[1])) {  
                return i;  
            }  
        }  
        return -1;  
    } 

}
