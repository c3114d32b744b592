/*
 * Shows a web page in a WebView with a title bar. The URL and title travel as intent extras
 * written by start() and read back in initView().
 */
package com.qinq.library.ui.Hybrid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garteno.card.R;
import com.qinq.library.base.BaseActivity;

/**
 * 网页：WebActivity.start(context, url, title)
 */
public class WebActivity extends BaseActivity {

    public static void start(Context context, String url, String title) {
        // The keys "url" and "title" must match the ones read in initView.
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", url).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_web);
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("title"));
        setBack();
        WebView webView = findViewById(R.id.lib_web_view);
        // JavaScript is turned on so that pages relying on scripts can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void bindEvent() {
    }
}
