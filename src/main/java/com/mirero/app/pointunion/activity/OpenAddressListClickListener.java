/*
 * Opens OrderAddressListActivity from the order screen with request code 1, so the picked address
 * comes back through the order activity's result callback with that code.
 */
package com.mirero.app.pointunion.activity;

import android.content.Intent;
import android.view.View;

class OpenAddressListClickListener implements View.OnClickListener {

    final OrderCreateAndPayActivity activity;

    OpenAddressListClickListener(OrderCreateAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent i = new Intent(activity.context, OrderAddressListActivity.class);
        activity.startActivityForResult(i, 1);
    }

}
