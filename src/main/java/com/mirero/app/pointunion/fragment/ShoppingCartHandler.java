/*
 * Updates the cart screen from messages posted by ShoppingCartQueryCallback: 1 after a successful
 * fetch, 2 after a failure. The no-argument Handler constructor binds it to the looper of the
 * thread that creates it, so this code runs on that thread. Other what values are ignored.
 */
package com.mirero.app.pointunion.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.adapter.CartAdapter;
import com.mirero.app.pointunion.utils.CommonUtils;

class ShoppingCartHandler extends Handler {

    final ShoppingCartFragment fragment;

    ShoppingCartHandler(ShoppingCartFragment fragment1) {
        super();
        fragment = fragment1;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 1:
            fragment.hideLoading();
            fragment.bottomLayout.setVisibility(View.VISIBLE);
            // An empty list shows the empty cart layout instead of the list.
            if (fragment.remoteItems.size() > 0) {
                // The adapter is rebuilt when none exists or when the application's cart reload
                // flag is set. The flag is cleared at once, so setting it forces exactly one
                // rebuild.
                if (fragment.cartAdapter == null || PointUnionApplication.getInstance().getCartReloadPending()) {
                    fragment.cartAdapter = new CartAdapter(fragment.getActivity(), fragment.remoteItems, fragment.selectedItems);
                    PointUnionApplication.getInstance().setCartReloadPending(false);
                    // Edit mode is passed only to a newly built adapter; an existing adapter keeps
                    // the mode it had.
                    fragment.cartAdapter.setEditMode(Boolean.valueOf(fragment.editMode));
                }
                // The adapter and the fragment's listeners are set on every message 1, whether or
                // not the adapter was rebuilt.
                fragment.cartListView.setAdapter(fragment.cartAdapter);
                fragment.cartAdapter.notifyDataSetChanged();
                fragment.cartListView.setXListViewListener(fragment);
                fragment.cartListView.setOnItemClickListener(fragment);
                fragment.cartAdapter.setSelectListener(fragment);
                fragment.cartAdapter.setNumberListener(fragment);
                fragment.cartLayout.setVisibility(View.GONE);
            } else {
                fragment.cartLayout.setVisibility(View.VISIBLE);
                fragment.goShopView.setText("去逛逛");
            }
            break;
        case 2:
            fragment.hideLoading();
            // On failure, cachedText holds the server message, or the earlier text if the response
            // had none.
            fragment.titleRightView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            CommonUtils.showToast(fragment.cachedText);
            break;
        }
    }
}
