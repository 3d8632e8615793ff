/*
 * Handles the dialog's negative button by cancelling the pending authentication through the
 * callback; with a null callback the button only closes the dialog.
 */
package com.mirero.uicomp.activity.browser;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    private final HttpAuthDialog.AuthCallback callback;

    CancelClickListener(HttpAuthDialog.AuthCallback callback) {
        this.callback = callback;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        if (callback != null) {
            callback.cancel();
        }
    }
};
