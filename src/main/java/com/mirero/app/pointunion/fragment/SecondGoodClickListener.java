package com.mirero.app.pointunion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirero.app.pointunion.activity.GoodsDetailActivity;
import com.mirero.app.pointunion.dao.Goods;

/**
 * Opens the detail page for the second goods in the shared list.
 */
class SecondGoodClickListener implements View.OnClickListener {

    final HomeGoodsCallback parent;

    SecondGoodClickListener(HomeGoodsCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Reads index 1 of the shared list on click, so it follows the newest category response.
        // The id is passed under "extra_product_id".
        String productId = ((Goods) HomeFragment.GoodsPagerAdapter.sharedItems.get(1)).getGoodId();
        Intent intent = new Intent(HomeFragment.hostContext, GoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("extra_product_id", productId);
        intent.putExtras(bundle);
        HomeFragment.hostContext.startActivity(intent);
    }

}
