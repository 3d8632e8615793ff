/*
 * WebViewClient for the web map fragment, holding a reference to it.
 */
package com.mirero.uicomp.fragment;

import android.webkit.WebViewClient;

class WebMapViewClient extends WebViewClient {
	final BaiduWebMapFragment fragment;

	WebMapViewClient(BaiduWebMapFragment baiduwebmapfragment) {
		super();

		fragment = baiduwebmapfragment;
	}
}
