package com.mirero.app.pointunion.activity;

import android.view.View;

/**
 * Only records receiveTime 1. No request is sent from this click.
 */
class SupplyAddressModeOneClick implements View.OnClickListener {

    final OrderSupplyAddressActivity activity;

    SupplyAddressModeOneClick(OrderSupplyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.receiveTime = 1;
    }
}
