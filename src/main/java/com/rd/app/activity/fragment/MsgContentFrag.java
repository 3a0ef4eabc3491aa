/*
 * Shows one message passed in the host activity's intent. The title extra goes to the header and
 * the content extra is rendered as HTML. The time extra is read in seconds and formatted as
 * yyyy-MM-dd HH:mm.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import com.rd.app.utils.AppTools;
import com.rd.yangjs.viewholder.Frag_msg_content;

public class MsgContentFrag extends BasicFragment<Frag_msg_content> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindEvent();
    }

    private void bindEvent() {
        Intent intent = getActivity().getIntent();
        setHeader(true, intent.getStringExtra("title"), null);
        viewHolder.msg_content_tv_content.setText(Html.fromHtml(intent.getStringExtra("content")));
        // The time extra is taken as seconds and scaled to milliseconds; for example 60 becomes
        // 60000. A missing extra defaults to 0.
        viewHolder.msg_content_tv_time.setText(AppTools.timestampTotime(intent.getLongExtra("time", 0) * 1000, "yyyy-MM-dd HH:mm"));
    }
}
