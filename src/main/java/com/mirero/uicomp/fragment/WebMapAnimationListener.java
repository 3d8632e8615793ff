/*
 * Sets the map fragment's progress bar to GONE when a fade-out animation ends; the start and
 * repeat callbacks do nothing.
 */
package com.mirero.uicomp.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the map's progress bar once its fade-out has been drawn.
 */
class WebMapAnimationListener implements Animation.AnimationListener {
	final BaiduWebMapFragment fragment;

	WebMapAnimationListener(BaiduWebMapFragment baiduwebmapfragment) {
		fragment = baiduwebmapfragment;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE also frees the bar's layout space; the fragment's progressBar field is read only
		// when the animation ends, so it must be set by then.
		fragment.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
