package com.mirero.uicomp.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.mirero.sdk.cursor.CursorPagerAdapter;
import com.mirero.uicomp.widget.refreshable.PullToRefreshBase;

/**
 * abstract base list fragment for bind a cursor pager adapter shown in a
 * ViewPager
 * 
 */
public abstract class ViewPagerListModelFragment extends
		ListAbstractModelFragment {
	// adapter and view pager cannot be null
	protected CursorPagerAdapter adapter;
	protected ViewPager viewPager;
	protected PullToRefreshBase.Mode refreshMode;

	public ViewPagerListModelFragment() {
		super();
		this.refreshMode = PullToRefreshBase.Mode.BOTH;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The subclass must set adapter and viewPager before this runs; if either is null,
		// IllegalArgumentException is thrown.
		if (this.adapter == null || this.viewPager == null) {
			throw new IllegalArgumentException();
		}


		this.dataSource = this.adapter;

		super.onActivityCreated(savedInstanceState);
	}

}
