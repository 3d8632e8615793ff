/*
 * Provides the settings screen, where the change-password, gesture-password, about and logout rows
 * all route through this activity's onClick by view id. At setup the gesture checkbox's state and
 * listener are chosen from the cache flag and PreferenceUtils.isLocked. onActivityResult later
 * writes the locked preference and the checkbox from the result code. Logout checks the network,
 * shows loading and sends a LoginTokenRequest built from the uid and token captured in onCreate,
 * and the reply goes to LogoutResponseListener.
 */
package com.mirero.app.pointunion.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.networkobject.Member;
import com.mirero.app.pointunion.net.request.LoginTokenRequest;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.app.pointunion.utils.PreferenceUtils;
import com.mirero.app.pointunion.widget.dialog.ConfirmDialog;
import com.mirero.sdk.net.http.HttpSubmitTask;
import com.mirero.sdk.net.http.HttpManager;

public class CenterSettings extends BaseActivity implements OnClickListener
{
    private ImageButton titleBarLeft;
    private TextView titleBarTitle;
    Context context;
    private RelativeLayout exitLayout;
    private RelativeLayout changePasswordLayout;
    private RelativeLayout gesturePasswordLayout;
    private RelativeLayout aboutLayout;
    private CheckBox gestureCheckBox;

    /**
     * Read once in onCreate and reused by every logout request from this screen.
     */
    private String uid;
    private String loginToken;

    /**
     * Refetched on each tap of the gesture row, just before the dialog is built.
     */
    Member member;
    /**
     * Replaced with a new dialog on each tap of the gesture row while the checkbox is checked.
     */
    ConfirmDialog gestureDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_center_settings);
        uid = AppDataManager.getInstance().getMember().uid;
        loginToken = AppDataManager.getInstance().getMember().loginToken;
        initViews();
    }

    private void initViews()
    {
        titleBarLeft = (ImageButton) findViewById(R.id.title_bar_left);
        titleBarLeft.setOnClickListener(new CenterSettingsBackListener(this));
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitle.setText("设置");
        exitLayout = (RelativeLayout) findViewById(R.id.rl_exit);
        exitLayout.setOnClickListener(this);
        changePasswordLayout = (RelativeLayout) findViewById(R.id.rl_change_login_password);
        changePasswordLayout.setOnClickListener(this);

        gesturePasswordLayout = (RelativeLayout) findViewById(R.id.rl_set_gestrue_password);
        gesturePasswordLayout.setOnClickListener(this);

        aboutLayout = (RelativeLayout) findViewById(R.id.rl_about);
        aboutLayout.setOnClickListener(this);
        gestureCheckBox = (CheckBox) findViewById(R.id.cb_gesture);

        // When the cache reports gesture as enabled, the checkbox keeps its layout default and
        // gets GesturePasswordSwitchListener. Otherwise the checkbox mirrors
        // PreferenceUtils.isLocked and gets PointsSwitchListener. In that branch, setChecked runs
        // before the listener is attached, so the initial sync does not trigger it.
        if (PointUnionApplication.getInstance().getCache().isGestureEnabled(null)) {
            gestureCheckBox.setOnCheckedChangeListener(new GesturePasswordSwitchListener(this));
        }
        else {

            if (PreferenceUtils.isLocked()) {
                gestureCheckBox.setChecked(true);
            }
            else {
                gestureCheckBox.setChecked(false);
            }

            gestureCheckBox.setOnCheckedChangeListener(new PointsSwitchListener(this));
        }

    }

    /**
     * A field initializer, so it is built when the activity object is constructed, before
     * onCreate. It is reused as the positive action of every gesture dialog.
     */
    private DialogInterface.OnClickListener confirmListener = new GesturePasswordConfirmListener(this);

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
        case R.id.rl_set_gestrue_password:
            // The verification dialog opens only while the checkbox is checked. Otherwise a dialog
            // asks the user to turn on the gesture password first.
            if (gestureCheckBox.isChecked()) {
                member = AppDataManager.getInstance().getMember();
                gestureDialog = new ConfirmDialog(context);
                gestureDialog.setTitle("登录验证");
                // Masks the number without spaces, unlike the checkout screen. For example,
                // 12345678901 becomes "123****8901". The mobile must be at least 7 characters.
                gestureDialog.setMessage("登录手机号  "
                        + member.mobile.substring(0, 3) + "****"
                        + member.mobile.substring(7));
                gestureDialog.setMessageGravity(0);
                gestureDialog.setInputVisibility(View.VISIBLE);
                gestureDialog.setPositiveButton(R.string.confirm, confirmListener);
                gestureDialog.setNegativeButton(R.string.cancel, null);
                gestureDialog.create().show();
            }
            else {
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.setTitle("");
                confirmDialog.setMessage("请先开启手势密码");
                confirmDialog.setPositiveButton(R.string.confirm, null);
                confirmDialog.create().show();
            }

            break;
        case R.id.rl_change_login_password:
        {
            Intent intent = new Intent(context, ChangeLoginPasswordActivity.class);
            startActivity(intent);
        }
            break;
        case R.id.rl_about:
        {
            Intent intent = new Intent(context, AppVersionProtocolActivity.class);
            startActivity(intent);
        }
            break;
        case R.id.rl_exit:
            // When offline, a toast is shown and the method returns before showLoading, so no
            // loading state is left on screen.
            if (!CommonUtils.isNetworkConnected(this)) {
                CommonUtils.showToast(R.string.errcode_network_unavailable);
                return;
            }
            else {
                // Loading is shown before the request is sent. The same TaskRequest/listener order
                // used elsewhere applies: the HttpSubmitTask is constructed, then the request is
                // sent.
                showLoading();
                LoginTokenRequest request = new LoginTokenRequest(uid, loginToken);
                new HttpSubmitTask(request, new LogoutResponseListener(this));
                HttpManager.sendModelRequest(request);
            }
            break;
        default:
            break;
        }
    }

    /**
     * requestCode is ignored. Any RESULT_OK result checks the box, stores locked as true and swaps
     * in ActionSwitchListener, while any other result unchecks it and stores false. setChecked
     * runs while the previous listener is still attached, so that listener sees this change, and
     * the new listener is attached only afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK) {
            gestureCheckBox.setChecked(true);
            PreferenceUtils.setLocked(true);
            gestureCheckBox.setOnCheckedChangeListener(new ActionSwitchListener(this));
        }
        else {
            gestureCheckBox.setChecked(false);
            PreferenceUtils.setLocked(false);
        }
    }
}
