/*
 * Pages through auto-invest records for one status and shows them in a pull-to-refresh list. The
 * status comes in through the fragment arguments set by `newInstance`. `initView` binds the
 * adapter to `mInvestRecordList`, and `callHttp` fills that same list in place. Pulling down
 * reloads page 1; pulling up requests the next page.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.rd.act.adapter.AutoRecordAdapter;
import com.rd.app.bean.r.RAutoRecordBean;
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

public class AutoRecordTab extends BasicFragment<Include_pull_listview> {
    private AutoRecordAdapter mAdapter;
    //投资记录的list
    private List<RAutoRecordBean> mInvestRecordList = new ArrayList<>();
    /**
     * 1-based page number; a pull-down resets it and a pull-up increments it before each request.
     */
    private int page = 1;
    /**
     * Defaults to 1 when the fragment is created without arguments.
     */
    private int status = 1;

    public static final String STATUS_KEY = "status";


    /**
     * Stores the status in the arguments bundle so it can be read back in `onActivityCreated`.
     */
    public static AutoRecordTab newInstance(int status) {
        AutoRecordTab fragment = new AutoRecordTab();

        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_KEY, status);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // `initView` must run before `callHttp`, because the response handler calls
        // `notifyDataSetChanged` on `mAdapter`.
        if (getArguments() != null) status = getArguments().getInt(STATUS_KEY, status);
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
                page++;
                callHttp();
            }
        });
    }


    //拉取自动投资记录
    public void callHttp() {
        SRecordBean request = new SRecordBean();
        request.setPage(page);
        request.setPagesize(10);
        request.setStatus(status);
        NetUtils.send("invest/autoTenderList.html", request, new EasyRequset(getActivity(), viewHolder.pl_listview) {

            @Override
            protected void onData(JSONObject data) throws JSONException {
                // Only a first-page reply clears the list, so later pages append. Mode is set back
                // to BOTH so pull-up paging is available again.
                if (page == 1) {
                    getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
                    mInvestRecordList.clear();
                }
                JSONArray array = data.getJSONArray("list");
                Gson gson = new Gson();
                List<RAutoRecordBean> list = new ArrayList<RAutoRecordBean>();
                for (int i = 0; i < array.length(); i++) {
                    RAutoRecordBean record = gson.fromJson(array.get(i).toString(), RAutoRecordBean.class);
                    list.add(record);
                }

                // The adapter holds this same list instance, so records are added in place rather
                // than replacing the reference.
                mInvestRecordList.addAll(list);
                mAdapter.notifyDataSetChanged();

            }

        });
    }

    private void initView() {
        getViewHolder().pl_listview.setEmptyView(getViewHolder().empty_view);
        mAdapter = new AutoRecordAdapter(getActivity(), mInvestRecordList);
        getViewHolder().pl_listview.setAdapter(mAdapter);
    }
}
