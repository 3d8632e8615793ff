/*
 * Animates a category section opening or closing by resizing the goods pager and the second action
 * row on each frame, and it can shrink the first row at the same time. ExpandToggleListener builds
 * and starts it. ExpandAnimationListener hides the collapsed rows when it ends, and both read and
 * write HomeFragment.unsetSelection.
 */
package com.mirero.app.pointunion.fragment;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.mirero.app.pointunion.model.entity.Category;

class ExpandAnimation extends Animation {

	final ExpandToggleListener toggle;
	private final HomeFragment.HomeViewHolder sectionHolder;
	private final Category entity;
	/**
	 * True when opening, so heights grow with t; false uses 1 - t, so heights shrink.
	 */
	private final boolean expand;
	private final boolean collapseFirst;

	ExpandAnimation(ExpandToggleListener toggle,
			Category entity, boolean expand,
			HomeFragment.HomeViewHolder sectionHolder,
			boolean collapseFirst) {
		this.toggle = toggle;
		this.entity = entity;
		this.expand = expand;
		this.sectionHolder = sectionHolder;
		this.collapseFirst = collapseFirst;
	}

	@Override
	protected void applyTransformation(float t, Transformation transform) {
		// Heights are set on every frame, including the final one at t = 1.
		if (t <= 1.0f) {
			// Runs for any expand, and for a collapse only when the shared selection already
			// equals this category's code. Example: actionHeight 200 and pagerHeight 400 give a
			// pager of 500 and a row of 100 at t = 0.5 while expanding, and 550 and 150 at t =
			// 0.25 while collapsing.
			if (HomeFragment.unsetSelection == entity
					.getCode() || expand) {
				int pageNewHeight = toggle.holder.pagerHeight
						+ (int) ((expand ? t : 1.0f - t)
								* toggle.holder.actionHeight);
				int holderNewHeight = (int) ((expand ? t
						: 1.0f - t) * toggle.holder.actionHeight);
				toggle.holder.pager.getLayoutParams().height = pageNewHeight;
				sectionHolder.actionHolders[1].row.getLayoutParams().height = holderNewHeight;
				// Records this category as the shared selection, which the end listener and the
				// next toggle compare against.
				HomeFragment.unsetSelection = entity
						.getCode();
			}
			// The first row shrinks from actionHeight to 0 over the run.
			if (collapseFirst) {
				sectionHolder.actionHolders[0].row
						.getLayoutParams().height = (int) (toggle.holder.actionHeight * (1.0f - t));
			}
		}
		// Ask the views to re-layout the content
		toggle.holder.pager.requestLayout();
		sectionHolder.actionHolders[1].row.requestLayout();
	}
}
