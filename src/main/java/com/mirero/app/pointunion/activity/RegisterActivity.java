/*
 * Hosts the registration screen in a single fragment container and sends its two network calls.
 * RegisterFragment fills the container, and requestVerifyCode and performRegister each check
 * connectivity before building a request, attaching a callback through RequestExecutor and
 * submitting it through HttpManager. Closing from the title bar or going back reports
 * RESULT_CANCELED to the caller.
 */
package com.mirero.app.pointunion.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.fragment.RegisterFragment;
import com.mirero.app.pointunion.net.request.RegisterRequest;
import com.mirero.app.pointunion.net.request.VerifyCodeRequest;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.app.pointunion.widget.dialog.ConfirmDialog;
import com.mirero.sdk.util.NetworkUtil;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpResponse.ResponseListener;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.sdk.net.http.RequestExecutor;

public class RegisterActivity extends BaseNaviFragmentGroupActivity
        implements OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_frame);
        setTitleBar(R.drawable.btn_close_selector,"", getString(R.string.register), this, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onLoadContent() {
        // Column 0 is the only one shown, and getBrowserClass ignores the column and always
        // returns RegisterFragment.
        showColumn(0);
    }

    @Override
    protected Class getBrowserClass(int column) {
        return RegisterFragment.class;
    }

    @Override
    protected int getContainerId(int column) {
        return R.id.content_frame;
    }

    @Override
    protected Bundle getBrowserArgs(int column) {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_bar_right_text:
            // The cancelled result is set before finish so the caller receives it, and then the
            // login screen is started in its place.
            setResult(Activity.RESULT_CANCELED);
            finish();
            startActivity(LoginActivity.getLoginIntent(this));
            break;
        default:
            break;
        }
    }

    @Override
    protected void loadData() {
    }

    public void requestVerifyCode(String phone_num){
    	if(NetworkUtil.isNetworkAvailable(this)){
    		sendVerifyCodeRequest(phone_num, new RegisterFailCallback(this));
    	}else{
    		// Without a network connection no request is made, and the user only sees the
    		// unavailable toast.
    		CommonUtils.showToast(getString(R.string.errcode_network_unavailable));
    	}
    }

    public void performRegister(String username, String pass, String vericode){
    	if(NetworkUtil.isNetworkAvailable(this)){
    		// Only registration shows a loading indicator; the verification code request does not.
    		showLoading();
    		sendRegisterRequest(username, pass, vericode, new RegisterResultCallback(this));
    	}else{
    		CommonUtils.showToast(getString(R.string.errcode_network_unavailable));
    	}
    }

    public static Intent newIntent(Context context){
        final Intent intent = new Intent(context, RegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return intent;
    }

    @Override
    protected void goBack(){
        super.goBack();
        // Back navigation also reports RESULT_CANCELED, matching the close button.
        setResult(Activity.RESULT_CANCELED);
    }
    
    public void showRegisterFailure(String message){
    	ConfirmDialog dialog = new ConfirmDialog(this);
    	dialog.setTitle("注册失败");
    	dialog.setMessage(message);
    	dialog.setPositiveButton(android.R.string.ok,null);
    	dialog.create().show();
    }
    
    public RequestHandle sendVerifyCodeRequest(String phone_num, ResponseListener listener){
		VerifyCodeRequest request = new VerifyCodeRequest(phone_num, 1,false);
		// The RequestExecutor is created before the request is sent and is not stored; the caller
		// gets back only the handle returned by HttpManager.
		new RequestExecutor(request, listener);
		RequestHandle response = HttpManager.sendModelRequest(request);
		return response;
	}
	
	/**
	 * Same sequence as sendVerifyCodeRequest, with the username, password and code carried in a
	 * RegisterRequest.
	 */
	public RequestHandle sendRegisterRequest(String username, String pass, String vericode, ResponseListener listener){
		RegisterRequest request = new RegisterRequest(username, pass, vericode);
		new RequestExecutor(request, listener);
		RequestHandle response = HttpManager.sendModelRequest(request);
		return response;
	}

}
