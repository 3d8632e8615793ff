package com.mirero.uicomp.widget.dialog;

import android.content.Context;

/**
 * The platform progress dialog under this library's name.
 */
public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
    }
}
