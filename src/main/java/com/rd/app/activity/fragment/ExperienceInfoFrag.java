/*
 * Displays the detail bean that ExperienceDetailFrag passes in the bean extra, read back with
 * getSerializableExtra. It shows the name, the annual rate with a percent sign and the term in
 * days, plus fixed investment-amount and notice texts.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.text.Html;

import com.rd.app.bean.r.RExperienceDetailBean;
import com.rd.app.utils.AppTools;
import com.rd.yangjs.viewholder.Frag_experienceinfo;

public class ExperienceInfoFrag extends BasicFragment<Frag_experienceinfo> {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, "基本信息", null);
		RExperienceDetailBean bean = (RExperienceDetailBean) getActivity().getIntent().getSerializableExtra("bean");
		viewHolder.experience_tv_name.setText(bean.getName());
		viewHolder.experience_tv_investmoney.setText("投资金额：不限");
		viewHolder.experience_tv_apr.setText("年化收益：" + AppTools.doubleFormat(bean.getApr()) + "%");
		viewHolder.experience_tv_timelimit.setText("产品期限：" + bean.getTime_limit() + "天");
		// Html.fromHtml turns the br tag into a line break and applies the font colour to the text
		// inside that tag.
		viewHolder.experience_tv_desc.setText(Html.fromHtml("本活动解释权归示例公司所有，<br>如有疑问，请咨询：<font color=\"#666666\">400-000-0000</font>"));
	}

}
