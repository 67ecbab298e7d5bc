/*
 * Shows the server's about page in a WebView inside a fragment. It inflates the layout, sets
 * WebView options, installs web and chrome clients, and exposes a WebViewUtils object to page
 * script as androidInterface before loading the page. MyWebViewClient, the last client set,
 * decides where navigations go.
 */
package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.daldevel.bhzy.R;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.network.WebViewUtils;

public class SetFragmentAbout extends Fragment
{
	private static final String TAG="SetFragmentAbout";

	/**
	 * The page address is built from the shared server base URL.
	 */
	private String url = UrlHelper.HTTP_URL+"/about.html";
	private WebView webView;
	private WebSettings webSettings;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{


		// Passing false leaves attaching the view to the fragment, which returns it.
		View view = inflater.inflate(R.layout.activity_web,container,false);
		Log.e(TAG, "MyFragment4");
		webView = view.findViewById(R.id.indexWebView);
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓冲的模式
		webSettings.setAllowFileAccess(true);// 设置支持访问文件
		webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		// setMixedContentMode exists only from API 21, so older devices keep the WebView default.
		if (android.os.Build.VERSION.SDK_INT >= 21) {

			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}

		// setWebContentsDebuggingEnabled is a static setting from API 19 and applies to every
		// WebView in the app.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			webView.setWebContentsDebuggingEnabled(true);
		}

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}

			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				handler.cancel();// 拒绝证书有误的网站
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			public void onReceivedTitle(WebView view, String title) {
				System.out.println("===========================>>>title:");
			}
		});


		// A WebView holds only one client, so this replaces the one set above; from here on, its
		// callbacks no longer run.
		webView.setWebViewClient(new MyWebViewClient());
		webView.setBackgroundColor(getResources().getColor(R.color.bg_box_color));
		// Page script can call this object's exposed methods through the global name
		// androidInterface.
		webView.addJavascriptInterface(new WebViewUtils(view.getContext()), "androidInterface");

		//加载网络url
		webView.loadUrl(url);


		return view;
	}

	private class MyWebViewClient extends WebViewClient
	{
		/**
		 * Returning true tells the WebView this method has handled the navigation itself. The
		 * trailing slash in the prefix keeps a URL where more host characters follow HTTP_URL from
		 * counting as the server's own.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// Only the server's own pages load here, beside androidInterface; other sites open in
			// the browser.
			if (url.startsWith(UrlHelper.HTTP_URL + "/")) {
				view.loadUrl(url);
			} else {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
			return true;
		}

		/**
		 * Load errors are ignored here, and nothing is shown to the user.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		}

	}
}
