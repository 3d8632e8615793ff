/*
 * Starts the open/close animation of a home section row when a category is tapped. It reads which
 * rows are visible and builds a 500 ms SectionResizeAnimation and a SectionAnimationListener with
 * the same flags. Both then run on the adapter's pager.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.mirero.app.pointunion.model.entity.Category;

class HomeSectionClickListener implements View.OnClickListener {

    final HomeFragment.GoodsPagerAdapter adapter;

    private final HomeFragment.HomeViewHolder holder;

    private final Category item;

    HomeSectionClickListener(HomeFragment.GoodsPagerAdapter adapter, HomeFragment.HomeViewHolder holder,
            Category item) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Turned off so the pager's children can draw outside its bounds while heights change.
        adapter.pager.setClipChildren(false);
        boolean isFirstRow;

        // the first row expands when it is hidden
        if (!(holder.actionHolders[0].row.getVisibility() == View.VISIBLE)) {
            isFirstRow = true;
        } else {
            isFirstRow = false;
        }

        if (isFirstRow) {
            // Made visible before the animation starts, so its growing height is laid out from the
            // first frame.
            holder.actionHolders[0].row.setVisibility(View.VISIBLE);
        }

        boolean isSecondRow;

        // a visible second row collapses
        if (holder.actionHolders[1].row.getVisibility() == View.VISIBLE) {
            isSecondRow = true;
        } else {
            isSecondRow = false;
        }

        // isFirstRow goes in as the animation's expanding flag.
        Animation a = new SectionResizeAnimation(this, item, isFirstRow, holder, isSecondRow);
        a.setDuration(500);
        a.setAnimationListener(new SectionAnimationListener(this, item, holder, isFirstRow, isSecondRow));
        adapter.pager.startAnimation(a);
    }
}
