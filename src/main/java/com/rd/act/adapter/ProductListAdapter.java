/*
 * Lists investable products and keeps a countdown running once a second. The constructor starts a
 * Timer whose task counts down each positive leftTime in the shared beans on the timer's thread.
 * It then posts notifyDataSetChanged to the main thread so getView redraws. getView styles each
 * row by how sold the product is, its status and whether it has opened yet. stopTime must be
 * called to end the timer thread.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RInvestBean;
import com.rd.app.custom.MyApplication;
import com.rd.app.utils.AppTools;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Item_productlist;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ProductListAdapter extends BaseAdapter {

	private List<RInvestBean> list;

	private Context mContext;

	/**
	 * Created only in the constructor; once cancelled by stopTime it cannot be scheduled again.
	 */
	private Timer timer;

	public ProductListAdapter(Context context, List<RInvestBean> list) {
		this.list = list;
		this.mContext = context;
		// Ticks start at once and then repeat every 1000 ms, until stopTime, when the list's view goes.
		startTime();
	}

	private void startTime() {
		timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				// This loop runs on the timer's thread and changes the same beans that getView
				// reads on the main thread.
				for (int i = 0; i < list.size(); i++) {
					// Only positive values are counted down, so a countdown stops at 0 and the
					// -100 sentinel is left alone.
					if (list.get(i).leftTime > 0) {
						list.get(i).leftTime -= 1;
					}
				}

				// notifyDataSetChanged must run on the main thread, hence the post through the
				// application's handler.
				MyApplication.getInstance().getMainThreadHandler().post(new Runnable() {
					@Override
					public void run() {
						notifyDataSetChanged();
					}
				});

			}
		}, 0, 1 * 1000);
	}

	public void stopTime() {
		// Cancelling stops future runs; a run already in progress may still post one last refresh.
		timer.cancel();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_productlist viewHolder;
		if (convertView == null) {
			viewHolder = ReflectUtils.injectViewHolder(Item_productlist.class, LayoutInflater.from(mContext), null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Item_productlist) convertView.getTag();
		}

		RInvestBean bean = list.get(position);

		// 产品名称
		viewHolder.productlist_tv_title.setText(bean.getName());

		// The image is hidden first so a recycled row loses any earlier tag; the branches below
		// show it again where needed.
		viewHolder.productlist_iv.setVisibility(View.GONE);
		// scales is a percent sold; a category 1 product below 100 gets the beginner tag and its
		// own background.
		if (bean.getCategory() == 1 && bean.getScales() <100) {
			viewHolder.productlist_iv.setVisibility(View.VISIBLE);
			viewHolder.productlist_iv.setImageResource(R.drawable.tag_xinshou);
			viewHolder.productlist_ll.setBackgroundResource(R.drawable.shape_productlist_newbg);
		} else {
			viewHolder.productlist_ll.setBackgroundColor(Color.WHITE);
		}

		viewHolder.productlist_tv_apr.setText(AppTools.doubleFormat(bean.getApr()));
		viewHolder.productlist_tv_timelimit.setText(String.valueOf(bean.getTime_limit()));

		if (bean.getBorrow_time_type() == 1) {
			viewHolder.productlist_tv_unit.setText("天");
		} else {
			viewHolder.productlist_tv_unit.setText("个月");
		}

		viewHolder.productlist_tv_min.setText(bean.getLowest_account());

		// Exactly 100 counts as sold out: the text turns grey, the progress bar is hidden and a
		// status stamp replaces the tag.
		if (bean.getScales() == 100) {
			viewHolder.productlist_iv.setVisibility(View.VISIBLE);
			viewHolder.productlist_ll_progress2.setVisibility(View.INVISIBLE);

			// Status 1 shows pic_yqg, 3, 6 and 7 share pic_hkz, 8 shows pic_yhk, and any other
			// status hides the image.
			switch (bean.getStatus()) {
				case 1:
					viewHolder.productlist_iv.setImageResource(R.drawable.pic_yqg);
					break;
				case 3:
				case 6:
				case 7:
					viewHolder.productlist_iv.setImageResource(R.drawable.pic_hkz);
					break;
				case 8: // 已回款
					viewHolder.productlist_iv.setImageResource(R.drawable.pic_yhk);
					break;
				default:
					viewHolder.productlist_iv.setVisibility(View.GONE);
					break;
			}
			viewHolder.productlist_tv_title.setTextColor(0xFF999999);
			viewHolder.productlist_tv_apr.setTextColor(0xFF999999);
			viewHolder.productlist_tv_percent.setTextColor(0xFF999999);
			viewHolder.productlist_tv_timelimit.setTextColor(0xFF999999);
			viewHolder.productlist_tv_unit.setTextColor(0xFF999999);
			viewHolder.productlist_ll_progress.setVisibility(View.GONE);
		} else {
			viewHolder.productlist_ll_progress2.setVisibility(View.GONE);
			viewHolder.productlist_tv_title.setTextColor(0xFF666666);
			viewHolder.productlist_tv_apr.setTextColor(0xFFF23030);
			viewHolder.productlist_tv_percent.setTextColor(0xFFF23030);
			viewHolder.productlist_tv_timelimit.setTextColor(0xFF666666);
			viewHolder.productlist_tv_unit.setTextColor(0xFF666666);
			viewHolder.productlist_ll_progress.setVisibility(View.VISIBLE);
			// 进度条
			viewHolder.productlist_pb.setProgress((int) bean.getScales());
			viewHolder.productlist_tv_progress.setText(bean.getScales() + "%");
		}

		// put_start_time is a numeric string compared with the server's time; a product that has
		// not opened yet and is not full shows the countdown instead of the progress bar and
		// stamp.
		if (Long.valueOf(bean.getPut_start_time()) > bean.getServer_now_time() && bean.getScales() < 100) {
			viewHolder.productlist_iv.setVisibility(View.VISIBLE);
			viewHolder.productlist_iv.setImageResource(R.drawable.pic_jjkb);
			viewHolder.productlist_tv_lefttime.setVisibility(View.VISIBLE);
			viewHolder.productlist_ll_progress.setVisibility(View.GONE);

			// -100 marks a countdown not yet set; the first bind stores the start time minus the
			// server time, and from then on only the timer changes it.
			if (bean.leftTime == -100) {
				bean.leftTime = Long.valueOf(bean.getPut_start_time()) - bean.getServer_now_time();
			}

			// leftTime is in seconds. Example: 90061 = 86400 + 3600 + 60 + 1, which shows 1 day, 1
			// hour, 1 minute and 1 second.
			long day = bean.leftTime / (60 * 60 * 24);
			long hour = bean.leftTime % (60 * 60 * 24) / (60 * 60);
			long minute = bean.leftTime % (60 * 60) / 60;
			long second = bean.leftTime % 60;

			viewHolder.productlist_tv_lefttime.setText("即将开标:" + day + "天" + hour + "时" + minute + "分" + second + "秒");

		} else {
			// Once the product has opened or is full, the countdown label is hidden.
			viewHolder.productlist_tv_lefttime.setVisibility(View.GONE);
		}

		return convertView;
	}

}
