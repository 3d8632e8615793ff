/*
 * Supplies the app-specific parts of BaseVersionUpdateService: where downloaded packages are
 * saved, a version-check request built from the installed version, the update prompt activity, a
 * progress dialog and a no-update toast. The dialog is a single instance made on first use and
 * dismissed by hideCheckingProgress and onDestroy.
 */
package com.mirero.app.pointunion.service;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.Toast;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.VersionUpdateDialogActivity;
import com.mirero.app.pointunion.net.AppUpdateRequest;
import com.mirero.sdk.util.SdkHelper;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.versionupdate.BaseVersionUpdateService;

public class VersionUpdateService extends BaseVersionUpdateService {

    private ProgressDialog progressDialog;

    @Override
    public IBinder onBind(Intent intent) {
        // A null binding means the service can only be started and stopped, as stop does.
        return null;
    }

    @Override
    protected String getSaveDir() {
        return Environment.getExternalStorageDirectory()
                + "/Wanda/pointunion/apk";
    }

    @Override
    protected HttpRequest buildRequest() {
        return new AppUpdateRequest(SdkHelper.getAppVersion(getApplicationContext()));
    }

    @Override
    protected void promptUpdate(String localPath, int minSeverity, String optMessage,
            boolean showNotification) {
        Intent intent = VersionUpdateDialogActivity.newIntent(this,
                localPath, minSeverity, optMessage, showNotification);
        startActivity(intent);
    }

    @Override
    public void showCheckingProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // A Service has no activity window, so the dialog is given the system alert window
            // type to be shown from this context.
            progressDialog.getWindow().setType(
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // The isShowing check keeps repeated calls from showing the same dialog twice.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideCheckingProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void showNoUpdateMessage() {
        Toast.makeText(this, R.string.more_version_new, Toast.LENGTH_SHORT).show();
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, VersionUpdateService.class);
        context.stopService(intent);
    }

    @Override
    public void onDestroy() {
        // Dismissing and dropping the dialog here keeps its window from outliving the service.
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
