/*
 * Binds the product detail screen layout returned by getRId into one flat set of public fields,
 * grouped by prefix. These cover an action bar with left and right areas, middle and bottom blocks
 * with a calculator image and invest button, and a custom header view. An include_ block has tabs
 * and left, centre and right images, and product_ rows cover safety, law, report, material, record
 * and detail. There is no logic, so every show, hide and click handler is wired up by callers.
 */
package com.rd.yangjs.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.app.customview.ProductDetailHeader;
import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 详情页ViewHolder
 * 
 */
public class Product_detail extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.product_detail;
	}

	/**
	 * The left and right action bar areas are layouts separate from the title and right text, so a
	 * whole area and its text can be handled apart.
	 */
	@ViewInject(rid=R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
	
	@ViewInject(rid=R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
	
	@ViewInject(rid=R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;
	
	@ViewInject(rid=R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;
	
	@ViewInject(rid=R.id.mid_ll)
	public LinearLayout mid_ll;

	@ViewInject(rid=R.id.calculator_iv)
	public ImageView calculator_iv;
	
	@ViewInject(rid=R.id.invest_time_tv)
	public TextView invest_time_tv;
	
	/**
	 * header_view is typed as the custom ProductDetailHeader rather than a stock widget, so its
	 * own methods are reachable without a cast.
	 */
	@ViewInject(rid=R.id.header_view)
	public ProductDetailHeader header_view;
	
	@ViewInject(rid=R.id.invest_btn)
	public TextView invest_btn;

	@ViewInject(rid=R.id.repay_way_tv)
	public TextView repay_way_tv;
	
	@ViewInject(rid=R.id.productdetail_ll_all)
	public LinearLayout productdetail_ll_all;
	
	@ViewInject(rid=R.id.bottom_ll)
	public LinearLayout bottom_ll;
	
	//融资图片列表
	@ViewInject(rid=R.id.include_rl_bar)
	public RelativeLayout include_rl_bar;
	
	@ViewInject(rid=R.id.include_tv_cancel)
	public TextView include_tv_cancel;
	
	@ViewInject(rid=R.id.include_tv_tab1)
	public TextView include_tv_tab1;
	
	@ViewInject(rid=R.id.include_tv_tab2)
	public TextView include_tv_tab2;
	
	@ViewInject(rid=R.id.include_iv_left)
	public ImageView include_iv_left;
	
	@ViewInject(rid=R.id.include_iv_btn)
	public ImageView include_iv_btn;
	
	@ViewInject(rid=R.id.include_iv_right)
	public ImageView include_iv_right;
	
	@ViewInject(rid=R.id.include_ll_top)
	public LinearLayout include_ll_top;
	
	@ViewInject(rid=R.id.include_ll_record)
    public LinearLayout include_ll_record;
	
	/**
	 * product_rl_safety and product_rl_record are containers separate from their text views, so a
	 * whole row can be hidden or clicked as one unit.
	 */
	@ViewInject(rid=R.id.product_rl_safety)
	public RelativeLayout product_rl_safety;
	
	@ViewInject(rid=R.id.product_tv_safety)
	public TextView product_tv_safety;//账户安全
	
	//法律声明
	@ViewInject(rid=R.id.product_rl_record)
    public RelativeLayout product_rl_record;
	
	@ViewInject(rid=R.id.product_tv_law)
	public TextView product_tv_law;//法律声明
	
	@ViewInject(rid=R.id.product_view_law)
	public View product_view_law;//分割线
	
	
	@ViewInject(rid=R.id.product_tv_report)
	public TextView product_tv_report;//尽职调查
	
	@ViewInject(rid=R.id.product_tv_material)
	public TextView product_tv_material;//产品资料
	
	@ViewInject(rid=R.id.product_tv_record)
	public TextView product_tv_record;//申购记录
	
	@ViewInject(rid=R.id.product_tv_detail)
	public TextView product_tv_detail;//项目详情
	

}
