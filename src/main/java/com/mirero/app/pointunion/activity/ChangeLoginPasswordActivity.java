/*
 * Provides the change-login-password screen: initViews wires the back button and the confirm
 * button to listener classes that receive this activity. changePassword reads the old and new
 * password fields at call time and sends a ChangePasswordRequest, whose reply goes to
 * ChangePasswordResponseListener. The edit fields are package-visible, so those helper classes can
 * read them.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.net.request.ChangePasswordRequest;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

public class ChangeLoginPasswordActivity extends BaseActivity
{
    // 标题
    private ImageButton titleBarLeft;
    private TextView titleBarTitle;
    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    /**
     * Package-visible like the other two fields. changePassword itself sends only the old and new
     * values.
     */
    EditText confirmPasswordEdit;
    private Button confirmButton;
    Context context;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_password);
        context = this;

        initViews();
    }

    private void initViews()
    {
        titleBarLeft = (ImageButton) findViewById(R.id.title_bar_left);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitle.setText("修改登录密码");
        titleBarLeft.setOnClickListener(new ChangePasswordBackListener(this));
        oldPasswordEdit = (EditText) findViewById(R.id.et_old_password);
        newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_new_password_again);
        confirmButton = (Button) findViewById(R.id.btn_change_ok);
        confirmButton.setOnClickListener(new ChangePasswordSubmitListener(this));
    }


    /**
     * Sends the text the fields hold at the moment of the call. It is package-visible so that
     * helper classes in this package can trigger the submit.
     */
    final void changePassword()
    {
        ChangePasswordRequest request = new ChangePasswordRequest(oldPasswordEdit.getText().toString(),newPasswordEdit.getText().toString());
        new HttpSubmitTask(request, new ChangePasswordResponseListener(this));
        HttpManager.sendModelRequest(request);
    }

    /**
     * Returns true to the BaseActivity hook for this screen.
     */
    @Override
    protected boolean requiresLogin()
    {
        return true;
    }
}
