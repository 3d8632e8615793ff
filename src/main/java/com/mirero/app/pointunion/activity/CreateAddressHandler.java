/*
 * Applies results that the address screen's network listeners post as message numbers, on the
 * looper of the thread that built it. Codes 0 to 2 bind newly fetched province, city and district
 * data to the picker columns. Codes 10 and 11 enable or disable the default checkbox, and codes 20
 * and 21 handle a saved address or a save error.
 */
package com.mirero.app.pointunion.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.mirero.app.pointunion.adapter.CategorySelectAdapter;

class CreateAddressHandler extends Handler {

	final CreateAddressActivity activity;

	CreateAddressHandler(final CreateAddressActivity activity) {
		super();
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg){
        switch (msg.what) {
            // Each case builds a new adapter, so any selected row from the previous list is
            // dropped.
            case 0:
                activity.provinceAdapter = new CategorySelectAdapter(activity.context, activity.provinceData);
                activity.districtList.setAdapter(activity.provinceAdapter);
                break;
            case 1:
                activity.cityAdapter = new CategorySelectAdapter(activity.context, activity.cityData);
                activity.provinceList.setAdapter(activity.cityAdapter);
                break;
            case 2:
                activity.districtAdapter = new CategorySelectAdapter(activity.context, activity.districtData);
                activity.cityList.setAdapter(activity.districtAdapter); 
                break;
            case 20:
                activity.onBackPressed();
                break;
            case 21:
                // The text comes from the "error_msg" bundle entry that the save listener
                // attaches.
                activity.addressId = msg.getData().getString("error_msg");
                Toast.makeText(activity.context, activity.addressId, Toast.LENGTH_LONG).show();
                break;
            case 10:
                activity.defaultCheckBox.setClickable(true);
                break;
            case 11:
                activity.defaultCheckBox.setClickable(false);
                break;
        }
    }
}
