package com.mirero.app.pointunion.activity;

import android.view.View;

/**
 * Only records receiveTime 0. No request is sent from this click.
 */
class SupplyAddressModeZeroClick implements View.OnClickListener {

    final OrderSupplyAddressActivity activity;

    SupplyAddressModeZeroClick(OrderSupplyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.receiveTime = 0;
    }
}
