/*
 * Pager that scrolls endlessly over a finite set of pages. It requires a CycleViewPagerAdapter and
 * starts at a large raw position, so it can scroll both ways. A relay registered in each
 * constructor converts raw positions to real ones through the adapter before calling the listener
 * stored by setOnPageChangeListener. setCurrentItem does nothing until setAdapter has been called;
 * after that it moves to a real index by the shorter way around.
 */
package com.mirero.uicomp.widget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * It gives the user to scroll the ViewPager between the finite elements infinitely.
 * To achieve the goal, just like a cycle.
 * The index of user won't go out of the range with a view all with the {@link android.support.v4.view.ViewPager}.
 */
public class CycleViewPager extends ViewPager {

    /**
     * This field is static, so one last position is shared by every instance in the process.
     */
    protected static int lastPosition = 0;
    protected CycleViewPagerAdapter cycleAdapter;
    protected OnPageChangeListener userPageListener;

    class PageChangeRelay implements OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
            if (userPageListener != null) {
                userPageListener.onPageScrollStateChanged(arg0);
            }
        }

        @Override
        public void onPageScrolled(int position,
                                   float positionOffset, int positionOffsetPixels) {
            if (userPageListener != null) {
                int actualIndex = cycleAdapter.toRealPosition(position);
                userPageListener.onPageScrolled(actualIndex, positionOffset,
                        positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int index) {
            // Stores the raw pager index, while the user listener receives the real index.
            lastPosition = index;

            int actualIndex = cycleAdapter.toRealPosition(index);
            if (userPageListener != null) {
                userPageListener.onPageSelected(actualIndex);
            }
        }
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Registered on the base class directly, because this class's own setOnPageChangeListener
        // only stores the user listener.
        super.setOnPageChangeListener(new PageChangeRelay());
    }

    public CycleViewPager(Context context) {
        super(context);

        super.setOnPageChangeListener(new PageChangeRelay());
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        userPageListener = listener;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Any other adapter type is rejected before the base pager sees it, and so is null,
        // because instanceof is false for null.
        if (!(adapter instanceof CycleViewPagerAdapter))
            throw new IllegalArgumentException(
                    "The adapter must be CycleViewPagerAdapter!");

        super.setAdapter(adapter);

        // The start position below is set through super, which skips this class's shortest-path
        // mapping.
        cycleAdapter = (CycleViewPagerAdapter) adapter;
        // start in the middle so the pager can be scrolled in both directions
        super.setCurrentItem(1073741823);
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        if (cycleAdapter == null) return ;
        lastPosition = position;
        int count = cycleAdapter.getRealCount();
        // A position at or beyond the real count is treated as a raw pager position and passed
        // through unchanged.
        if (position >= count) {
            super.setCurrentItem(position, smoothScroll);
            return;
        }

        // The current real index is the raw item modulo the count. With 5 pages and raw item
        // 1073741823, it is 3.
        int current = getCurrentItem() % count;
        int actualOffset = 0;
        if (position > current) {
            // Two cases to estimate the offset
            int forward = position - current;
            int backward = count - position + current;
            // With 5 pages, current 1 and target 4: forward is 3 and backward is 2, so the offset
            // is -2. Ties go forward.
            actualOffset = forward > backward ? -backward : forward;
        } else {
            int forward = count - current + position;
            int backward = current - position;
            // With 5 pages, current 4 and target 1: forward is 2 and backward is 3, so the offset
            // is +2. When the target equals the current index, backward is 0, so the pager does
            // not move.
            actualOffset = forward > backward ? -backward : forward;
        }

        // The offset is applied to the raw item, so the pager stays near its large raw position
        // instead of jumping to a small index.
        super.setCurrentItem(getCurrentItem() + actualOffset, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Calls with one argument always animate.
        setCurrentItem(item, true);
    }

}
