/*
 * Supplies a ListView as the pulled view and judges readiness from its visible children. An empty
 * list may be pulled either way. Otherwise the first or last row must sit fully inside the list's
 * padding.
 */
package com.mirero.uicomp.widget.refreshable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that can be pulled to refresh.
 */
public class RefreshableListView extends PullToRefreshBase {

    public RefreshableListView(Context context) {
        super(context);
    }

    public RefreshableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        // The list takes the layout's attributes, such as its divider, but not its id.
        ListView listView = new ListView(context, attrs);
        // A fixed id replaces any id the attributes carried.
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    public ListView getRefreshableView() {
        return (ListView) super.getRefreshableView();
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView listView = getRefreshableView();
        if (listView.getCount() == 0) {
            return true;
        }
        if (listView.getFirstVisiblePosition() == 0) {
            // The first child is row zero here. It is null before the list has laid out its rows,
            // which blocks the pull.
            View first = listView.getChildAt(0);
            return first != null && first.getTop() >= listView.getPaddingTop();
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullUp() {
        ListView listView = getRefreshableView();
        int count = listView.getCount();
        if (count == 0) {
            return true;
        }
        if (listView.getLastVisiblePosition() == count - 1) {
            // The last child is the last adapter row. Its bottom must not reach into the bottom
            // padding, or part of it is still hidden.
            View last = listView.getChildAt(listView.getChildCount() - 1);
            return last != null
                    && last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
        }
        return false;
    }
}
