/*
 * Opens EditAddressActivity for a tapped address, passing the item at the tapped position in
 * addressList as a Serializable extra under "OrderAddressInfo".
 */
package com.mirero.app.pointunion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class OrderAddressItemClickListener implements AdapterView.OnItemClickListener {

    OrderAddressItemClickListener(OrderAddressListActivity orderaddresslistactivity) {
        activity = orderaddresslistactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // The cast requires addressList items to be Serializable; otherwise the tap throws
        // ClassCastException before the activity starts.
        bundle.putSerializable("OrderAddressInfo", (Serializable) activity.addressList.get(i));
        Intent intent = new Intent(activity.context, EditAddressActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    final OrderAddressListActivity activity;
}
