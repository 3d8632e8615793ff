/*
 * Key listener for the web map fragment that returns false, leaving every key event unconsumed for
 * normal handling.
 */
package com.mirero.uicomp.fragment;

import android.view.KeyEvent;
import android.view.View;

class WebMapKeyListener implements android.view.View.OnKeyListener {
	final BaiduWebMapFragment fragment;

	WebMapKeyListener(BaiduWebMapFragment baiduwebmapfragment) {
		fragment = baiduwebmapfragment;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		return false;
	}
}
