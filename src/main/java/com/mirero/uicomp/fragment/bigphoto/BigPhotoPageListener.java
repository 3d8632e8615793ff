/*
 * Page-change listener for BigPhotoFragment that refreshes the position hint when a page is
 * selected and ignores scrolling.
 */
package com.mirero.uicomp.fragment.bigphoto;

import android.support.v4.view.ViewPager;

class BigPhotoPageListener implements ViewPager.OnPageChangeListener {

	final BigPhotoFragment fragment;

	BigPhotoPageListener(BigPhotoFragment bigphotofragment) {
		fragment = bigphotofragment;
	}

	@Override
	public void onPageScrolled(int position,
			float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		// updateIndexHint reads the pager's current item rather than this position argument.
		this.fragment.updateIndexHint();
	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}
}
