package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rd.app.utils.WebReturn;
import com.rd.yangjs.viewholder.Frag_webview;

/**
 * 网页: loads the url extra. The page ends its step by calling the bridge,
 * window.android.webReturn(status, message); status "1" closes this screen with RESULT_OK.
 */
public class WebViewMarkFrag extends BasicFragment<Frag_webview> {

	/** The name the pages call the bridge by. */
	public static final String BRIDGE = "android";

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Intent intent = getActivity().getIntent();
		setHeader(true, intent.getStringExtra("title"), null);
		WebView web = viewHolder.web_view;
		web.getSettings().setJavaScriptEnabled(true);
		web.addJavascriptInterface(new WebReturn(getActivity(), ""), BRIDGE);
		web.setWebViewClient(new WebViewClient());
		web.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				viewHolder.myProgressBar.setProgress(newProgress);
				viewHolder.myProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
			}
		});
		web.loadUrl(intent.getStringExtra("url"));
	}
}
