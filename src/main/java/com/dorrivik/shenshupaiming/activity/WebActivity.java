/*
 * Shows a web page inside the activity with a title bar above it. getData first reads "title" and
 * "url" from the intent extras into fields, then turns JavaScript on and starts loading the url,
 * and only then writes the title into the bar. Because page loading is asynchronous, a page title
 * arriving later through onReceivedTitle replaces the bar text when no title was passed. Back,
 * from the hardware key or the bar's left button, walks back through the page history before
 * leaving.
 */
package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyWebView;
import com.youngfeng.snake.annotations.EnableDragToClose;

/**
 * 网页：显示意图传来的标题（"title"），在 WebView 里打开意图传来的地址（"url"）。
 * 返回时先退回网页的上一页，没有上一页时关闭。
 */
@EnableDragToClose
public class WebActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_content)
    MyWebView wvContent;

    /**
     * Null when the intent carries no extras or no "title"; in either case the page's own title is
     * used.
     */
    private String title;
    /**
     * Null or empty means no page is loaded, leaving a blank WebView.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Binding must follow setContentView, since the views are looked up in the window content
        // just set.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void addView() {

    }

    @Override
    protected void getData() {
        initWeb();
        initTopBar();
    }

    /**
     * The local step must run first: it fills title and url, which the server step reads when it
     * loads the page and installs the title callback.
     */
    private void initWeb() {
        initWebFromLocal();
        initWebFromServer();
    }

    private void initWebFromLocal() {
        WindowUtils.darkThemeBar(this);
        getBundleData();
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
        }
    }

    private void initTopBar() {
        tvTitle.setText(title);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebFromServer() {
        WebSettings webSettings = wvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 页面里的链接在本页打开
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String receivedTitle) {
                super.onReceivedTitle(view, receivedTitle);
                // 调用方没给标题（传了 ""）时，用网页自己的标题
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(receivedTitle);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            wvContent.loadUrl(url);
        }
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    protected void startService() {

    }

    @Override
    protected void reGetData() {

    }

    @Override
    public void onBackPressed() {
        // Example: after opening a page and following two links, the first two presses each go
        // back a page and the third closes the activity.
        if (wvContent.canGoBack()) {
            wvContent.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // Routed through onBackPressed so the top-bar button follows the same web-history
                // rule as the hardware key.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
