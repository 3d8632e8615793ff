/*
 * Turns a download started in webkit into an ACTION_VIEW intent for its URL, launched through the
 * WandaBrowser activity, so whichever app can view that URL gets the file.
 */
package com.mirero.uicomp.activity.browser;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to whatever app views its URL.
 */
class BrowserDownloadListener implements DownloadListener {

    final WandaBrowser browser;

    BrowserDownloadListener(WandaBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        // Only the URL is used; the other arguments are ignored, and if no app can view the URL,
        // startActivity throws ActivityNotFoundException.
        browser.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

}
