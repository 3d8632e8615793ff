/*
 * Maps the remove-address response to handler code 30 on success, which closes the screen, or to
 * code 31 on failure.
 */
package com.mirero.app.pointunion.activity;

import android.os.Bundle;
import android.os.Message;

import com.mirero.sdk.net.http.HttpResponse;

class EditAddressRemoveCallback implements HttpResponse.ResponseListener {

    EditAddressRemoveCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse httpresponse) {
        if (httpresponse.resultCode == 0)
            activity.handler.sendEmptyMessage(30);
        else {
            // The failure message carries the server's resultMessage under "error_msg", the key
            // the handler reads for its toast.
            Message message = new Message();
            message.what = 31;
            Bundle bundle = new Bundle();
            bundle.putString("error_msg", httpresponse.resultMessage);
            message.setData(bundle);
            activity.handler.sendMessage(message);
        }
    }

    final EditAddressActivity activity;
}
