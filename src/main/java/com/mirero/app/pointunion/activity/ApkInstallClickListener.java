/*
 * Dialog button handler that hands a downloaded APK file to the system installer and then closes
 * the dialog activity.
 */
package com.mirero.app.pointunion.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;

import com.mirero.sdk.util.ToastUtil;

import java.io.File;

class ApkInstallClickListener implements OnClickListener {
  
  final ApkDownloadedDialogActivity activity;
  
  private final boolean returnToHome;
  
  private final String apkPath;
  
  private final String errorResId;

  ApkInstallClickListener(final ApkDownloadedDialogActivity activity, final boolean returnToHome, final String apkPath, final String errorResId) {
    super();
    
    this.activity = activity;
    this.returnToHome = returnToHome;
    this.apkPath = apkPath;
    this.errorResId = errorResId;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try{
      // When returnToHome is false, the home screen's exit intent is started first, before the
      // installer.
      if(!returnToHome){
          activity.startActivity(HomeActivity.getExitIntent(activity, true));
      }

      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The Android package MIME type lets the system route the file to its installer; NEW_TASK
      // runs it in its own task.
      intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
      activity.startActivity(intent);
      
        activity.finish();

    } catch (Exception e){
        ToastUtil.showToast(activity, ToastUtil.getMessage(errorResId), 0);
        activity.finish();
    }
  }
}
