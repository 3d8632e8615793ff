package com.mirero.app.pointunion.fragment;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.utils.MoneyUtils;

import java.util.Set;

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
        for (Integer integer : (Set<Integer>) fragment.selectedItems.keySet()) {
            editor.remove("Cart_id_" + integer);
            editor.remove("Cart_name_" + integer);
            editor.remove("Cart_num_" + integer);
            editor.remove("Cart_point_" + integer);
            editor.remove("Cart_pic_" + integer);
            ShoppingCartFragment shoppingcartfragment1 = fragment;
            // The count drops by one for each deleted row and is written back each time.
            int j = shoppingcartfragment1.cachedCartCount - 1;
            shoppingcartfragment1.cachedCartCount = j;
            editor.putInt("Array_cart_id", j);
            // Unless the removed index is the new last index, the entries above it move down one
            // slot. Example: with 4 entries and index 1 removed, the count becomes 3 and entries 2
            // and 3 are copied to 1 and 2. The reads come from cartPrefs, which still holds the
            // old values because nothing is committed until the loop ends.
            if (integer.intValue() != fragment.cachedCartCount) {
                // Shift the entries after the removed one down by one index
                for (int k = 0; k < 1 + fragment.cachedCartCount; k++)
                    if (integer.intValue() < k) {
                        editor.putString((new StringBuilder("Cart_id_")).append(k - 1).toString(), fragment.cartPrefs.getString((new StringBuilder("Cart_id_")).append(k).toString(), ""));
                        editor.putString((new StringBuilder("Cart_name_")).append(k - 1).toString(), fragment.cartPrefs.getString((new StringBuilder("Cart_name_")).append(k).toString(), ""));
                        editor.putInt((new StringBuilder("Cart_num_")).append(k - 1).toString(), fragment.cartPrefs.getInt((new StringBuilder("Cart_num_")).append(k).toString(), 0));
                        editor.putString((new StringBuilder("Cart_point_")).append(k - 1).toString(), fragment.cartPrefs.getString((new StringBuilder("Cart_point_")).append(k).toString(), ""));
                        editor.putString((new StringBuilder("Cart_pic_")).append(k - 1).toString(), fragment.cartPrefs.getString((new StringBuilder("Cart_pic_")).append(k).toString(), ""));
                    }

            }
            // The stored total quantity is the cached total minus this row's num, read from the
            // values before the edit.
            editor.putInt("Array_cart_total_num", fragment.cachedTotalNum - fragment.cartPrefs.getInt((new StringBuilder("Cart_num_")).append(integer).toString(), 0));
        }

        // All removals and shifts take effect together in this one commit.
        editor.commit();
        fragment.totalPoints = 0.0D;
        fragment.selectedCount = 0;
        fragment.selectedItems.clear();
        fragment.totalPointsView.setText((new StringBuilder()).append(MoneyUtils.formatPriceWithoutZeros(fragment.totalPoints)).append("积分").toString());
        fragment.exchangeButton.setText("去兑换(" + fragment.selectedCount + ")");
        PointUnionApplication.getInstance().setDebugMode(true);
        fragment.onResume();
    }
}
