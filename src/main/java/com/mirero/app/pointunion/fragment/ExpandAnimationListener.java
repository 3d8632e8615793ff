/*
 * Does the work around an expand or collapse animation. At start it blanks the second action row
 * and picks which of four arrow icons points at the tapped category. It then sends a goods request
 * for that category, and GoodsListCallback writes the reply into the row. At end it hides the
 * collapsed rows, using the shared HomeFragment.unsetSelection to decide whether a collapse
 * concerns this category.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.mirero.app.pointunion.model.entity.Category;
import com.mirero.app.pointunion.net.GoodsCategoryRequest;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

class ExpandAnimationListener implements Animation.AnimationListener {

	final ExpandToggleListener toggle;
	private final Category entity;
	private final HomeFragment.HomeViewHolder sectionHolder;
	private final boolean expand;
	private final boolean collapseFirst;

	ExpandAnimationListener(ExpandToggleListener toggle,
			Category entity,
			HomeFragment.HomeViewHolder sectionHolder,
			boolean expand, boolean collapseFirst) {
		this.toggle = toggle;
		this.entity = entity;
		this.sectionHolder = sectionHolder;
		this.expand = expand;
		this.collapseFirst = collapseFirst;

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// On a collapse, the row is hidden only if the shared selection still names this category;
		// either way, this category then becomes the selection.
		if (!expand) {
			if (entity.getCode() == HomeFragment.unsetSelection) {
				sectionHolder.actionHolders[1].row.setVisibility(View.GONE);
			}
			HomeFragment.unsetSelection = entity.getCode();
		}
		// The animation shrank the first row to zero height, so it is now taken out of layout.
		if (collapseFirst) {
			sectionHolder.actionHolders[0].row.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// The row is cleared before new goods are requested, so goods and click targets from a
		// previous category do not show while the reply is pending.
		resetViews();
		// The arrow index is (position in the pager's items + 4) mod 8, and only results 0 to 3
		// pick an arrow. Example: position 4 gives 8 mod 8 = 0, the first arrow, and position 5
		// gives the second. Position 0 gives 4, so no arrow changes and the arrows keep their
		// earlier visibility.
		int tempValue = toggle.holder.items.indexOf(entity) + 4;
		if (tempValue % 8 == 0) {
			sectionHolder.actionHolders[1].arrowIcon.setVisibility(View.VISIBLE);
			sectionHolder.actionHolders[1].arrowIcon1.setVisibility(View.GONE);
			sectionHolder.actionHolders[1].arrowIcon2.setVisibility(View.GONE);
			sectionHolder.actionHolders[1].arrowIcon3.setVisibility(View.GONE);
		} else if (tempValue % 8 == 1) {
			sectionHolder.actionHolders[1].arrowIcon.setVisibility(View.GONE);
			sectionHolder.actionHolders[1].arrowIcon1.setVisibility(View.VISIBLE);
			sectionHolder.actionHolders[1].arrowIcon2.setVisibility(View.GONE);
			sectionHolder.actionHolders[1].arrowIcon3.setVisibility(View.GONE);
		} else if (tempValue % 8 == 2) {
			sectionHolder.actionHolders[1].arrowIcon.setVisibility(View.GONE);
			sectionHolder.actionHolders[1].arrowIcon1.setVisibility(View.GONE);
			sectionHolder.actionHolders[1].arrowIcon2.setVisibility(View.VISIBLE);
			sectionHolder.actionHolders[1].arrowIcon3.setVisibility(View.GONE);
		} else if (tempValue % 8 == 3) {
			sectionHolder.actionHolders[1].arrowIcon.setVisibility(View.GONE);
			sectionHolder.actionHolders[1].arrowIcon1.setVisibility(View.GONE);
			sectionHolder.actionHolders[1].arrowIcon2.setVisibility(View.GONE);
			sectionHolder.actionHolders[1].arrowIcon3.setVisibility(View.VISIBLE);
		}
		// The request is paired with a new GoodsListCallback bound to this row and category, so
		// the reply fills this row's cells.
		GoodsCategoryRequest request = new GoodsCategoryRequest(
				entity.getCode());
		new HttpSubmitTask(request, new GoodsListCallback(this, sectionHolder,
				entity));
		// The request is sent when expanding, or when the selection names a different category;
		// collapsing the selected category sends nothing.
		if (expand || HomeFragment.unsetSelection != entity.getCode()) {
			HttpManager.sendModelRequest(request);
		}
	}

	/**
	 * Empties the three goods cells of the second row: blank image, name and price, and no click
	 * listeners on the photos or the action text.
	 */
	private void resetViews() {
		sectionHolder.actionHolders[1].actionText.setOnClickListener(null);
		// section,第一张图片
		ImageLoader.getInstance().display("",
				sectionHolder.actionHolders[1].leftPhoto);
		sectionHolder.actionHolders[1].leftName.setText("");
		sectionHolder.actionHolders[1].leftPrice.setText("");
		sectionHolder.actionHolders[1].leftPhoto.setOnClickListener(null);
		// section,第二张图片
		ImageLoader.getInstance().display("",
				sectionHolder.actionHolders[1].middlePhoto);
		sectionHolder.actionHolders[1].middleName.setText("");
		sectionHolder.actionHolders[1].middlePrice.setText("");
		sectionHolder.actionHolders[1].middlePhoto.setOnClickListener(null);
		// section,第三张图片
		ImageLoader.getInstance().display("",
				sectionHolder.actionHolders[1].rightPhoto);
		sectionHolder.actionHolders[1].rightName.setText("");
		sectionHolder.actionHolders[1].rightPrice.setText("");
		sectionHolder.actionHolders[1].rightPhoto.setOnClickListener(null);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
