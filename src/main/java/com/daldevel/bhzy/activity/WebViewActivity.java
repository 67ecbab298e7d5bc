package com.daldevel.bhzy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.daldevel.bhzy.R;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.network.WebViewUtils;

/**
 * Shows the server page in the "url" extra (agreement, admin apply page). Callers also pass
 * "type" 2, which the page does not need. The apply page calls androidInterface.goApply.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = findViewById(R.id.indexWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links to the server's own pages open in this WebView, beside androidInterface; other
        // sites open in the browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(UrlHelper.HTTP_URL + "/") || url.startsWith(UrlHelper.HTTP_URL_TEST + "/")) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        webView.setBackgroundColor(getResources().getColor(R.color.bg_box_color));
        webView.addJavascriptInterface(new WebViewUtils(this), "androidInterface");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
