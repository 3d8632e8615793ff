/*
 * Turns a download started in webkit into an ACTION_VIEW intent for its URL, launched through the
 * map fragment, so whichever app can view the URL gets it.
 */
package com.mirero.uicomp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to whatever app views its URL.
 */
class WebMapDownloadListener implements DownloadListener {
	final BaiduWebMapFragment fragment;

	WebMapDownloadListener(BaiduWebMapFragment baiduwebmapfragment) {
		fragment = baiduwebmapfragment;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// Fragment.startActivity needs the fragment attached to an activity when the download
		// starts; the other arguments are ignored.
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
