/*
 * Supplies ViewPager pages from a PageFactory, which gives both the page count and each page's
 * view; that view itself serves as the page key.
 */
package com.mirero.sdk.cursor;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p> 分页适配器 </p>
 */

public class FactoryPagerAdapter extends PagerAdapter {

    public static interface PageFactory {
        public int getItemCount();

        public View createView(ViewGroup container, int position);
    }

    public FactoryPagerAdapter(PageFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object.equals(view);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final ViewGroup vp = container;
        final View currentView = (View) object;
        vp.removeView(currentView);
    }

    @Override
    public int getCount() {
        return factory.getItemCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Nothing is added to the container here; the view the factory returns is the one
        // destroyItem later removes.
        return factory.createView(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every page is rebuilt after notifyDataSetChanged.
        return -2;
    }

    private final PageFactory factory;

}
