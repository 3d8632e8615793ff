/*
 * Calls resetLayout on the banner pager's adapter on every scroll callback, and ignores page
 * selection and scroll-state changes.
 */
package com.mirero.app.pointunion.fragment;

import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeFragment homeFragment;

    HomePageChangeListener(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // With no adapter, nothing is done. With one, the cast needs it to be a GoodsPagerAdapter,
        // or a ClassCastException follows.
        if (homeFragment.bannerPager.getAdapter() != null) {
            HomeFragment.GoodsPagerAdapter adapter = (HomeFragment.GoodsPagerAdapter) homeFragment.bannerPager
                    .getAdapter();
            adapter.resetLayout();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
