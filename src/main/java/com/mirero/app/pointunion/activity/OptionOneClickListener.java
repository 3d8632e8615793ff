/*
 * Sets receiveTime to 1 on click; OrderDetailCallback maps 1 to workTimeRadio, and
 * SubmitOrderClickListener sends the value in OrderCreateRequest.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class OptionOneClickListener implements View.OnClickListener {

    final OrderCreateAndPayActivity activity;

    OptionOneClickListener(OrderCreateAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.receiveTime = 1;
    }

}
