/*
 * Dialog button listener that finishes the owning ApkDownloadedDialogActivity on click; the button
 * index is not checked, so any button closes the screen.
 */
package com.mirero.app.pointunion.activity;

import android.content.DialogInterface;

class ApkDownloadedDialogClickListener implements android.content.DialogInterface.OnClickListener {

    ApkDownloadedDialogClickListener(ApkDownloadedDialogActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        activity.finish();
    }

    final ApkDownloadedDialogActivity activity;
}
