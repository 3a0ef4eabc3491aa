/*
 * Groups the header views of the product detail screen as plain public fields, tagged with the
 * xUtils ViewInject annotation, which takes the id as its value. Unlike the other holders it
 * neither extends the base holder nor names a layout, so the fields are filled from whatever root
 * view it is injected against. Value views, their label views and their unit views are separate
 * fields, so a label can be changed apart from its figure.
 */
package com.rd.yangjs.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.rd.app.customview.MyProgressBar;
import com.rd.yangjs.R;

public class Product_detail_header   {

	@ViewInject(R.id.product_tv_percent)
	public TextView product_tv_percent;
	
	@ViewInject(R.id.buy_apr)
	public TextView buy_apr; //年利率8%

	@ViewInject(R.id.invest_timelimit)
	public TextView invest_timelimit; //期限3个月

    @ViewInject(R.id.total_amount)
	public TextView total_amount; //项目金额

    @ViewInject(R.id.remain_amount)
	public TextView remain_amount; //可投金额

    @ViewInject(R.id.invest_min_money)
	public TextView invest_min_money; //起投金额

	//==============  控制文案的控件 ===========//
	@ViewInject(R.id.total_amount_label)
	public TextView total_amount_label; //项目金额  文案，用于R1E1显示：募集金额 	
	
	@ViewInject(R.id.buy_apr_label)
	public TextView buy_apr_label; //年利率8%  		文案，用于R1E1显示：强制股权收购

	@ViewInject(R.id.invest_min_label)
	public TextView invest_min_label; //起投金额  文案，用于R1E1显示：--

	@ViewInject(R.id.remain_amount_label)
	public TextView remain_amount_label; //可投金额  文案，用于R1E1显示：--

	
	@ViewInject(R.id.remain_amount_unit)
	public TextView remain_amount_unit; 

	@ViewInject(R.id.time_limit_unit)
	public TextView time_limit_unit; 
	
	@ViewInject(R.id.invest_min_unit)
	public TextView invest_min_unit; 

	/**
	 * invest_progress is the app's own MyProgressBar, not the stock widget.
	 */
	@ViewInject(R.id.invest_progress)
	public MyProgressBar invest_progress;

    @ViewInject(R.id.invest_product_name)
	public TextView invest_product_name;
    
    @ViewInject(R.id.product_tv_award)
	public TextView product_tv_award;//项目奖励

    @ViewInject(R.id.ll1)
  	public LinearLayout ll1; 
	
	@ViewInject(R.id.invest_deadline_label)
	public TextView invest_deadline_label; //投资奖励/投资期限  文案，用于R1E1显示：--
    

}
