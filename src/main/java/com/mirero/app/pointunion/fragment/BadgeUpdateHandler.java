/*
 * Recounts the cart total and refreshes the badge when message 20 arrives. CartListCallback sends
 * that message after it replaces the fragment's cart items; the work runs on the thread whose
 * looper this handler was created on.
 */
package com.mirero.app.pointunion.fragment;

import android.os.Handler;
import android.os.Message;

class BadgeUpdateHandler extends Handler {

    final GoodsDetailFragment fragment;

    BadgeUpdateHandler(GoodsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // cart item count changed
            case 20:
                fragment.cartTotalNum = fragment.getCartTotalCount();

                // A total of zero or less leaves the badge as it was; the badge is neither hidden
                // nor set to "0".
                if (fragment.cartTotalNum > 0) {
                    fragment.cartBadge.setText(new StringBuilder(fragment.cartTotalNum + "").toString());
                    fragment.cartBadge.setBadgePosition(2);
                    fragment.cartBadge.setBadgeMargin(5);
                    fragment.cartBadge.show();
                }
                break;
        }
    }
}
