/*
 * Drives the end of the add-to-cart animation: the moving view is shown while the animation runs
 * and hidden when it ends, then the cart badge is shown and the cart change is applied. For a
 * logged-in member, the fragment's cartItems list is checked for the product. A match is bumped
 * and the whole list goes out as a CartUpdateRequest; with no match, a one-item CartSyncRequest is
 * sent. The matching callback then updates the badge and shows the toast. Without login, the count
 * and badge are updated here and fragment.addToCart() is called.
 */
package com.mirero.app.pointunion.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.shopping.CartSyncRequest;
import com.mirero.app.pointunion.net.shopping.CartUpdateRequest;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

import java.util.ArrayList;
import java.util.HashMap;

class AddToCartAnimationListener implements Animation.AnimationListener {

    /**
     * Package-visible so AddToCartInsertCallback and AddToCartUpdateCallback can reach the
     * fragment through this listener.
     */
    final GoodsDetailFragment fragment;

    private final View targetView;

    AddToCartAnimationListener(GoodsDetailFragment fragment, View targetView) {
        super();
        this.fragment = fragment;
        this.targetView = targetView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        targetView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        targetView.setVisibility(View.GONE);
        fragment.cartBadge.setBadgePosition(2);
        fragment.cartBadge.setBadgeMargin(5);
        fragment.cartBadge.show();
        // Raised before the login check, so the flag is set whether or not a request follows.
        PointUnionApplication.getInstance().setCartReloadPending(true);
        boolean exist = false;
        if (AppDataManager.getInstance().isLoggedIn()) {
            // increase the count if the goods is already in the cart
            for (int i = 0; i < fragment.cartItems.size(); i++) {
                // The loop does not stop at the first match, so every entry whose "id" equals
                // productId is bumped.
                HashMap<String, String> item = (HashMap<String, String>) fragment.cartItems.get(i);
                if (fragment.productId.equals(item.get("id"))) {
                    // Counts are kept as strings, so "3" becomes "4". A non-numeric "num" makes
                    // Integer.valueOf throw NumberFormatException.
                    item.put("num", String.valueOf(Integer.valueOf(item.get("num")) + 1));
                    exist = true;
                }
            }
            // Only the existing-item path sends the fragment's full list. The new-item path sends
            // a list holding just this product with "num" set to "1".
            if (exist) {
                CartUpdateRequest request = new CartUpdateRequest(AppDataManager.getInstance()
                        .getMember().uid, fragment.cartItems);
                new HttpSubmitTask(request, new AddToCartUpdateCallback(this));
                HttpManager.sendModelRequest(request);
            } else {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("id", fragment.productId);
                item.put("num", "1");
                ArrayList<HashMap<String, String>> cartItems = new ArrayList<HashMap<String, String>>();
                cartItems.add(item);
                CartSyncRequest request = new CartSyncRequest(AppDataManager
                        .getInstance().getMember().uid, cartItems);
                new HttpSubmitTask(request, new AddToCartInsertCallback(this));
                HttpManager.sendModelRequest(request);
            }
        } else {
            // In this branch the badge count rises at once, because no server reply is awaited;
            // the logged-in paths leave that step to their callbacks.
            fragment.addToCartText.setEnabled(true);
            CommonUtils.showToast("恭喜，已添加到购物车");
            fragment.cartTotalNum++;
            fragment.cartBadge.setText(new StringBuilder(fragment.cartTotalNum
                    + "").toString());

            fragment.addToCart();
        }
    }
}
