/*
 * Lists help questions fetched page by page from the notice list endpoint and opens a tapped one
 * in the notice viewer. Pull-down reloads page 1 and pull-up asks for the next page. The response
 * callback either replaces or extends the shared list and moves the bottom flag to its last item.
 * Each item carries its own click callback, built from the parsed notice.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.rd.act.adapter.MoreAdapter;
import com.rd.app.activity.NoticeContentAct;
import com.rd.app.bean.VItemBean;
import com.rd.app.bean.r.RNewsBean;
import com.rd.app.bean.s.SNoticeListBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_news;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpFrag extends BasicFragment<Frag_news> {
    private BaseAdapter adapter;
    /**
     * Next page to request; reset to 1 on pull-down and incremented before each pull-up request.
     */
    private int page = 1;
    private List<VItemBean> list = new ArrayList();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, getString(R.string.more_help), null);
        getViewHolder().pl_nodivider_listview.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new MoreAdapter(list);
        getViewHolder().pl_nodivider_listview.setAdapter(adapter);
        getViewHolder().pl_nodivider_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                httpNotice(page);
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = (1 + page);
                httpNotice(page);
            }
        });
        getViewHolder().pl_nodivider_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
                // Click positions run one ahead of list indices here: position 1 selects
                // list.get(0).
                VItemBean.MoreItemOnClickListener listener = list.get(position - 1).getClickListener();
                if (listener != null) {
                    listener.onClick();
                }
            }

        });
        httpNotice(page);
    }

    private void httpNotice(int page) {
        SNoticeListBean bean = new SNoticeListBean();
        bean.setNid("question");
        bean.setPage(page);
        NetUtils.send("extra/noticeList.html", bean, new EasyRequset(getActivity(),getViewHolder().pl_nodivider_listview) {
            // The page checked below is the method parameter captured by this callback, not the
            // field, so the reply is placed by the page it was requested for even if the field has
            // since changed.
            protected void onData(JSONObject data) throws JSONException {
                JSONArray array = data.getJSONArray("notice_list");
                if (page == 1) {
                    // Clearing waits for the reply, so old items stay on screen until page 1
                    // arrives.
                    list.clear();
                } else if (!list.isEmpty()) {
                    list.get(list.size() - 1).setBottom(false);// 新的一页接在后面
                }
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    final RNewsBean noticeBean = gson.fromJson(array.getString(i), RNewsBean.class);
                    VItemBean vItemBean = new VItemBean(noticeBean.getTitle());
                    // Each item captures its own parsed notice, so its click sends that notice's
                    // id with nid question.
                    vItemBean.setClickListener(new VItemBean.MoreItemOnClickListener() {
                        public void onClick() {
                            Intent intent = new Intent();
                            intent.putExtra("id", noticeBean.getId());
                            intent.putExtra("nid", "question");
                            ActivityUtils.push(HelpFrag.this.getActivity(), NoticeContentAct.class, intent);
                        }
                    });
                    list.add(vItemBean);
                }
                if (!list.isEmpty()) {
                    // Example: with 10 items, page 2 returns 5; item 9 lost its bottom flag above
                    // and item 14 gets it here, so the flag moves to the new last item.
                    list.get(list.size() - 1).setBottom(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
