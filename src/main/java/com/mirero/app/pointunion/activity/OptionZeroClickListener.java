/*
 * Sets receiveTime to 0 on click; 0 matches bothTimeRadio in OrderDetailCallback, and the value
 * goes unchanged into OrderCreateRequest.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class OptionZeroClickListener implements View.OnClickListener {

    final OrderCreateAndPayActivity activity;

    OptionZeroClickListener(OrderCreateAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.receiveTime = 0;
    }

}
