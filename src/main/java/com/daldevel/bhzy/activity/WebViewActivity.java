package com.daldevel.bhzy.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.daldevel.bhzy.R;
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
        // Links open in this WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setBackgroundColor(getResources().getColor(R.color.bg_box_color));
        webView.addJavascriptInterface(new WebViewUtils(this), "androidInterface");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
