/*
 * Opens the goods detail screen for the first goods in the owning HomeGoodsCallback's list,
 * starting it from the static HomeFragment.hostContext.
 */
package com.mirero.app.pointunion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirero.app.pointunion.activity.GoodsDetailActivity;

class FirstGoodClickListener implements View.OnClickListener {

    final HomeGoodsCallback parent;

    FirstGoodClickListener(HomeGoodsCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The first goods of the response this row shows. The id is passed under
        // "extra_product_id".
        String productId = parent.goods.get(0).getGoodId();
        // HomeGoodsCallback attaches this listener only when its list is non-empty, so index 0
        // exists when the click comes.
        Intent intent = new Intent(HomeFragment.hostContext, GoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("extra_product_id", productId);
        intent.putExtras(bundle);
        HomeFragment.hostContext.startActivity(intent);
    }

}
