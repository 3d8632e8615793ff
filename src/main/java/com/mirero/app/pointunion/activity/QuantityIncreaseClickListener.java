/*
 * Raises the quantity by one from the edit text's current value and writes it back; that setText
 * triggers QuantityTextWatcher, which recomputes totalPoints.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class QuantityIncreaseClickListener implements View.OnClickListener {

    final OrderCreateAndPayActivity activity;

    QuantityIncreaseClickListener(OrderCreateAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This re-enables the minus button, since the watcher makes it unclickable whenever the
        // count is 1.
        activity.goodsNumMinusView.setClickable(true);
        activity.goodsCount = Integer.valueOf(activity.goodsNumEdit.getText().toString()) + 1;
        activity.goodsNum = String.valueOf(activity.goodsCount);
        activity.goodsNumEdit.setText(activity.goodsNum);
    }

}
