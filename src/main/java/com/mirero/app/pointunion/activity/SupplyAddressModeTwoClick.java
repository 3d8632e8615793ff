package com.mirero.app.pointunion.activity;

import android.view.View;

/**
 * Only records receiveTime 2. No request is sent from this click.
 */
class SupplyAddressModeTwoClick implements View.OnClickListener {

    final OrderSupplyAddressActivity activity;

    SupplyAddressModeTwoClick(OrderSupplyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.receiveTime = 2;
    }
}
