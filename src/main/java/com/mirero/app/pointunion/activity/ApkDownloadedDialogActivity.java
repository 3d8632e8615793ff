/*
 * Shows a modal install prompt once an APK download has finished, built from the extras that
 * createIntent packs. onCreate reads the uri, url and compatibility flag and wires the install
 * button to ApkInstallClickListener with all three. A cancel button is offered only when the flag
 * is true; otherwise back cannot dismiss the dialog, leaving install as the only way out.
 * Touch-outside dismissal is off in both cases, and the same cancel listener is attached whichever
 * way the dialog was built.
 */
package com.mirero.app.pointunion.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;

/***
 * class ApkDownloadedDialog
 * show the dialog to install apk.
 */
public class ApkDownloadedDialogActivity extends BaseActivity {
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.assist_version_update);
        
        String url = getIntent().getStringExtra("download_url");
        String uri = getIntent().getStringExtra("download_uri");
        // Defaults to true when the extra is absent, so a launch without the flag gets the
        // cancellable two-button dialog.
        boolean update = getIntent().getBooleanExtra("download_iscompatible", true);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.update_apk_download_complete_title);
        builder.setMessage(R.string.update_apk_download_complete_msg);
        builder.setPositiveButton(getString(R.string.dialog_install), new ApkInstallClickListener(this, update,
                uri, url));

        if (update) {
            builder.setNegativeButton(getString(R.string.cancel), new ApkDownloadedDialogClickListener(this));
                dialog = builder.create();
        } else {
            dialog = builder.create();
            // Must run after create() because it acts on the built dialog; with it, back presses
            // no longer dismiss the prompt.
            dialog.setCancelable(false);
        }
        dialog.setCanceledOnTouchOutside(false);
        // Only reachable by back press in the cancellable case, since touch-outside is off and the
        // non-cancellable dialog ignores back.
        dialog.setOnCancelListener(new ApkDownloadedDialogCancelListener(this));
        // show dialog.
        dialog.show();
    }
    
    public static final Intent createIntent(Context context, String uri, 
            String url, String changelog, boolean compatible, int version) {
        Intent intent = new Intent(context, ApkDownloadedDialogActivity.class);
        // NEW_TASK lets this intent be started from a context that is not an activity, such as a
        // service or receiver.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("download_uri", uri);
        intent.putExtra("download_url", url);
        intent.putExtra("download_version", version);
        intent.putExtra("download_changelog", changelog);
        intent.putExtra("download_iscompatible", compatible);
        return intent;
    }
}
