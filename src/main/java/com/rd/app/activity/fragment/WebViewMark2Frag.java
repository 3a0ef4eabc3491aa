/*
 * Hosts a web page in a WebView with a progress bar and takes over the activity's back key, so
 * back steps through web history first. onBackPressed returns false after going back one page,
 * keeping the screen, and true when there is no history, letting it close.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rd.app.activity.Interface.BackHandledInterface;
import com.rd.yangjs.viewholder.Frag_webview;

/**
 * 网页 (静态介绍页): 加载 extras 的 url, 标题为 title. 页面内的链接也在这里打开;
 * 返回键先在网页历史里后退, 退到头才关闭页面.
 */
public class WebViewMark2Frag extends BackHandledFragment<Frag_webview> {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 宿主 activity 的返回键交给本页处理, 必须在第一次按返回前登记
		((BackHandledInterface) getActivity()).setSelectedFragment(this);
		Intent intent = getActivity().getIntent();
		setHeader(true, intent.getStringExtra("title"), null);
		WebView web = viewHolder.web_view;
		web.getSettings().setJavaScriptEnabled(true);
		// Setting a plain WebViewClient keeps link navigation inside this WebView instead of
		// handing links to a browser.
		web.setWebViewClient(new WebViewClient());
		web.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				viewHolder.myProgressBar.setProgress(newProgress);
				// The bar hides at 100 and shows again when a new page load reports less than 100.
				viewHolder.myProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
			}
		});
		String url = intent.getStringExtra("url");
		// With no url extra nothing is loaded and the page stays blank.
		if (url != null) {
			web.loadUrl(url);
		}
	}

	/**
	 * 网页能后退就后退并留在本页 (false), 否则让 activity 关闭 (true).
	 */
	@Override
	public boolean onBackPressed() {
		// With no view holder, true is returned and the activity may close.
		WebView web = viewHolder == null ? null : viewHolder.web_view;
		if (web != null && web.canGoBack()) {
			web.goBack();
			return false;
		}
		return true;
	}
}
