/*
 * Pager that loops a finite adapter by wrapping it in LoopPagerAdapterWrapper and shows callers
 * only real positions. A LoopPageChangeListener on the base class converts page events and jumps
 * off the copy pages. The user's listener is stored separately and called from that listener.
 * Adapters with a single page get no internal listener, so no jumps or user events happen.
 */
package com.mirero.uicomp.widget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LoopViewPager extends ViewPager {
    OnPageChangeListener userPageListener;
    LoopPagerAdapterWrapper wrapper;

    private boolean boundaryCaching = false;
    /**
     * Created once and reattached in setAdapter and refreshAdapter.
     */
    private OnPageChangeListener internalListener = new LoopPageChangeListener(this);

    public LoopViewPager(Context context) {
        super(context);
        attachInternalListener();
    }


    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachInternalListener();
    }

    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
        if (wrapper != null) {
            wrapper.setBoundaryCaching(flag);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Reattached here because a previous single-page adapter may have removed it.
        attachInternalListener();
        wrapper = new LoopPagerAdapterWrapper(adapter);
        wrapper.setBoundaryCaching(boundaryCaching);
        super.setAdapter(wrapper);
        if (adapter != null && adapter.getCount() > 0) {
            // Starts on real page 0, which is raw 1, without animation.
            setCurrentItem(0, false);
            if (adapter.getCount() == 1) {
                // One page gets no copies, so the internal listener is removed, and the user
                // listener stops receiving events as well.
                super.setOnPageChangeListener(null);
            }
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        // Returns the caller's adapter, not the wrapper, or null when no adapter has been set.
        return wrapper != null ? wrapper.getRealAdapter() : wrapper;
    }

    public void refreshAdapter() {
        if (wrapper != null) {
            if (wrapper.getRealAdapter() != null) {
                wrapper.getRealAdapter().notifyDataSetChanged();
            }
            wrapper.notifyDataSetChanged();
            // Decides again whether to keep the internal listener after a count change, using the
            // same single-page rule as setAdapter.
            if (wrapper.getRealAdapter() != null && wrapper.getRealAdapter().getCount() == 1) {
                super.setOnPageChangeListener(null);
            } else {
                super.setOnPageChangeListener(internalListener);
            }
        }
    }

    @Override
    public int getCurrentItem() {
        // Real index of the raw current item, or 0 when there is no wrapper or no pages.
        return wrapper != null && wrapper.getCount() > 0 ? wrapper.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The raw position is the real index plus 1. Without an adapter the call does nothing.
        if (wrapper != null)
            super.setCurrentItem(wrapper.toInternalPosition(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Does nothing when the pager is already on that real page; otherwise it animates.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        userPageListener = listener;
    }

    private void attachInternalListener() {
        super.setOnPageChangeListener(internalListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every event, asks each ancestor not to intercept touches, so an enclosing scrolling
        // parent cannot take the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the raw position, including the copies, which the listener uses to detect boundary
     * pages.
     */
    int getRawCurrentItem() {
        return super.getCurrentItem();
    }
}
