/*
 * Loads the article whose id arrives in the "id" extra into a WebView and keeps the page hidden
 * behind a loading animation until the first page finishes. Links followed inside the page stay in
 * the same WebView.
 */
package com.cts.cloudcar.ui.find;

import android.os.Bundle;
import android.view.View;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.mingle.widget.LoadingView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 资讯详情：以网页显示"id"对应的文章，加载完成前显示加载动画
 */
public class NewsDetailActivity extends BaseActivity {
    private WebView web_news;
    private LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail);
        web_news = (WebView) findViewById(R.id.news_detail_web);
        loadingView = (LoadingView) findViewById(R.id.loadView);
        initData();
    }

    @Override
    protected void initData() {
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        web_news.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this screen
                // rather than handing it to an external browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // onPageFinished can fire again for later navigations; repeating these visibility
                // changes is harmless.
                web_news.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        });
        // Article pages that use scripts or local storage need these enabled to render.
        web_news.getSettings().setDomStorageEnabled(true);
        web_news.getSettings().setJavaScriptEnabled(true);
        web_news.loadUrl(System.getProperty("shop.host", "http://shop.example/") + "article.php?id=" + getIntent().getStringExtra("id"));
    }
}
