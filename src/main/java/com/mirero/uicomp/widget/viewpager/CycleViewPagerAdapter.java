package com.mirero.uicomp.widget.viewpager;

import android.support.v4.view.PagerAdapter;

/**
 * Adapter for {@link CycleViewPager}, which maps pager positions to real positions.
 *
 */
public abstract class CycleViewPagerAdapter extends PagerAdapter {

    /**
     * The number of distinct pages; the pager's own count may be larger.
     */
    public abstract int getRealCount();

    /**
     * Maps a pager index to a real page index, which is what the user listener receives.
     */
    public abstract int toRealPosition(int position);
}
