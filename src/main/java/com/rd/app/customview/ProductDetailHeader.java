/*
 * Inflates the header of a product detail screen and fills it from a product detail bean. init
 * inflates the layout and uses xUtils ViewUtils.inject to bind the views into a holder object.
 * setData then writes the bean's name, rate, term, minimum amount, progress and amounts into those
 * views.
 */
package com.rd.app.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.rd.app.bean.r.RProductDetailBean;
import com.rd.app.utils.AppTools;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Product_detail_header;

@SuppressLint("NewApi")
public class ProductDetailHeader extends LinearLayout {
    Product_detail_header holder;

    public ProductDetailHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ProductDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductDetailHeader(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_detail_header, this);
        holder = new Product_detail_header();
        ViewUtils.inject(holder, view);
    }


    /**
     * Every holder field must already be bound by init, which each constructor calls before this
     * can run.
     */
    public void setData(RProductDetailBean bean) {
        holder.invest_product_name.setText(bean.getName());
        holder.buy_apr.setText(AppTools.doubleFormat(bean.getApr()));
        // The reward-rate label appears only when the bean's part account is nonzero.
        // Html.fromHtml colours the percent red inside a phrase that means it includes that
        // percentage as a reward rate.
        if (bean.getPart_account() != 0.0) {
            holder.product_tv_award.setVisibility(View.VISIBLE);
            holder.product_tv_award.setText(Html.fromHtml("含<font color=\"#F23030\">" + bean.getPart_account() + "%</font>奖励利率"));
        } else {
            holder.product_tv_award.setVisibility(View.GONE);
        }
        holder.invest_timelimit.setText(bean.getTime_limit());
        // A borrow time type of 1 shows the unit as days, and any other value shows months.
        if (bean.getBorrow_time_type() == 1) {
            holder.time_limit_unit.setText("天");
        }else {
            holder.time_limit_unit.setText("个月");
        }
        holder.invest_min_money.setText(String.valueOf(bean.getLowest_account()));
        holder.invest_progress.setProgress(bean.getScales());
        // Both amounts go through Double.valueOf and then AppTools.doubleFormat before display.
        holder.total_amount.setText(AppTools.doubleFormat(Double.valueOf(bean.getAccount())));
        holder.remain_amount.setText(AppTools.doubleFormat(Double.valueOf(bean.getAccount_wait())));
    }


}
