package com.mirero.app.pointunion.fragment;

import android.view.View;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.model.entity.Category;

/**
 * The "more" link hands the category code and name to the home activity and switches to the
 * all-goods tab.
 */
class HomeCategoryClickListener implements View.OnClickListener {

    final HomeGoodsCallback parent;

    private final Category item;

    HomeCategoryClickListener(HomeGoodsCallback parent, Category item) {
        super();
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The code is stored as a string, and both fields are set before switchTab is called.
        HomeFragment.homeActivity.categoryId = String.valueOf(item.getCode());
        HomeFragment.homeActivity.categoryName = item.getName();
        HomeFragment.homeActivity.switchTab(R.id.rb_tab_all_goods);
    }

}
