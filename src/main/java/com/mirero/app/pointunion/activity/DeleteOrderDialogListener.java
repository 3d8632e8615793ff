/*
 * Positive-button handler of the delete-order dialog: it sends an OrderIdRequest for the
 * activity's current orderId.
 */
package com.mirero.app.pointunion.activity;

import android.content.DialogInterface;

import com.mirero.app.pointunion.net.OrderIdRequest;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

class DeleteOrderDialogListener implements DialogInterface.OnClickListener {

    final OrderNoPayActivity activity;

    DeleteOrderDialogListener(OrderNoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final OrderIdRequest request = new OrderIdRequest(activity.orderId);
        // The task pairs the request with DeleteOrderCallback before sendModelRequest runs; the
        // callback gets this listener so it can reach the activity and its dialog.
        new HttpSubmitTask(request, new DeleteOrderCallback(this));
        HttpManager.sendModelRequest(request);
    }

}
