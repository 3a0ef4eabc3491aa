/*
 * Gives screen code direct handles to the frag_webview layout: the include_ and actionbar_ views
 * shared with other holders, a WebView and a ProgressBar. Every field names its view id in
 * @ViewInject, and getRId returns the layout those ids belong to. The class only stores
 * references, so loading pages and driving the progress bar fall to the code that uses it.
 */
package com.rd.yangjs.viewholder;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Frag_webview extends AbstractViewHolder {

    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @ViewInject(rid = R.id.include_iv_left)
    public ImageView include_iv_left;
    @ViewInject(rid = R.id.include_iv_right)
    public ImageView include_iv_right;
    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;
    @ViewInject(rid = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @ViewInject(rid = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;

    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

    @ViewInject(rid = R.id.web_view)
    public WebView web_view;

    /**
     * This id is spelled myProgressBar in camel case, unlike the underscore style of the other
     * ids, and has to be referenced exactly that way.
     */
    @ViewInject(rid = R.id.myProgressBar)
    public ProgressBar myProgressBar;

    @Override
    public final int getRId() {
        return R.layout.frag_webview;
    }

}
