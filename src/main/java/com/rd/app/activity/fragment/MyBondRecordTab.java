/*
 * Shows a paged list of invest records with pull-to-refresh at both ends. A shared page counter
 * drives each request of ten records. Pulling down resets the counter to 1 and the handler clears
 * the list before filling it again. Pulling up increments the counter and appends the next page.
 * The request carries no status, so every status comes back in one list.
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

public class MyBondRecordTab extends BasicFragment<Include_pull_listview> {

    private List<RMyInvestRecordBean> mInvestRecordList = new ArrayList<>();
    private MyInvestRecordAdapter mAdapter;
    /**
     * A 1-based page index shared by the refresh listener and callHttp. The response handler reads
     * it when the reply arrives to decide between replacing and appending.
     */
    private int page = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        bindEvent();
        callHttp();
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
                // Incremented before the request; after two pull-ups page is 3, and with page size
                // 10 that reply holds records 21 to 30, which are appended.
                page++;
                callHttp();
            }
        });
    }

    private void callHttp() {
        SRecordBean requestBean = new SRecordBean();
        requestBean.setPage(page);
        requestBean.setPagesize(10);
        NetUtils.send("account/investRecordList.html", requestBean, new EasyRequset(getActivity(), viewHolder.pl_listview) {
            @Override
            protected void onData(JSONObject data) throws JSONException {
                // A first-page reply replaces the list, so pulling down does not duplicate records
                // already shown.
                if (page == 1) {
                    mInvestRecordList.clear();
                }
                JSONArray array = data.getJSONArray("invest_record_list");
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    RMyInvestRecordBean record = gson.fromJson(array.get(i).toString(), RMyInvestRecordBean.class);
                    mInvestRecordList.add(record);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        mAdapter = new MyInvestRecordAdapter(getActivity(), mInvestRecordList, 0); viewHolder.pl_listview.setAdapter(mAdapter);
    }
}
