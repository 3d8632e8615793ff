/*
 * Click handler that opens or closes a category's goods row. It starts an ExpandAnimation on the
 * pager, with an ExpandAnimationListener for the work at start and end.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;

import com.mirero.app.pointunion.model.entity.Category;

class ExpandToggleListener implements View.OnClickListener {

	final HomeFragment.GoodsPagerAdapter holder;
	private final Category entity;
	private final HomeFragment.HomeViewHolder sectionHolder;

	ExpandToggleListener(HomeFragment.GoodsPagerAdapter holder,
			HomeFragment.HomeViewHolder sectionHolder, Category entity) {
		this.holder = holder;
		this.sectionHolder = sectionHolder;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		// Lets the growing row draw outside the pager's bounds while it animates.
		holder.pager.setClipChildren(false);
		// The state is read from the row itself: a row that is not visible is opened, and a
		// visible one is closed.
		boolean expand = sectionHolder.actionHolders[1].row.getVisibility() != View.VISIBLE;
		boolean shouldToggleFirstHolder = sectionHolder.actionHolders[0].row
				.getVisibility() == View.VISIBLE;
		// The row must be visible before the animation starts, or its growing height would not be
		// seen.
		if (expand) {
			sectionHolder.actionHolders[1].row.setVisibility(View.VISIBLE);
		}

		ExpandAnimation animation = new ExpandAnimation(this, entity, expand,
				sectionHolder, shouldToggleFirstHolder);

		animation.setDuration(500);

		animation.setAnimationListener(new ExpandAnimationListener(this,
				entity, sectionHolder, expand, shouldToggleFirstHolder));

		holder.pager.startAnimation(animation);
	}
}
