/*
 * Lists messages with a title, HTML content, a time and an unread dot. When isDel is set, each row
 * shows a check icon. Tapping a row then toggles its message in hasSelected, keyed by the message
 * id as a string. The flag changes only through setDel; rows reflect it the next time getView runs
 * for them.
 */
package com.rd.act.adapter;

import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.activity.MyMsgAct;
import com.rd.app.activity.fragment.MyMsgFrag;
import com.rd.app.bean.r.RMsgBean;
import com.rd.app.utils.AppTools;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.viewholder.Item_my_msg;

import java.util.HashMap;
import java.util.List;

public class MyMsgAdapter extends BaseAdapter {

	private List<RMsgBean> list;
	private FragmentActivity context;
	/**
	 * The constructor casts the context, so it must be a MyMsgAct or a ClassCastException is
	 * thrown.
	 */
	private MyMsgAct act;
	private boolean isDel = false;
	/**
	 * Holds the selected messages keyed by String.valueOf(id); tapping the same row twice adds the
	 * message and then removes it.
	 */
	private HashMap<String, RMsgBean> hasSelected = new HashMap<String, RMsgBean>();
	private MyMsgFrag frag;

	public MyMsgAdapter(FragmentActivity context, List<RMsgBean> list) {
		this.list = list;
		this.context = context;
		act = (MyMsgAct) context;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows; getItem and getView index the list without a check.
		return list == null ? 0 : list.size();
	}

	@Override
	public RMsgBean getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		Item_my_msg viewHolder;
		if (convertView == null) {
			viewHolder = ReflectUtils.injectViewHolder(Item_my_msg.class, LayoutInflater.from(context), null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Item_my_msg) convertView.getTag();
		}

		final RMsgBean bean = list.get(position);

		viewHolder.msg_tv_title.setText(bean.getTitle());
		// Html.fromHtml turns markup in the content into styled text instead of showing the tags.
		viewHolder.msg_tv_content.setText(Html.fromHtml(bean.getContent()));

		// addtime is in seconds, multiplied by 1000 like the other lists.
		viewHolder.msg_tv_time.setText(AppTools.timestampTotime(bean.getAddtime() * 1000L, "yyyy-MM-dd HH:mm"));

		if (bean.getStatus() == 0) {//未读
			viewHolder.msg_iv_red.setVisibility(View.VISIBLE);
		} else {
			viewHolder.msg_iv_red.setVisibility(View.GONE);
		}
		// The check icon follows only isDel; whether this row is in hasSelected is not shown here.
		if (isDel) {
			viewHolder.msg_iv_check.setVisibility(View.VISIBLE);
		} else {
			viewHolder.msg_iv_check.setVisibility(View.GONE);
		}

		// A new listener is set on each bind and replaces the old one, so a recycled view acts on
		// its current position.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Outside delete mode a tap does nothing here.
				if (isDel) {
					// The list is read again at click time, so the bean is whatever sits at this
					// position when the tap happens.
					RMsgBean bean = list.get(position);
					String key = String.valueOf(bean.getId());
					if (hasSelected.containsKey(key)) {
						hasSelected.remove(key);
					} else {
						hasSelected.put(key, bean);
					}
				}
			}
		});

		return convertView;
	}

	public boolean isDel() {
		return isDel;
	}

	/**
	 * Only the flag changes; rows already on screen keep their icons until getView runs again for
	 * them.
	 */
	public void setDel(boolean isDel) {
		this.isDel = isDel;
	}

}
