package com.rd.app.activity;

import com.rd.app.activity.fragment.WebViewMarkFrag;

/**
 * 网页: a backend page, given by the extras title and url.
 */
public class WebViewMarkAct extends BasicFragmentActivity<WebViewMarkFrag> {

}
