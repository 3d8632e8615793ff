/*
 * Handles a tap on a category row's action text. It stores that category's code, turned into a
 * string, and its name on the home activity, then switches to the all-goods tab.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.model.entity.Category;

class AllGoodsClickListener implements View.OnClickListener {

	final GoodsListCallback outer;
	private final Category entity;

	AllGoodsClickListener(GoodsListCallback outer, Category entity) {
		this.outer = outer;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		// Both fields are written before switchTab, so the tab switch already sees the new
		// category.
		HomeFragment.homeActivity.categoryId = String.valueOf(entity
				.getCode());
		HomeFragment.homeActivity.categoryName = entity.getName();
		HomeFragment.homeActivity.switchTab(R.id.rb_tab_all_goods);

	}
}
