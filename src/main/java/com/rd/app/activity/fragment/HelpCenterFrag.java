/*
 * Shows a fixed list of help topics from a string resource. When the host activity's intent
 * carries type 0 or no type, tapping a topic opens its help page in a web view. Topic titles and
 * the keys sent to the server are two parallel arrays, matched by index.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.rd.act.adapter.HelpCenterAdapter;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.bean.s.SHelpBean;
import com.rd.app.net.NetUtils;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_help_center;

public class HelpCenterFrag extends BasicFragment<Frag_help_center> {

    private int position;
    /**
     * Topic keys parallel to mData: the item at list position i sends mNid[i] and shows mData[i]
     * as the page title.
     */
    private String[] mNid;
    private int type;
    private String[] mData;
    private HelpCenterAdapter mAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, getString(R.string.common_questions), null);
        initView();
        bidEvent();
    }

    private void initView() {
        Intent intent = getActivity().getIntent();
        mData = getResources().getStringArray(R.array.help_center);
        mNid = new String[]{"guide", "zqzr", "rhsq", "rhhk", "xysh", "rzzl", "dlzc", "zhmm", "aqrz", "cztx", "dsftg"};
        // Defaults to 0 when the extra is absent, and 0 is the only value for which bidEvent
        // attaches a click handler.
        type = intent.getIntExtra("type", 0);
        mAdapter = new HelpCenterAdapter(getActivity(), mData);
        viewHolder.listview.setAdapter(mAdapter);

    }

    private void bidEvent() {
        if (this.type == 0) {
            viewHolder.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SHelpBean sBean = new SHelpBean();
                    sBean.setNid(mNid[position]);
                    // The key travels in SHelpBean so NetUtils.setWebUrl can build the help page
                    // address from it.
                    String url = NetUtils.setWebUrl("extra/help.html", sBean);
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    intent.putExtra("title", mData[position]);
                    ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
                }
            });
        }
    }


}
