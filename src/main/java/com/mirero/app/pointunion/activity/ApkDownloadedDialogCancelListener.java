/*
 * Closes ApkDownloadedDialogActivity when its dialog is cancelled, so the cancel also ends the
 * activity hosting that dialog.
 */
package com.mirero.app.pointunion.activity;

import android.content.DialogInterface;

class ApkDownloadedDialogCancelListener implements DialogInterface.OnCancelListener {

    final ApkDownloadedDialogActivity activity;

    ApkDownloadedDialogCancelListener(ApkDownloadedDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }

}
