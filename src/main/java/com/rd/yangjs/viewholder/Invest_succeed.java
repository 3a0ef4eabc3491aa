/*
 * Maps the invest_succeed layout to public fields: the thirteen include_ and actionbar_ views
 * repeated in several holders here, two Buttons and three views of its own. Each field is matched
 * to its view by the id in its @ViewInject annotation, and the final getRId names the layout.
 * Because the bar fields use the same ids as other holders, renaming one of those ids affects this
 * class too.
 */
package com.rd.yangjs.viewholder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Invest_succeed extends AbstractViewHolder {

	@ViewInject(rid = R.id.include_tv_cancel)
	public TextView include_tv_cancel;
	@ViewInject(rid = R.id.include_iv_left)
	public ImageView include_iv_left;
	@ViewInject(rid = R.id.include_iv_right)
	public ImageView include_iv_right;
	@ViewInject(rid = R.id.include_tv_tab1)
	public TextView include_tv_tab1;
	@ViewInject(rid = R.id.include_tv_tab2)
	public TextView include_tv_tab2;
	@ViewInject(rid = R.id.include_iv_btn)
	public ImageView include_iv_btn;
	@ViewInject(rid = R.id.include_rl_bar)
	public RelativeLayout include_rl_bar;
	@ViewInject(rid = R.id.include_ll_record)
	public LinearLayout include_ll_record;
	@ViewInject(rid = R.id.include_ll_top)
	public LinearLayout include_ll_top;
	@ViewInject(rid = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;
	@ViewInject(rid = R.id.actionbar_ll_right)
	public LinearLayout actionbar_ll_right;
	
	@ViewInject(rid = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;
	@ViewInject(rid = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;
	
	/**
	 * No listeners are set here; whoever uses the holder attaches them to these two Buttons.
	 */
	@ViewInject(rid = R.id.continue_btn)
	public Button continue_btn;
	@ViewInject(rid = R.id.look_detail_btn)
	public Button look_detail_btn;
	
	@ViewInject(rid = R.id.succeed_iv)
	public ImageView succeed_iv;
	@ViewInject(rid = R.id.succeed_status_tv)
	public TextView succeed_status_tv;
	@ViewInject(rid = R.id.invest_amount)
	public TextView invest_amount;
	
	@Override
	public final int getRId() {
		return R.layout.invest_succeed;
	}

}
