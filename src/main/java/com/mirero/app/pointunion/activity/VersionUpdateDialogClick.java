/*
 * Handles a button of the version dialog. It opens url with a view intent and stops
 * VersionUpdateService. Then it either closes the screen for a forced update or shows the dialog
 * again.
 */
package com.mirero.app.pointunion.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.mirero.app.pointunion.service.VersionUpdateService;
import com.mirero.sdk.util.IntentUtils;

class VersionUpdateDialogClick implements DialogInterface.OnClickListener {

    final VersionUpdateDialogActivity activity;

    private final String url;

    private final boolean force;
    
    private final AlertDialog.Builder builder;

    VersionUpdateDialogClick(VersionUpdateDialogActivity activity, String url,
            boolean forceUpdate, AlertDialog.Builder builder) {
        this.activity = activity;
        this.url = url;
        force = forceUpdate;
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = IntentUtils.createViewIntent(url);
        IntentUtils.startIntent(activity, intent, 0);
        VersionUpdateService.stop(activity);
        if (force) {
            activity.finish();
        } else {
            // Re-shown from the stored builder and made non-cancelable so a back press cannot
            // dismiss it; the new dialog is kept in activity.updateDialog.
            activity.updateDialog = builder.show();
            activity.updateDialog.setCancelable(false);
        }
    }
}
