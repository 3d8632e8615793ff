/*
 * Shows a location on the Baidu web geocoder page inside a WebView, with a progress bar over it.
 * onCreateView inflates the layout, configures the WebView and its clients, then reads the
 * fragment arguments and loads the built address, so the arguments must be set before the view is
 * created. WebMapChromeClient reads the shared progressBar field and calls showProgress and
 * hideProgress as the page loads. onDestroyView stops and tears down the WebView before the base
 * class runs.
 */
package com.mirero.uicomp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.mirero.uicomp.UicompResources;

/**
 * 通过百度提供的Web地图来展示地图
 */

public class BaiduWebMapFragment extends Fragment {

    /**
     * webView
     */
    private WebView webView;

    /**
     * 进度条
     */
    ProgressBar progressBar;

    /**
     * 纬度：必选项
     */
    private String latitude;

    /**
     * 经度：必选项
     */
    private String longitude;

    /**
     * 坐标类型：可选项
     */
    private String coordType;

    /**
     * 地图放大级别：可选项
     */
    private String zoom;

    /**
     * 公司名称：必选项
     */
    private String companyName;
    /**
     * app名称：必选项
     */
    private String appName;

    /**
     * webChromeClient
     */
    private WebChromeClient chromeClient = new WebMapChromeClient(this);

    /**
     * webViewClient
     */
    private WebViewClient webViewClient = new WebMapViewClient(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain browser_progress and browser_web; every later method uses both
        // views, so a layout lacking them fails with a null pointer in configureWebView.
        View view = inflater.inflate(UicompResources.Layouts.wap_browser_layout, container, false);
        progressBar = (ProgressBar) view.findViewById(UicompResources.Ids.browser_progress);
        webView = (WebView) view.findViewById(UicompResources.Ids.browser_web);
        // Configuration comes before loading so the clients are attached before the first request
        // starts reporting progress.
        configureWebView();
        loadGeocoderUrl();
        return view;
    }

    /**
     * 读取参数，拼接百度地图地址并加载
     */
    private void loadGeocoderUrl() {
        // getArguments() must be non-null. lat, lng, appName and companyName are required, and a
        // missing or empty one throws AbstractMethodError, which ends view creation; zoom may be
        // missing.
        Bundle args = getArguments();
        latitude = args.getString("lat");
        if (TextUtils.isEmpty(latitude)) {
            throw new AbstractMethodError();
        }
        longitude = args.getString("lng");
        if (TextUtils.isEmpty(longitude)) {
            throw new AbstractMethodError();
        }
        zoom = args.getString("zoom");
        appName = args.getString("appName");
        if (TextUtils.isEmpty(appName)) {
            throw new AbstractMethodError();
        }
        companyName = args.getString("companyName");
        if (TextUtils.isEmpty(companyName)) {
            throw new AbstractMethodError();
        }

        // Worked example: lat 39.9, lng 116.4, companyName c, appName a and zoom 15 give the query
        // location=39.9,116.4&output=html&src=c|a&zoom=15 after the geocoder endpoint. coord_type
        // and zoom are added only when non-empty, and all values are appended as given, without
        // encoding.
        StringBuffer sb = new StringBuffer();
        sb.append("http://api.map.baidu.com/geocoder");
        sb.append("?");
        sb.append("location=" + latitude + "," + longitude);
        if (!TextUtils.isEmpty(coordType)) {
            sb.append("&");
            sb.append("coord_type=" + coordType);
        }
        sb.append("&");
        sb.append("output=html");
        sb.append("&");
        sb.append("src=" + companyName + "|" + appName);
        if (!TextUtils.isEmpty(zoom)) {
            sb.append("&");
            sb.append("zoom=" + zoom);
        }
        loadUrl(sb.toString());
    }

    /**
     * 加载指定的url
     *
     * @param url
     */
    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Turns on JavaScript, zoom controls, overview layout, automatic image loading and DOM storage
     * for the map page, then attaches the chrome client, view client, key listener and download
     * listener, each of which holds this fragment.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        // Ensure image fetching is enabled.
        webSettings.setBlockNetworkImage(false);

        // Focus properties
        webView.requestFocus();
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setMapTrackballToArrowKeys(false);

        // Enable the web chrome client
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        webView.setOnKeyListener(new WebMapKeyListener(this));
        webView.setDownloadListener(new WebMapDownloadListener(this));
        webView.setVerticalScrollbarOverlay(true);
    }

    /**
     * 显示进度条
     */
    final void showProgress() {
        // Fades the bar in from transparent over 200 ms while making it visible;
        // WebMapChromeClient calls this only when the bar is GONE.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(200);
        progressBar.startAnimation(animation);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏进度条
     */
    final void hideProgress() {
        // Fades the bar out over 200 ms; the bar is still set VISIBLE here, and
        // WebMapAnimationListener receives the animation's callbacks.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200);
        animation.setAnimationListener(new WebMapAnimationListener(this));
        progressBar.startAnimation(animation);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Each WebView is torn down with the view that holds it, before the fragment's own
        // onDestroyView runs.
        destroyWebView();
        super.onDestroyView();
    }

    /**
     * Cleanly destroy this webview
     */
    private void destroyWebView() {
        // Stops any load first, then blanks the page and clears the cache (false keeps disk
        // files), the history and other state; destroy comes last because the WebView may not be
        // used after it.
        webView.stopLoading();

        // Load a plain html string to make sure nothing is loaded.
        webView.loadData("<a></a>", "text/html", "utf-8");

        // clean up the cache.
        webView.clearCache(false);

        // clean up the history records.
        webView.clearHistory();

        webView.destroyDrawingCache();

        webView.removeAllViews();

        webView.clearView();
        webView.clearDisappearingChildren();
        webView.freeMemory();
        webView.clearFocus();
        webView.clearMatches();
        webView.clearSslPreferences();

        webView.destroy();
    }
}
