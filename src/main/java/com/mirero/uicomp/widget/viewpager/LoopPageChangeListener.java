/*
 * Page listener that LoopViewPager sets on its base class. It converts wrapper positions to real
 * positions and forwards them to the user listener. It also makes the silent jump from a copied
 * boundary page to the real page with the same content. It reads the pager's wrapper and listener
 * fields at each event, so a change to either applies at the next event.
 */
package com.mirero.uicomp.widget.viewpager;

import android.support.v4.view.ViewPager;

class LoopPageChangeListener implements ViewPager.OnPageChangeListener {
    private float lastOffset;
    private float lastPosition;

    final LoopViewPager pager;

    LoopPageChangeListener(LoopViewPager pager) {
        this.pager = pager;
        // Real positions are never negative, so -1 makes sure the first selection is reported.
        this.lastOffset = -1f;
        this.lastPosition = -1f;
    }

    @Override
    public void onPageSelected(int position) {
        if (pager.wrapper == null)
            return;
        int realPosition = pager.wrapper.toRealPosition(position);
        // A repeated selection of the same real page is reported once. This happens when a
        // boundary copy is swapped for its real page.
        if (lastPosition != realPosition) {
            lastPosition = realPosition;
            if (pager.userPageListener != null) {
                pager.userPageListener.onPageSelected(realPosition);
            }
        }
    }

    @Override
    public void onPageScrolled(int position,
                               float positionOffset, int positionOffsetPixels) {

        if (pager.wrapper != null) {
            int realPosition = pager.wrapper.toRealPosition(position);
            // jump from a boundary page back to its real page
            if (positionOffset == 0
                    && lastOffset == 0
                    && (position == 0 || position == pager.wrapper
                    .getCount() - 1)) {
                // An offset of 0 on two calls in a row means the pager rests on raw 0 or the last
                // raw position, both of which are copies. With 3 pages, raw 4 maps to real 0 and
                // lands on raw 1, and raw 0 maps to real 2 and lands on raw 3.
                pager.setCurrentItem(realPosition, false);
            }
            position = realPosition;
        }

        lastOffset = positionOffset;
        if (pager.userPageListener != null) {
            // Offsets are passed on unchanged except on the last real page, or when there is no
            // wrapper. There, past halfway reports page 0 and otherwise reports the page itself,
            // both with zero offset.
            if (pager.wrapper != null && position != pager.wrapper.getRealCount() - 1) {
                pager.userPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            } else {
                if (positionOffset > .5) {
                    pager.userPageListener.onPageScrolled(0, 0, 0);
                } else {
                    pager.userPageListener.onPageScrolled(position, 0, 0);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pager.wrapper != null) {
            int position = pager.getRawCurrentItem();
            int realPosition = pager.wrapper.toRealPosition(position);
            // When scrolling settles on a boundary copy, the pager jumps to the real page, so the
            // next swipe still has a neighbour to reach.
            if (state == ViewPager.SCROLL_STATE_IDLE
                    && (position == 0 || position == pager.wrapper.getCount() - 1)) {
                pager.setCurrentItem(realPosition, false);
            }
        }
        if (pager.userPageListener != null) {
            pager.userPageListener.onPageScrollStateChanged(state);
        }
    }
}
