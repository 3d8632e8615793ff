package com.mirero.app.pointunion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirero.app.pointunion.activity.GoodsDetailActivity;
import com.mirero.app.pointunion.dao.Goods;

/**
 * Opens the detail page for the first goods in the shared list.
 */
class FirstGoodClickListener implements View.OnClickListener {

    final HomeGoodsCallback parent;

    FirstGoodClickListener(HomeGoodsCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Reads the shared list on click rather than at binding, so it follows the newest category
        // response. The id is passed under "extra_product_id".
        String productId = ((Goods) HomeFragment.GoodsPagerAdapter.sharedItems.get(0)).getGoodId();
        Intent intent = new Intent(HomeFragment.hostContext, GoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("extra_product_id", productId);
        intent.putExtras(bundle);
        HomeFragment.hostContext.startActivity(intent);
    }

}
