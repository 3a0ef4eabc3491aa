/*
 * Shows one tab of repayment-plan records, filtered by a status handed in through newInstance.
 * Only the status-0 tab loads on creation; other tabs stay empty until callHttp is called on them
 * from outside. Requests ask for ten records per page. Pull-down resets to page 1, where the
 * handler clears the list and restores both pull directions. Pull-up increments the page and
 * appends. An empty view appears while the list holds nothing.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.rd.act.adapter.MyCollectionRecordAdapter;
import com.rd.app.bean.r.RMyCollectionRecordBean;
import com.rd.app.bean.s.SCollectionBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.yangjs.viewholder.Include_pull_listview;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionRecordTabContent extends BasicFragment<Include_pull_listview> {

    private List<RMyCollectionRecordBean> mCollectionRecordList = new ArrayList<>();
    private MyCollectionRecordAdapter mAdapter;
    private int page = 1;
    private int status;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Expects the fragment to have been built through newInstance, which puts the status into
        // the arguments; an absent key yields 0.
        status = getArguments().getInt("status");
        initView();
        // Only the status-0 tab fetches on creation; other tabs load when their public callHttp is
        // invoked.
        if (status == 0) callHttp();
    }

    /**
     * Stores the status in the arguments bundle rather than a field, so it is available again when
     * onActivityCreated reads it.
     */
    public static MyCollectionRecordTabContent newInstance(int status) {
        MyCollectionRecordTabContent fragment = new MyCollectionRecordTabContent();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Public so a container can trigger the first load of a tab that did not fetch on creation;
     * the request uses the current page and this tab's status.
     */
    public void callHttp() {
        SCollectionBean requestBean = new SCollectionBean();
        requestBean.setPage(page);
        requestBean.setStatus(status);
        requestBean.setPagesize(10);
        NetUtils.send("account/investRepayPlan.html", requestBean, new EasyRequset(getActivity(), viewHolder.pl_listview) {
            @Override
            protected void onData(JSONObject data) throws JSONException {
                if (page == 1) {
                    // On a first-page reply the list is reset and both pull directions are enabled
                    // again before the new records are added.
                    viewHolder.pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
                    mCollectionRecordList.clear();
                }
                JSONArray array = data.getJSONArray("invest_repay_plan");
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    RMyCollectionRecordBean record = gson.fromJson(array.get(i).toString(), RMyCollectionRecordBean.class);
                    mCollectionRecordList.add(record);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        mAdapter = new MyCollectionRecordAdapter(getActivity(), mCollectionRecordList);
        viewHolder.pl_listview.setAdapter(mAdapter);
        viewHolder.pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
        // The list shows empty_view whenever the adapter holds no records, including before the
        // first load.
        viewHolder.pl_listview.setEmptyView(viewHolder.empty_view);
    }

    private void refresh() {
        page = 1;
        callHttp();
    }

    /**
     * Moves to the next page before fetching; from page 2 a pull-up requests page 3, and the reply
     * is appended.
     */
    private void loadMore() {
        page++;
        callHttp();
    }

}
