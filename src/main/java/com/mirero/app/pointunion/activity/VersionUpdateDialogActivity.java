/*
 * Shows an app-update prompt as an AlertDialog over a title-less activity, driven by the extras
 * that newIntent writes. The update button goes to VersionUpdateDialogClick with the download URL.
 * A compatible update also offers a "no more" button and can be dismissed with back, while an
 * incompatible one has only the update button and cannot be cancelled. Any cancel goes to
 * DownloadOnCancelListener with the version and URL.
 */
package com.mirero.app.pointunion.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;

public class VersionUpdateDialogActivity extends BaseActivity {

    AlertDialog updateDialog ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_version_update);
        
        String changeLog = getIntent().getStringExtra("ChangeLog");
        String url = getIntent().getStringExtra("Url");
        // A missing IsCompatible extra defaults to true, and a missing version defaults to 0.
        boolean isCompatible = getIntent().getBooleanExtra("IsCompatible", true);
        final int version = getIntent().getIntExtra("version", 0);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.version_update_title);
        builder.setMessage(changeLog);
        builder.setPositiveButton(getString(R.string.dialog_update_immediately), new VersionUpdateDialogClick(this, url, isCompatible, builder));
        if (isCompatible) {
            builder.setNegativeButton(getString(R.string.dialog_prompt_no_more), new DownloadOnClickListener(this, version, url));
            updateDialog = builder.create();
            updateDialog.setCancelable(true);// 设置为true后可以通过返回键关闭对话框
        }else{
            updateDialog = builder.create();
            updateDialog.setCancelable(false);
        }
        updateDialog.setOnCancelListener(new DownloadOnCancelListener(this, version, url));
        updateDialog.setCanceledOnTouchOutside(false);// 设置为false后点击外部不会被取消
        updateDialog.show();
    }

    public static final Intent newIntent(Context context, String changeLog, int version, String url, boolean isCompatible){
        final Intent intent = new Intent(context, VersionUpdateDialogActivity.class);
        // NEW_TASK allows this activity to be started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        intent.putExtra("ChangeLog", changeLog);
        intent.putExtra("version", version);
        intent.putExtra("Url", url);
        intent.putExtra("IsCompatible", isCompatible);
        
        return intent;
    }
    
}
