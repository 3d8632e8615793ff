/*
 * Animates the heights of the section pager and its action rows frame by frame. The first row
 * grows when expanding, or shrinks when the tapped category is the open one. A visible second row
 * always shrinks to zero.
 */
package com.mirero.app.pointunion.fragment;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.mirero.app.pointunion.model.entity.Category;

class SectionResizeAnimation extends Animation {

    final HomeSectionClickListener parent;

    private final Category item;

    private final boolean expanding;

    private final HomeFragment.HomeViewHolder holder;

    private final boolean isSecondRow;

    SectionResizeAnimation(HomeSectionClickListener parent, Category item, boolean expanding,
            HomeFragment.HomeViewHolder holder, boolean isSecondRow) {
        super();
        this.parent = parent;
        this.item = item;
        this.expanding = expanding;
        this.holder = holder;
        this.isSecondRow = isSecondRow;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Heights are set on every frame, including the final one at time 1.
        if (interpolatedTime <= 1.0f) {
            // Heights use the fraction t when expanding and 1 - t otherwise. With actionHeight 300
            // and t 0.25, an expanding row is 75 px and the pager is pagerHeight + 75; a
            // collapsing row is 225 px.
            if (HomeFragment.noSelection == item.getCode() || expanding) {
                parent.adapter.pager.getLayoutParams().height = parent.adapter.pagerHeight
                        + (int) (parent.adapter.actionHeight * (expanding ? interpolatedTime
                                : 1.0f - interpolatedTime));
                holder.actionHolders[0].row.getLayoutParams().height = (int) (parent.adapter.actionHeight * (expanding ? interpolatedTime
                        : 1.0f - interpolatedTime));

                // Set on each frame where this branch runs, so the tapped category becomes the
                // recorded one as soon as the row is resized.
                HomeFragment.noSelection = item.getCode();
            }

            if (isSecondRow) {
                // The second row shrinks from actionHeight towards zero, whatever the first row
                // does.
                holder.actionHolders[1].row.getLayoutParams().height = (int) (parent.adapter.actionHeight * (1.0f - (interpolatedTime)));
            }
        }

        parent.adapter.pager.requestLayout();
        holder.actionHolders[0].row.requestLayout();
    }
}
