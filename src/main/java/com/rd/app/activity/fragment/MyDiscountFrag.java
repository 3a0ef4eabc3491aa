/*
 * Shows three discount tabs in a ViewPager, tied to a titled indicator. The three child fragments
 * are created up front and kept in a list, which the state pager adapter serves by position. The
 * pager is set up before the indicator, so the indicator binds to a pager that already has its
 * adapter. Child pages are managed by the child fragment manager because they live inside this
 * fragment.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.rd.framework.log.Log;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_my_discount;

import java.util.ArrayList;
import java.util.List;

public class MyDiscountFrag extends BasicFragment<Frag_my_discount> {
    private String[] mTitles;
    /**
     * Holds the three page fragments in display order; the adapter's getItem and getCount read
     * straight from it.
     */
    private List<Fragment> listViews;
    private RedPacketFrag redpacketFrag;
    private ExperienceFrag experienceFrag;
    private UpRateFrag upRateFrag;
    private MyAdapter mAdapter;
    private boolean experienceB = false;
    private boolean upRateB = false;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("ProductList", "onActivityCreate call");
        setHeader(true, getString(R.string.account_my_discount), null);
        init();
    }

    private void init() {
        InitViewPager();
        initIndicator();
    }
    /**
     * 初始化Indicator
     */
    private void initIndicator() {
        // Tab titles come from a string-array resource and are handed to the indicator, which is
        // then bound to the pager.
        mTitles = getResources().getStringArray(R.array.my_discount);
        getViewHolder().my_discount_indicator.setTitles(mTitles);
        getViewHolder().my_discount_indicator.setViewPager(getViewHolder().list_vp_list);
    }
    /**
     * 初始化ViewPager
     */

    private void InitViewPager() {
        listViews = new ArrayList<>();
        redpacketFrag = new RedPacketFrag();
        experienceFrag = new ExperienceFrag();
        upRateFrag = new UpRateFrag();
        listViews.add(redpacketFrag);
        listViews.add(experienceFrag);
        listViews.add(upRateFrag);

        mAdapter = new MyAdapter(getChildFragmentManager());
        getViewHolder().list_vp_list.setAdapter(mAdapter);
        // An offscreen limit of 3 covers both other pages from any position, so all three tabs
        // stay alive once created.
        getViewHolder().list_vp_list.setOffscreenPageLimit(3);
        getViewHolder().my_discount_indicator.setCurrentItem(0);

    }


    private class MyAdapter extends FragmentStatePagerAdapter {


        public MyAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            // Returns the instance built in InitViewPager rather than a fresh fragment, so each
            // position always maps to the same object.
            return listViews.get(position);
        }

        @Override
        public int getCount() {
            return listViews.size();
        }
    }

    /**
     * Each listener is bound to a fixed page index and moves the pager to that page when its view
     * is tapped.
     */
    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            getViewHolder().list_vp_list.setCurrentItem(index);
        }
    }
}
