/*
 * Forwards WebView load progress to the map fragment's progress bar, showing it when hidden and
 * hiding it at completion. It reads the fragment's package-private progressBar field, so the
 * fragment's view must exist while pages load.
 */
package com.mirero.uicomp.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * 地图页面的WebChromeClient，负责更新进度条
 */
class WebMapChromeClient extends WebChromeClient {

    final BaiduWebMapFragment fragment;

    WebMapChromeClient(BaiduWebMapFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Page titles are ignored.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // 进度超过50时按100显示
        int shownProgress = progress;
        // Any progress above 50 is shown as full: 30 shows 30, 60 shows 100.
        if (progress > 50) {
            shownProgress = 100;
        }

        if (fragment.progressBar.getVisibility() == View.GONE) {
            fragment.showProgress();
        }
        fragment.progressBar.setProgress(shownProgress);

        // Hiding depends on the raw value reaching 100, not on the shown value, so at 60 the bar
        // is full but stays up.
        if (progress == 100) {
            fragment.hideProgress();
        }
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
                                        long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize,
                totalQuota, quotaUpdater);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

}
