/*
 * Turns the save-address reply into a handler message for the address activity: code 0 sends
 * message 20, and any other code sends message 21 with the server's text.
 */
package com.mirero.app.pointunion.activity;

import android.os.Bundle;
import android.os.Message;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.HttpResponse.ResponseListener;

class SaveAddressResponseListener implements ResponseListener {

    final CreateAddressActivity activity;

    SaveAddressResponseListener(final CreateAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if(response.code == 0){
            activity.handler.sendEmptyMessage(20);
        }else{
            // The text travels in a Bundle under "error_msg" because sendEmptyMessage can carry
            // only the message number.
            Message msg = new Message();
            msg.what = 21;
            Bundle bundle = new Bundle();
            bundle.putString("error_msg", response.message);
            msg.setData(bundle);
            activity.handler.sendMessage(msg);
        }
    }
}
