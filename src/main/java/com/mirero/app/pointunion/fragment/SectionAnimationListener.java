/*
 * Handles the start and end of a home section's resize animation. At the start it blanks the first
 * action row and points the arrow at the tapped category's column. It then sends the
 * category-goods request, whose reply HomeGoodsCallback draws into that row. At the end it decides
 * whether the first row stays open, records the open category in the static
 * HomeFragment.noSelection, and hides a second row that was visible at click time.
 * SectionResizeAnimation also reads and writes that static field on its frames.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.mirero.app.pointunion.model.entity.Category;
import com.mirero.app.pointunion.net.GoodsCategoryRequest;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

class SectionAnimationListener implements Animation.AnimationListener {

    final HomeSectionClickListener parent;

    private final Category item;

    private final HomeFragment.HomeViewHolder holder;

    /**
     * True when the first row was hidden at click time, so this run expands it.
     */
    private final boolean isFirstRow;

    /**
     * True when the second row was visible at click time, so it collapses during this run.
     */
    private final boolean isSecondRow;

    SectionAnimationListener(HomeSectionClickListener parent, Category item, HomeFragment.HomeViewHolder holder,
            boolean isFirstRow, boolean isSecondRow) {
        super();
        this.parent = parent;
        this.item = item;
        this.holder = holder;
        this.isFirstRow = isFirstRow;
        this.isSecondRow = isSecondRow;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        clearViews();

        // show the slot matching the clicked category's column
        int position = parent.adapter.items.indexOf(item);
        if (position % 8 == 0) {
            holder.actionHolders[0].arrowIcon.setVisibility(View.VISIBLE);
            holder.actionHolders[0].arrowIcon1.setVisibility(View.GONE);
            holder.actionHolders[0].arrowIcon2.setVisibility(View.GONE);
            holder.actionHolders[0].arrowIcon3.setVisibility(View.GONE);
        } else if (position % 8 == 1) {
            holder.actionHolders[0].arrowIcon.setVisibility(View.GONE);
            holder.actionHolders[0].arrowIcon1.setVisibility(View.VISIBLE);
            holder.actionHolders[0].arrowIcon2.setVisibility(View.GONE);
            holder.actionHolders[0].arrowIcon3.setVisibility(View.GONE);
        } else if (position % 8 == 2) {
            holder.actionHolders[0].arrowIcon.setVisibility(View.GONE);
            holder.actionHolders[0].arrowIcon1.setVisibility(View.GONE);
            holder.actionHolders[0].arrowIcon2.setVisibility(View.VISIBLE);
            holder.actionHolders[0].arrowIcon3.setVisibility(View.GONE);
        } else if (position % 8 == 3) {
            holder.actionHolders[0].arrowIcon.setVisibility(View.GONE);
            holder.actionHolders[0].arrowIcon1.setVisibility(View.GONE);
            holder.actionHolders[0].arrowIcon2.setVisibility(View.GONE);
            holder.actionHolders[0].arrowIcon3.setVisibility(View.VISIBLE);
        }

        GoodsCategoryRequest request = new GoodsCategoryRequest(item.getCode());
        // The callback is bound to the request here even when the send below is skipped.
        new HttpSubmitTask(request, new HomeGoodsCallback(this, holder, item));

        // The request is sent when the row is opening or when a category other than the recorded
        // one was tapped. Re-tapping the open category, which closes it, sends nothing.
        if (isFirstRow || HomeFragment.noSelection != item.getCode()) {
            HttpManager.sendModelRequest(request);
        }
    }

    /**
     * Blanks the three cells and detaches their click listeners and the action text's listener, so
     * taps during loading cannot open goods from the previous category.
     */
    private void clearViews() {
        holder.actionHolders[0].actionText.setOnClickListener(null);

        ImageLoader.getInstance().displayImage("", holder.actionHolders[0].leftPhoto);
        holder.actionHolders[0].leftName.setText("");
        holder.actionHolders[0].leftPrice.setText("");
        holder.actionHolders[0].leftPhoto.setOnClickListener(null);

        ImageLoader.getInstance().displayImage("", holder.actionHolders[0].middlePhoto);
        holder.actionHolders[0].middleName.setText("");
        holder.actionHolders[0].middlePrice.setText("");
        holder.actionHolders[0].middlePhoto.setOnClickListener(null);

        ImageLoader.getInstance().displayImage("", holder.actionHolders[0].rightPhoto);
        holder.actionHolders[0].rightName.setText("");
        holder.actionHolders[0].rightPrice.setText("");
        holder.actionHolders[0].rightPhoto.setOnClickListener(null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // An expanding run leaves the row open and does not touch noSelection here.
        if (!isFirstRow) {
            // Tapping the recorded category again closes its row. A different category keeps the
            // row open and becomes the recorded one.
            if (item.getCode() == HomeFragment.noSelection) {
                holder.actionHolders[0].row.setVisibility(View.GONE);
            }

            HomeFragment.noSelection = item.getCode();
        }

        if (isSecondRow) {
            holder.actionHolders[1].row.setVisibility(View.GONE);
        }
    }
}
