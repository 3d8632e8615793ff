/*
 * Lowers the order quantity by one, reading the current value from the edit text rather than from
 * goodsCount.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class QuantityDecreaseClickListener implements View.OnClickListener {

    final OrderCreateAndPayActivity activity;

    QuantityDecreaseClickListener(OrderCreateAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A value of 1 is left alone. The setText below fires QuantityTextWatcher, which
        // recomputes totalPoints and turns off the minus button when the count reaches 1.
        if (Integer.valueOf(activity.goodsNumEdit.getText().toString()) != 1) {
            activity.goodsCount = Integer.valueOf(activity.goodsNumEdit.getText().toString()) - 1;
            activity.goodsNum = String.valueOf(activity.goodsCount);
            activity.goodsNumEdit.setText(activity.goodsNum);
        }
    }

}
