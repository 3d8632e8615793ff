package com.mirero.app.pointunion.fragment;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.utils.MoneyUtils;

/**
 * Confirm button for deleting selected rows from the cart stored in cartPrefs. Entry n lives under
 * Cart_id_n, Cart_name_n, Cart_num_n, Cart_point_n and Cart_pic_n, and the row count lives under
 * Array_cart_id.
 */
class ShoppingCartDeleteListener implements DialogInterface.OnClickListener {

    final ShoppingCartFragment fragment;

    ShoppingCartDeleteListener(ShoppingCartFragment shoppingcartfragment) {
        fragment = shoppingcartfragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        fragment.confirmDialog.dismiss();
        SharedPreferences.Editor editor = fragment.cartPrefs.edit();
        // The rows that stay are written again into slots 0 to n-1 in their old order, the slots
        // left over are removed, and the total drops by the nums of the deleted rows. Example: with
        // 4 entries and rows 1 and 2 deleted, entries 0 and 3 end up in slots 0 and 1. The reads
        // come from cartPrefs, which still holds the old values because nothing is committed until
        // the end.
        int kept = 0;
        int removedNum = 0;
        for (int k = 0; k < fragment.cachedCartCount; k++) {
            if (fragment.selectedItems.containsKey(Integer.valueOf(k))) {
                removedNum += fragment.cartPrefs.getInt("Cart_num_" + k, 0);
                continue;
            }
            editor.putString("Cart_id_" + kept, fragment.cartPrefs.getString("Cart_id_" + k, ""));
            editor.putString("Cart_name_" + kept, fragment.cartPrefs.getString("Cart_name_" + k, ""));
            editor.putInt("Cart_num_" + kept, fragment.cartPrefs.getInt("Cart_num_" + k, 0));
            editor.putString("Cart_point_" + kept, fragment.cartPrefs.getString("Cart_point_" + k, ""));
            editor.putString("Cart_pic_" + kept, fragment.cartPrefs.getString("Cart_pic_" + k, ""));
            kept++;
        }
        for (int k = kept; k < fragment.cachedCartCount; k++) {
            editor.remove("Cart_id_" + k);
            editor.remove("Cart_name_" + k);
            editor.remove("Cart_num_" + k);
            editor.remove("Cart_point_" + k);
            editor.remove("Cart_pic_" + k);
        }
        fragment.cachedCartCount = kept;
        editor.putInt("Array_cart_id", kept);
        editor.putInt("Array_cart_total_num", fragment.cachedTotalNum - removedNum);

        // All writes and removals take effect together in this one commit.
        editor.commit();
        fragment.totalPoints = 0.0D;
        fragment.selectedCount = 0;
        fragment.selectedItems.clear();
        fragment.totalPointsView.setText((new StringBuilder()).append(MoneyUtils.formatPriceWithoutZeros(fragment.totalPoints)).append("积分").toString());
        fragment.exchangeButton.setText("去兑换(" + fragment.selectedCount + ")");
        PointUnionApplication.getInstance().setCartReloadPending(true);
        fragment.onResume();
    }
}
