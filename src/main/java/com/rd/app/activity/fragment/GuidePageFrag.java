/*
 * Shows the first-launch guide as a pager of full-screen images built from the drawable array,
 * with a row of indicator dots below it. Dots are built one per image, so a page position always
 * indexes a dot; the page listener highlights the dot for the selected page. Tapping the last
 * image records in SharedInfo that the first launch is done and opens MainTabAct.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rd.act.adapter.ViewPagerAdapter;
import com.rd.app.activity.MainTabAct;
import com.rd.app.bean.IsFristBean;
import com.rd.app.custom.SharedInfo;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Guide_page;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面的展示
 */
public class GuidePageFrag extends BasicFragment<Guide_page> {

    private ViewPagerAdapter adaptear;
    /**
     * Both lists end up with one entry per loading drawable, so a page index is valid for either.
     */
    private List<View> images = new ArrayList<View>();
    private List<View> points = new ArrayList<View>();

    /**
     * The image count and dot count both follow this array's length, so adding a drawable adds a
     * page and a dot.
     */
    private int[] loading = {
            R.drawable.guide1,
            R.drawable.guide2,
            R.drawable.guide3,
            R.drawable.guide4,
    };


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * 初始化启动界面数据
     */
    private void initData() {
        // MATCH_PARENT for both width and height. The one params object is shared by every
        // image.
        ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < loading.length; i++) {
            ImageView iv = new ImageView(getActivity());
            iv.setLayoutParams(mParams);
            // FIT_XY stretches each drawable to fill the whole page, ignoring its aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(loading[i]);
            images.add(iv);
        }
        //设置启动界面点击事件
        images.get(loading.length - 1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	//更新不是第一次进入软件的配置文件
            	IsFristBean bean=SharedInfo.getInstance().getIsFrist();
            	// The flag is read, changed and written back so a later launch can skip the guide.
            	bean.setFirst(false);
            	SharedInfo.getInstance().setIsFrist(bean);
                //设置跳转界面
            	ActivityUtils.push(getActivity(),MainTabAct.class);
            }
        });
        adaptear = new ViewPagerAdapter(images);
        viewHolder.index_tabPager.setAdapter(adaptear);
        viewHolder.index_tabPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset before the selected one is highlighted; for position 2, dots
                // 0, 1 and 3 get the plain icon and dot 2 the focused one.
                for (int i = 0; i < points.size(); i++) {
                    ((ImageView) points.get(i)).setImageResource(R.drawable.ic_page_indicator);
                }
                ((ImageView) points.get(position)).setImageResource(R.drawable.ic_page_indicator_focused);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Dots are filled right after the listener is set, so points is populated before a page
        // change can index into it.
        initPoint();
    }

    /**
     * 初始化图片界面下部的点
     */
    private void initPoint() {
        for (int i = 0; i < loading.length; i++) {
            ImageView view = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Padding of 10 pixels on each side spaces the dots apart within the row.
            view.setPadding(10, 10, 10, 10);
            view.setLayoutParams(layoutParams);
            // Dot 0 starts highlighted because the pager opens on page 0 and onPageSelected has
            // not fired yet.
            if (i == 0) {
                view.setImageResource(R.drawable.ic_page_indicator_focused);
            } else {
                view.setImageResource(R.drawable.ic_page_indicator);
            }
            points.add(view);
            viewHolder.index_tabiv.addView(view);
        }
    }
}
