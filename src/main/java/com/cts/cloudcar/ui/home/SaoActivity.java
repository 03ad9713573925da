/*
 * Shows a page for the signed-in user in an in-app web view, with a loading indicator until the
 * page has finished. onCreate binds the views before initData sets up and loads the page, and the
 * back button finishes the screen.
 */
package com.cts.cloudcar.ui.home;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.mingle.widget.LoadingView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class SaoActivity extends BaseActivity {
    @Bind(R.id.news_detail_web)
    WebView web_news;
    @Bind(R.id.loadView)
    LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saoma);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        web_news.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(
                    WebView view, String url) {
                // Every followed link loads in this same view, and returning true keeps navigation
                // inside the screen instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // The screen may have been left, and its views unbound (null), before the page came.
                if (web_news == null) {
                    return;
                }
                web_news.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);

            }
        });
        // DOM storage and JavaScript are switched on before loadUrl, so the page's scripts run on
        // the first load.
        web_news.getSettings().setDomStorageEnabled(true);
        web_news.getSettings().setJavaScriptEnabled(true);
        // The URL joins the base from the app.host system property (or its default), the page
        // path, the current user id and the intent's id extra; a missing extra goes in as the text
        // null.
        web_news.loadUrl(System.getProperty("app.host", "http://app.example/") + "yunapp/user_pay.php?user_id="+ UserInfoUtils.getInstance().getUserId()+"&business_id="+getIntent().getStringExtra("id"));
    }

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

}
