/*
 * Confirmation screen for a finished recharge that shows the amount from the "money" extra and
 * offers three exits. The header action and the balance text both set result 100 before popping,
 * which RechargeFrag treats as a plain close. The invest text pops with an Intent instead.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rd.app.utils.MathUtils;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.viewholder.Frag_success;

/**
 * @Description 充值成功
 */

public class RechargeSuccessFrag extends BasicFragment<Frag_success> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(false, "充值", "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().setResult(100);
                ActivityUtils.pop(getActivity());
            }
        });
        initView();
        initEvent();

    }

    private void initView() {
        String money = getActivity().getIntent().getStringExtra("money");
        viewHolder.success_tv_content.setText("恭喜充值成功");
        // The amount string is parsed to a Double and shown with a leading plus sign through
        // MathUtils.getNumberString.
        viewHolder.success_tv_money.setText("+" + MathUtils.getNumberString(Double.valueOf(money)));
        viewHolder.success_tv1.setText("账户余额");
        viewHolder.success_tv2.setText("  去投资  ");
    }

    private void initEvent() {

        viewHolder.success_tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().setResult(100);
                ActivityUtils.pop(getActivity());
            }
        });
        viewHolder.success_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two exits, this one sets no result code and passes an Intent to
                // pop.
                ActivityUtils.pop(getActivity(), new Intent());
            }
        });

    }

}
