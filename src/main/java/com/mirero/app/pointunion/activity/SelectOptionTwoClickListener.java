/*
 * Sets receiveTime to 2 on click; OrderDetailCallback maps 2 to holidayTimeRadio, and the value
 * goes into OrderCreateRequest on submit.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class SelectOptionTwoClickListener implements View.OnClickListener {

    final OrderCreateAndPayActivity activity;

    SelectOptionTwoClickListener(OrderCreateAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.receiveTime = 2;
    }

}
