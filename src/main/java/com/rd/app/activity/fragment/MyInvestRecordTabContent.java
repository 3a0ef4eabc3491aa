/*
 * Shows one tab of invest records, filtered by a status handed in through newInstance. Only the
 * status-1 tab loads on creation. Requests of ten records follow a shared page counter: pull-down
 * resets it to 1, and that reply replaces the list and re-enables both pull directions. Pull-up
 * increments the counter and appends. Each reply is parsed into a temporary list before it joins
 * the shown list, and the adapter also receives the tab's status.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.rd.act.adapter.MyInvestRecordAdapter;
import com.rd.app.bean.r.RMyInvestRecordBean;
import com.rd.app.bean.s.SRecordBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.yangjs.viewholder.Include_pull_listview;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInvestRecordTabContent extends BasicFragment<Include_pull_listview> {
    /**
     * The argument key shared by newInstance and initView for writing and reading the tab's
     * status.
     */
    public static final String STATUS_KEY = "status";

    private List<RMyInvestRecordBean> mInvestRecordList = new ArrayList<RMyInvestRecordBean>();
    private MyInvestRecordAdapter mAdapter;
    private int page = 1;
    /**
     * Stays 0 until initView copies the status out of the arguments.
     */
    private int status = 0;

    public static MyInvestRecordTabContent newInstance(int status) {
        MyInvestRecordTabContent fragment = new MyInvestRecordTabContent();
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_KEY, status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come before the status check, since it is where status is read; in the
        // reverse order status would still be 0 and the status-1 tab would never load on creation.
        initView();
        bindEvent();
        if (status == 1) callHttp();
    }

    private void bindEvent() {
        viewHolder.pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                page = 1;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                page++;
                callHttp();
            }
        });
    }

    /**
     * Public so a container can trigger loading on tabs that did not fetch on creation; it sends
     * the current page, page size 10 and this tab's status.
     */
    public void callHttp() {
        SRecordBean requestBean = new SRecordBean();
        requestBean.setPage(page);
        requestBean.setPagesize(10);
        requestBean.setStatus(status);
        NetUtils.send("account/investRecordList.html", requestBean, new EasyRequset(getActivity(), viewHolder.pl_listview) {
            @Override
            protected void onData(JSONObject data) throws JSONException {
                if (page == 1) {
                    mInvestRecordList.clear();
                    viewHolder.pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
                }
                JSONArray array = data.getJSONArray("invest_record_list");
                Gson gson = new Gson();
                // Records are gathered in a local list first, so a reply whose parsing throws
                // partway adds none of its records to the shown list.
                List<RMyInvestRecordBean> list = new ArrayList<RMyInvestRecordBean>();
                for (int i = 0; i < array.length(); i++) {
                    RMyInvestRecordBean record = gson.fromJson(array.get(i).toString(), RMyInvestRecordBean.class);
                    list.add(record);
                }
                mInvestRecordList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        status = getArguments().getInt(STATUS_KEY);
        // The adapter is built after status has been read, so it receives the real status rather
        // than the default 0.
        mAdapter = new MyInvestRecordAdapter(getActivity(), mInvestRecordList, status);
        getViewHolder().pl_listview.setAdapter(mAdapter);
        getViewHolder().pl_listview.setEmptyView(getViewHolder().empty_view);
    }
}
