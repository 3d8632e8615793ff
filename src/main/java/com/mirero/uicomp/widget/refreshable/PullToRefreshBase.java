package com.mirero.uicomp.widget.refreshable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A vertical layout around a scrollable view, with a header above it and a footer below it that
 * are hidden at rest. Pulling down while the view is at its top shows the header, pulling up
 * while it is at its bottom shows the footer; releasing past the header's height starts a
 * refresh and tells the listener. onRefreshComplete hides them again.
 */
public abstract class PullToRefreshBase extends LinearLayout {

    /**
     * The directions that may be pulled.
     */
    public enum Mode {
        PULL_DOWN_TO_REFRESH,
        PULL_UP_TO_REFRESH,
        BOTH;

        boolean canPullDown() {
            return this != PULL_UP_TO_REFRESH;
        }

        boolean canPullUp() {
            return this != PULL_DOWN_TO_REFRESH;
        }
    }

    /**
     * Told of each direction: a pull down refreshes, a pull up loads more.
     */
    public interface OnPullListener {
        void onPullDownToRefresh(PullToRefreshBase refreshView);

        void onPullUpToLoadMore(PullToRefreshBase refreshView);
    }

    /**
     * The same two callbacks as OnPullListener.
     */
    public interface OnRefreshListener extends OnPullListener {
    }

    public interface OnPullRefreshListener {
        void onRefresh(PullToRefreshBase refreshView);

        void onPullUpRefresh(PullToRefreshBase refreshView);
    }

    private static final int STATE_RESET = 0;
    private static final int STATE_PULL_TO_REFRESH = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    /**
     * The layout moves by half the finger's travel.
     */
    private static final float FRICTION = 2.0f;

    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final View refreshableView;
    private final int headerHeight;
    private final int touchSlop;

    private Mode mode = Mode.PULL_DOWN_TO_REFRESH;
    private int state = STATE_RESET;
    private boolean pullingDown;
    private boolean beingDragged;
    private float initialY;
    private float lastY;
    private ValueAnimator scrollAnimator;

    private OnPullListener refreshListener;
    private OnPullRefreshListener pullRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());

        header = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
        footer = new LoadingLayout(context, "上拉加载更多", "松开加载更多", "正在加载...");
        refreshableView = createRefreshableView(context, attrs);

        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        // The negative padding lays the header out above the top edge and the footer below the
        // bottom edge; scrolling the layout brings them in.
        setPadding(0, -headerHeight, 0, -headerHeight);
    }

    /**
     * Creates the view that scrolls inside this layout.
     */
    protected abstract View createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Whether the view shows its first row, so that a pull down may start.
     */
    protected abstract boolean isReadyForPullDown();

    /**
     * Whether the view shows its last row, so that a pull up may start.
     */
    protected abstract boolean isReadyForPullUp();

    public View getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnPullListener listener) {
        refreshListener = listener;
        pullRefreshListener = null;
    }

    public void setOnRefreshListener(OnPullRefreshListener listener) {
        pullRefreshListener = listener;
        refreshListener = null;
    }

    /**
     * Shows the header as refreshing, without telling the listener.
     */
    public void setRefreshing() {
        startRefreshing(true);
    }

    /**
     * Shows the footer as loading, without telling the listener.
     */
    public void setLoadingMore() {
        startRefreshing(false);
    }

    /**
     * Ends a refresh or a pull and hides the header and footer.
     */
    public void onRefreshComplete() {
        if (state != STATE_RESET) {
            state = STATE_RESET;
            header.setState(STATE_RESET);
            footer.setState(STATE_RESET);
            smoothScrollTo(0);
        }
    }

    private void startRefreshing(boolean fromHeader) {
        state = STATE_REFRESHING;
        pullingDown = fromHeader;
        (fromHeader ? header : footer).setState(STATE_REFRESHING);
        smoothScrollTo(fromHeader ? -headerHeight : headerHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (state == STATE_REFRESHING) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    /**
     * Starts a drag once the finger has moved past the touch slop in a direction that the mode
     * allows and the view is ready for.
     */
    private void checkStartDrag(MotionEvent event) {
        float dy = event.getY() - lastY;
        if (!beingDragged && Math.abs(dy) > touchSlop) {
            if (dy > 0 && mode.canPullDown() && isReadyForPullDown()) {
                pullingDown = true;
                beingDragged = true;
            } else if (dy < 0 && mode.canPullUp() && isReadyForPullUp()) {
                pullingDown = false;
                beingDragged = true;
            }
            if (beingDragged) {
                initialY = lastY = event.getY();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state == STATE_REFRESHING) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch; it is kept so that a pull can still
                // start from here.
                initialY = lastY = event.getY();
                beingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(event);
                if (beingDragged) {
                    lastY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (state == STATE_RELEASE_TO_REFRESH) {
                        startRefreshing(pullingDown);
                        notifyListener(pullingDown);
                    } else {
                        state = STATE_RESET;
                        smoothScrollTo(0);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void pullEvent() {
        int scroll;
        if (pullingDown) {
            scroll = Math.round(Math.min(initialY - lastY, 0) / FRICTION);
        } else {
            scroll = Math.round(Math.max(initialY - lastY, 0) / FRICTION);
        }
        scrollTo(0, scroll);
        int newState = Math.abs(scroll) >= headerHeight ? STATE_RELEASE_TO_REFRESH
                : STATE_PULL_TO_REFRESH;
        if (newState != state) {
            state = newState;
            (pullingDown ? header : footer).setState(newState);
        }
    }

    private void notifyListener(boolean down) {
        if (refreshListener != null) {
            if (down) {
                refreshListener.onPullDownToRefresh(this);
            } else {
                refreshListener.onPullUpToLoadMore(this);
            }
        } else if (pullRefreshListener != null) {
            if (down) {
                pullRefreshListener.onRefresh(this);
            } else {
                pullRefreshListener.onPullUpRefresh(this);
            }
        }
    }

    private void smoothScrollTo(int y) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        scrollAnimator = ValueAnimator.ofInt(getScrollY(), y);
        scrollAnimator.setDuration(200);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }

    /**
     * The header or footer: a spinner while refreshing and a label for each state.
     */
    static class LoadingLayout extends LinearLayout {
        private final ProgressBar progress;
        private final TextView label;
        private final String pullLabel;
        private final String releaseLabel;
        private final String refreshingLabel;

        LoadingLayout(Context context, String pullLabel, String releaseLabel,
                String refreshingLabel) {
            super(context);
            this.pullLabel = pullLabel;
            this.releaseLabel = releaseLabel;
            this.refreshingLabel = refreshingLabel;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progress.setVisibility(View.GONE);
            addView(progress);
            label = new TextView(context);
            label.setPadding(10, 0, 0, 0);
            addView(label);
            setState(STATE_RESET);
        }

        void setState(int state) {
            progress.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
            if (state == STATE_REFRESHING) {
                label.setText(refreshingLabel);
            } else if (state == STATE_RELEASE_TO_REFRESH) {
                label.setText(releaseLabel);
            } else {
                label.setText(pullLabel);
            }
        }
    }
}
