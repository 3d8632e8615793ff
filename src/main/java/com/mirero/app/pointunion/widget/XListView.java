package com.mirero.app.pointunion.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-to-refresh header and a load-more footer.
 * <p>
 * The header is the list's only header view, so item positions are one more than the adapter
 * positions. It is collapsed until the top of the list is pulled down; releasing it past its full
 * height refreshes, and stopRefresh() collapses it again. The footer row, shown while pull-load is
 * enabled, loads more when tapped or when a scroll comes to rest on the last row; stopLoadMore()
 * puts its text back.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    // Pulls move the header by less than the finger, which makes them feel heavier.
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener listener;
    private float lastY = -1;

    private LinearLayout headerContent;
    private TextView headerHintView;
    private TextView headerTimeView;
    private int refreshHeight;
    private boolean pullRefreshing;

    private LinearLayout footerView;
    private TextView footerHintView;
    private String footContent = "查看更多";
    private boolean pullLoadEnable;
    private boolean pullLoading;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        final float density = context.getResources().getDisplayMetrics().density;
        refreshHeight = (int) (60 * density);
        super.setOnScrollListener(this);

        LinearLayout headerView = new LinearLayout(context);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        headerHintView = new TextView(context);
        headerHintView.setText("下拉刷新");
        headerHintView.setTextColor(Color.GRAY);
        headerContent.addView(headerHintView);
        headerTimeView = new TextView(context);
        headerTimeView.setTextColor(Color.GRAY);
        headerTimeView.setTextSize(12);
        headerTimeView.setVisibility(View.GONE);
        headerContent.addView(headerTimeView);
        headerView.addView(headerContent,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerView, null, false);

        footerView = new LinearLayout(context);
        footerHintView = new TextView(context);
        footerHintView.setGravity(Gravity.CENTER);
        footerHintView.setTextColor(Color.GRAY);
        footerHintView.setText(footContent);
        int padding = (int) (14 * density);
        footerHintView.setPadding(0, padding, 0, padding);
        footerHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footerHintView.setVisibility(View.GONE);
        footerView.addView(footerHintView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footerView, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the load-more row. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (!enable) {
            pullLoading = false;
            footerHintView.setText(footContent);
        }
        footerHintView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /** Ends a refresh and collapses the header. */
    public void stopRefresh() {
        if (pullRefreshing) {
            pullRefreshing = false;
            headerHintView.setText("下拉刷新");
            setHeaderHeight(0);
        }
    }

    /** Ends a load and shows the footer text again. */
    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            footerHintView.setText(footContent);
        }
    }

    /** The time of the last refresh, shown under the header text. */
    public void setRefreshTime(String time) {
        headerTimeView.setText("最后更新：" + time);
        headerTimeView.setVisibility(View.VISIBLE);
    }

    /** The footer's text while no load is running, e.g. "查看更多" or "暂无更多数据". */
    public void setFootContent(String content) {
        footContent = content;
        if (!pullLoading) {
            footerHintView.setText(content);
        }
    }

    private void startLoadMore() {
        if (!pullLoadEnable || pullLoading) {
            return;
        }
        pullLoading = true;
        footerHintView.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
        lp.height = Math.max(0, height);
        headerContent.setLayoutParams(lp);
    }

    private int getHeaderHeight() {
        return headerContent.getLayoutParams().height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // lastY is -1 when the down went to a row and the list only got the stroke later.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            final float deltaY = ev.getRawY() - lastY;
            lastY = ev.getRawY();
            if (!pullRefreshing && getFirstVisiblePosition() == 0
                    && (getHeaderHeight() > 0 || deltaY > 0)) {
                setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
                headerHintView.setText(getHeaderHeight() >= refreshHeight ? "松开刷新数据" : "下拉刷新");
                setSelection(0);
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            lastY = -1;
            if (!pullRefreshing && getFirstVisiblePosition() == 0 && getHeaderHeight() > 0) {
                if (getHeaderHeight() >= refreshHeight) {
                    pullRefreshing = true;
                    headerHintView.setText("正在刷新...");
                    setHeaderHeight(refreshHeight);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    setHeaderHeight(0);
                }
            }
            break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A scroll that comes to rest with the footer row in view loads the next page.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }
}
