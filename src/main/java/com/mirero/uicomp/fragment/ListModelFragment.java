/*
 * Binds a CursorListAdapter and a PullToRefreshBase view into the list fragment base. Subclasses
 * must set adapter and refreshView before onActivityCreated, which wires the pull listener and
 * exposes the adapter as dataSource. Pull gestures and tab selections drive the four-argument
 * loadData and the refresh indicator, and setPullToRefreshViewState turns numeric states from
 * result handling into indicator calls.
 */
package com.mirero.uicomp.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.sdk.cursor.CursorListAdapter;
import com.mirero.uicomp.widget.refreshable.PullToRefreshBase;

/**
 * abstract base list fragment for bind a cursor adapter, implements the
 * PullToRefreshBase refresh listener, use ListAbstractModelFragment's method
 */
public abstract class ListModelFragment extends ListAbstractModelFragment
		implements PullToRefreshBase.OnPullListener {
	protected CursorListAdapter adapter;
	protected PullToRefreshBase refreshView;

	protected int pageSize;
	protected PullToRefreshBase.Mode refreshMode;

	public ListModelFragment() {
		super();
		// Both pull directions are on by default; a subclass may change refreshMode before
		// onActivityCreated applies it.
		this.refreshMode = PullToRefreshBase.Mode.BOTH;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		if (adapter == null || refreshView == null) {
			throw new IllegalArgumentException();
		}

		this.refreshView.setMode(this.refreshMode);
		this.refreshView.setOnRefreshListener(this);

		// dataSource is set before the superclass runs, so it is already non-null during
		// super.onActivityCreated.
		this.dataSource = adapter;

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	protected void onCursorLoaded(Cursor cursor) {

	}

	@Override
	protected void initViews(LayoutInflater inflater, View root) {

	}

	/**
	 * Empty here, so pull gestures and tab reloads load nothing unless a subclass overrides it.
	 */
	@Override
	protected void loadData(boolean loadFirst, boolean loadMore, boolean stale,
			boolean storage) {

	}

	// pull to refresh listener start
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// load first
		loadData(true, false, false, false);
	}

	@Override
	public void onPullUpToLoadMore(PullToRefreshBase refreshView) {
		this.refreshView.onRefreshComplete();

		// load more
		loadData(false, true, false, false);
	}
	// pull to refresh listener end

	@Override
	protected void setPullToRefreshViewState(int state) {
		// State 0 shows refreshing, 1 shows loading more, and any other value, such as the 2 used
		// by ListResultRunnable, ends the indicator.
		switch (state) {
		case 0:
			refreshView.setRefreshing();
			break;
		case 1:
			refreshView.setLoadingMore();
			break;
		default:
			refreshView.onRefreshComplete();
			break;
		}
	}

	@Override
	protected void onFirstTabSelected() {
		refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		this.refreshView.setRefreshing();
		super.onFirstTabSelected();
	}

	@Override
	protected void onThirdTabSelected() {
		refreshView.onRefreshComplete();

		// Restores the configured refreshMode, undoing the single-direction modes set by the first
		// and second tabs.
		refreshView.setMode(this.refreshMode);

		super.onThirdTabSelected();
	}

	@Override
	protected void onSecondTabSelected() {
		refreshView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		this.refreshView.setRefreshing();
		super.onSecondTabSelected();
	}
}
