/*
 * Turns the message codes posted by the address callbacks into UI changes on this handler's looper
 * thread, so the callbacks reach views only through it. Codes 0–2 install the area list adapters,
 * 10 and 11 toggle the default checkbox, 20 and 30 close the screen after a successful save or
 * remove, and 21 and 31 show the server's error text.
 */
package com.mirero.app.pointunion.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.mirero.app.pointunion.adapter.CategorySelectAdapter;

class EditAddressHandler extends Handler {

    EditAddressHandler(EditAddressActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Each area level gets a new adapter over the list the region callback just
                // stored, replacing the adapter from any earlier request at that level.
                activity.provinceAdapter = new CategorySelectAdapter(activity.context, activity.provinceItems);
                activity.provinceListView.setAdapter(activity.provinceAdapter);
                break;

            case 1:
                activity.cityAdapter = new CategorySelectAdapter(activity.context, activity.cityItems);
                activity.cityListView.setAdapter(activity.cityAdapter);
                break;

            case 2:
                activity.districtAdapter = new CategorySelectAdapter(activity.context, activity.districtItems);
                activity.districtListView.setAdapter(activity.districtAdapter);
                break;

            case 10:
                // Codes 10 and 11 only change whether the checkbox reacts to taps; its checked
                // state is left as it is.
                activity.defaultCheckBox.setClickable(true);
                break;

            case 11:
                activity.defaultCheckBox.setClickable(false);
                break;

            case 20:
                activity.onBackPressed();
                break;

            case 21:
                // The error text travels in the message bundle under "error_msg" and is kept in
                // errorMessage as well as being shown.
                activity.errorMessage = message.getData().getString("error_msg");
                Toast.makeText(activity.context, activity.errorMessage, Toast.LENGTH_LONG).show();
                break;

            case 30:
                activity.onBackPressed();
                break;

            case 31:
                activity.errorMessage = message.getData().getString("error_msg");
                Toast.makeText(activity.context, activity.errorMessage, Toast.LENGTH_LONG).show();
                break;
        }
    }

    final EditAddressActivity activity;
}
