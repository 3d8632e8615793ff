/*
 * Pager adapter that wraps another adapter and adds a copy of the last page before the first page
 * and a copy of the first page after the last. With n pages, raw positions 0 and n+1 therefore
 * show real pages n-1 and 0. Paging calls go to the wrapped adapter with positions converted by
 * toRealPosition, except that fragment adapters get the raw position. With boundary caching on,
 * items destroyed at raw positions 1 and n are kept in a map and returned when the same raw
 * position is instantiated again.
 */
package com.mirero.uicomp.widget.viewpager;

import android.os.Parcelable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class LoopPagerAdapterWrapper extends PagerAdapter {
    private PagerAdapter adapter;
    /**
     * Maps raw positions to DetachedItem entries for cached boundary pages.
     */
    private SparseArray savedViews = new SparseArray();

    private boolean boundaryCaching;

    LoopPagerAdapterWrapper(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
    }

    @Override
    public void notifyDataSetChanged() {
        // The cache is replaced when the data changes, so boundary pages from the old data are not
        // handed back.
        savedViews = new SparseArray<DetachedItem>();
        super.notifyDataSetChanged();
    }

    int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        // Raw 1 is real 0. Subtracting 1 and wrapping negatives maps, with 3 pages, raw 0 to 2 and
        // raw 4 to 0. With zero pages the method returns 0 early, which avoids a modulo by zero.
        int realPosition = (position - 1) % realCount;
        if (realPosition < 0)
            realPosition += realCount;
        return realPosition;
    }

    /**
     * Adds 1 with no wrapping, so it inverts toRealPosition only for real positions from 0 to n-1.
     */
    public int toInternalPosition(int realPosition) {
        int internalPosition = realPosition + 1;
        return internalPosition;
    }


    private int getFirstPosition() {
        return 1;
    }

    /**
     * The raw position of the last real page, which is n for n pages.
     */
    private int getLastPosition() {
        return getFirstPosition() + getRealCount() - 1;
    }

    @Override
    public int getCount() {
        // A null adapter or no pages gives 0 and one page gives 1 with no copies; otherwise the
        // count is n + 2.
        return adapter == null ? 0 : (adapter.getCount() <= 1 ? adapter.getCount() : adapter
                .getCount() + 2);
    }

    public int getRealCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public PagerAdapter getRealAdapter() {
        return adapter;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // fragment adapters get the unmapped position
        int realPosition =
                adapter instanceof FragmentPagerAdapter || adapter instanceof FragmentStatePagerAdapter
                        ? position : toRealPosition(position);

        if (boundaryCaching) {
            // Only raw positions 1 and n are stored, by destroyItem. A hit is removed, so each
            // cached item is handed back once.
            DetachedItem detachedItem = (DetachedItem) savedViews.get(position);
            if (detachedItem != null) {
                savedViews.remove(position);
                return detachedItem.object;
            }
        }
        return adapter.instantiateItem(container, realPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int firstPosition = getFirstPosition();
        int lastPosition = getLastPosition();
        int realPosition =
                adapter instanceof FragmentPagerAdapter || adapter instanceof FragmentStatePagerAdapter
                        ? position : toRealPosition(position);

        // The stored item keeps the container and real position it had. instantiateItem reads only
        // its object.
        if (boundaryCaching && (position == firstPosition || position == lastPosition)) {
            savedViews.put(position, new DetachedItem(container, realPosition, object));
        } else {
            adapter.destroyItem(container, realPosition, object);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (adapter != null)
            adapter.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter == null ? false : adapter.isViewFromObject(view, object);

    }

    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {
        if (adapter != null)
            adapter.restoreState(bundle, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return adapter == null ? null : adapter.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        if (adapter != null)
            adapter.startUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The raw position is passed unchanged here, unlike in instantiateItem and destroyItem.
        if (adapter != null)
            adapter.setPrimaryItem(container, position, object);
    }

    /**
     * Holder for a boundary page that the cache keeps alive instead of destroying.
     */
    static class DetachedItem {

        public DetachedItem(ViewGroup container, int position, Object object) {
            this.container = container;
            this.position = position;
            this.object = object;
        }

        ViewGroup container;
        int position;
        Object object;
    }
}
