/*
 * Handles the reply to the order-delete request sent from the delete dialog. The dialog is
 * dismissed first in every case; then success posts message 20 to OrderNoPayActivity's handler,
 * and failure shows the server message.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpResponse;

class DeleteOrderCallback implements HttpResponse.ResponseListener {

    final DeleteOrderDialogListener clickListener;

    DeleteOrderCallback(DeleteOrderDialogListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(HttpResponse response) {
        clickListener.activity.deleteDialog.dismiss();
        if (response.code == 0) {
            clickListener.activity.handler.sendEmptyMessage(20);
        } else {
            CommonUtils.showToast(response.message);
        }
    }

}
