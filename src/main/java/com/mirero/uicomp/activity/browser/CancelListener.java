/*
 * Handles a dialog that is cancelled without a button, such as by the back key, by cancelling the
 * pending authentication through the callback when there is one.
 */
package com.mirero.uicomp.activity.browser;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    private final HttpAuthDialog.AuthCallback callback;

    CancelListener(HttpAuthDialog.AuthCallback callback) {
        this.callback = callback;
    }

    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.cancel();
        }
    }
};
