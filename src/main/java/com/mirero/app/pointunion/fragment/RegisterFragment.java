/*
 * Collects a phone number, SMS code and password for sign-up, checks them, and hands them to the
 * host RegisterActivity, which requests the verification code and performs the registration. Taps
 * on the send-SMS text, the register button, the agreement link and the password eye icon all go
 * through the single onClick switch. Sending a code sets countdown to 60 and schedules a
 * once-a-second task on the fragment's timer. A new code can be requested only while countdown is
 * 0. The timer is cancelled in onDestroy, and after that it accepts no more tasks.
 */
package com.mirero.app.pointunion.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.AppBrowserActivity;
import com.mirero.app.pointunion.activity.RegisterActivity;
import com.mirero.app.pointunion.common.app.BaseFragment;
import com.mirero.app.pointunion.constants.ServerUrls;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.activity.ActivityStarter;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterFragment extends BaseFragment implements
		View.OnClickListener {

	private EditText phoneEdit;
	private EditText smsCodeEdit;
	private EditText passwordEdit;
	private CheckBox agreeCheckBox;
	private Button registerButton;
	private ImageView passwordToggle;  
	TextView sendSmsView;
	/**
	 * One Timer serves the whole life of the fragment. After cancel() in onDestroy it cannot be
	 * reused, because a cancelled Timer throws IllegalStateException on schedule.
	 */
	private Timer timer = new Timer();
	Handler handler = new Handler();
	/**
	 * Sending is blocked while this is non-zero, and onClick sets it to 60 when a request starts.
	 */
	int countdown = 0;
	TimerTask countdownTask = null;
	
	/**
	 * Starts true, so the first tap on the eye icon reveals the password.
	 */
	boolean passwordHidden = true;
	boolean canSendSms = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View contentView = inflater.inflate(R.layout.fragment_reg_step, null);
		passwordToggle = (ImageView) contentView.findViewById(R.id.iv_password_show);
		sendSmsView = (TextView) contentView.findViewById(R.id.tv_send_sms);
		phoneEdit = (EditText) contentView.findViewById(R.id.et_phone);
		passwordEdit = (EditText) contentView.findViewById(R.id.et_password);
		smsCodeEdit = (EditText) contentView.findViewById(R.id.et_check_sms);
		registerButton = (Button) contentView.findViewById(R.id.btn_reg);
		agreeCheckBox = (CheckBox) contentView.findViewById(R.id.cb_agree);

		contentView.findViewById(R.id.tv_register_agreement)
				.setOnClickListener(this);
		sendSmsView.setOnClickListener(this);
		passwordToggle.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		return contentView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reg:
			// The fields are read only after every check passes. The cast requires the host
			// activity to be RegisterActivity.
			if (validateForm()) {
				String phone = phoneEdit.getText().toString();
				String password = passwordEdit.getText().toString();
				String smsCode = smsCodeEdit.getText().toString();
				((RegisterActivity)getActivity()).performRegister(phone,password,smsCode);
			}
			break;
			
		case R.id.tv_register_agreement:
			String url = ServerUrls.getAgreementUrl();
			ActivityStarter.startActivity(
					getActivity(),
					AppBrowserActivity.createBrowserIntent(getActivity(), url,
							"用户协议", null), 0);
			break;
			
		case R.id.tv_send_sms:
			String phone = phoneEdit.getText().toString();
			// An empty phone number, and then a malformed one, each show a toast and leave the
			// switch without starting the countdown.
			if(phone.equals("")){
				CommonUtils.showToast("请输入手机号！");
				break;
			}
			if(!CommonUtils.isMobileNumber(phone)){
				CommonUtils.showToast("手机号不合法!");
				break;
			}
			// isAdded() keeps the getActivity() cast below from running while the fragment is
			// detached. The countdown == 0 test stops a repeat tap from sending a second code
			// during the countdown. A delay of 0 runs the task at once and then every 1000 ms.
			if(isAdded() && countdown == 0){
				countdown = 60;
				countdownTask = createCountdownTask();
				timer.schedule(countdownTask, 0, 1000);
				((RegisterActivity)getActivity()).requestVerifyCode(phone);
			}
			break;
			
		case R.id.iv_password_show:
			//Switch between password visible and hidden
			if(passwordHidden){
				passwordToggle.setImageResource(R.drawable.ic_password_hide);
				passwordHidden = false;
				// VISIBLE_PASSWORD shows the characters, and the other branch restores
				// VARIATION_PASSWORD to mask them again.
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | 
						InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}else{
				passwordToggle.setImageResource(R.drawable.ic_password_show);
				passwordHidden = true;
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | 
						InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			break;
		}
	}
	
	//Create the countdown task
	public TimerTask createCountdownTask(){
		// Also stores the task in countdownTask, so the field already points to the newest task
		// before the caller assigns it.
		countdownTask = new RegisterCountdownTask(this);
		return countdownTask;
	}
	
	//Check input values
	public boolean validateForm(){
		// The checks run in a fixed order and only the first failure is toasted: SMS code,
		// password, empty phone, agreement box, then phone format. For example, an empty code
		// together with an empty password shows only the code message.
		boolean result = false;
		String phone = phoneEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		if (TextUtils.isEmpty(smsCodeEdit.getText().toString())) {
			CommonUtils.showToast("验证码不能为空!");
		} else if (TextUtils.isEmpty(password)) {
			CommonUtils.showToast("密码不能为空!");
		} else if (TextUtils.isEmpty(phone)) {
			CommonUtils.showToast("手机号不能为空!");
		} else if (!agreeCheckBox.isChecked()) {
			CommonUtils.showToast("请勾选交易条款!");
		} else if(!CommonUtils.isMobileNumber(phone)){
			CommonUtils.showToast("手机号不合法!");
		} else {
			result = true;
		}
		return result;
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Page start in onResume and page end in onPause use the class's simple name as the same
		// page key, so each visit is recorded as one pair.
		MobclickAgent.onPageStart(getClass().getSimpleName()); 
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}
	
	@Override
	public void onDestroy() {
		// Stops any running countdown task so it no longer fires after the fragment is destroyed.
		timer.cancel();
		super.onDestroy();
	}
}
