/*
 * Shows the login form. validateInput checks the phone and password fields and marks each bad one
 * with an error, while the login button and the password field's editor action are handled by
 * separate listener classes that receive this activity. syncCart reads cart items saved by index
 * in the default SharedPreferences and, if any exist, uploads them with the member uid. Leaving by
 * back or the close button sets RESULT_CANCELED, which HomeActivity's login handler treats as a
 * failed login.
 */
package com.mirero.app.pointunion.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.shopping.CartSyncRequest;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginActivity extends BaseNaviFragmentGroupActivity implements
        View.OnClickListener/* Login-related interactive interface */{
    private EditText phoneInput;
    private EditText passwordInput;

    private TextView registerButton;

    private TextView forgetPasswordView;

    private TextView forgetTipsView;

    private Button loginButton;

    /**
     * cartCount, cartItems and preferences are all overwritten on every loadCartFromPrefs call.
     */
    private int cartCount = 0;
    private ArrayList cartItems;
    public SharedPreferences preferences;
    String phoneNumber;

    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitleBar(R.drawable.btn_close_selector, getString(R.string.register),
                getString(R.string.login), this, null);
        initViews();
    }

    private void initViews() {/* Initialize page elements */
        // The phone_num extra prefills the phone field; without it the field gets null text and
        // stays empty.
        phoneNumber = getIntent().getStringExtra("phone_num");
        phoneInput = (EditText) findViewById(R.id.et_phone);
        phoneInput.setText(phoneNumber);
        passwordInput = (EditText) findViewById(R.id.et_password);
        loginButton = (Button) findViewById(R.id.btn_signin);

        registerButton = (TextView) findViewById(R.id.title_bar_right);
        forgetPasswordView = (TextView) findViewById(R.id.tv_forget_password);
        forgetTipsView = (TextView) findViewById(R.id.tv_forget_tips);
        registerButton.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        passwordInput
                .setOnEditorActionListener(new LoginEditorActionListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
    }

    final void syncCart() {/*
                            * Called after a successful login to sync the
                            * locally saved cart
                            */
        if (loadCartFromPrefs() != null && loadCartFromPrefs().size() > 0) {
            CartSyncRequest request = new CartSyncRequest(
                    AppDataManager.getInstance().getMember().uid,
                    loadCartFromPrefs());
            new HttpSubmitTask(request, new LoginLogoutCallback(this));
            HttpManager.sendModelRequest(request);
        }
    }

    private ArrayList loadCartFromPrefs() {
        // Loading cart information saved in SharedPreferences inside
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        cartItems = new ArrayList();
        if (preferences != null) {
            // Array_cart_id holds the number of saved items, and item i is stored under Cart_id_i,
            // Cart_name_i, Cart_num_i, Cart_point_i and Cart_pic_i. Example: a count of 2 with
            // Cart_pic_1 empty yields the full first map and an empty second map, size 2.
            cartCount = preferences.getInt("Array_cart_id", 0);
            for (int currentIndex = 0; currentIndex < cartCount; currentIndex++) {
                String id = preferences.getString("Cart_id_" + currentIndex, "");
                String name = preferences.getString("Cart_name_"
                        + currentIndex, "");
                // num comes from an int, so it is at least "0" and never empty; only the four
                // string fields can fail the check below.
                String num = preferences.getInt("Cart_num_" + currentIndex, 0)
                        + "";
                String point = preferences.getString("Cart_point_"
                        + currentIndex, "");
                String pic = preferences.getString("Cart_pic_"
                        + currentIndex, "");
                HashMap<String, String> saveHash = new HashMap<String, String>();
                // Incomplete entries are still added as empty maps, so list positions match the
                // stored indices.
                if (!id.equals("") && !name.equals("") && !num.equals("")
                        && !point.equals("") && !pic.equals("")) {
                    saveHash.put("id", id);
                    saveHash.put("name", name);
                    saveHash.put("num", num);
                    saveHash.put("point", point);
                    saveHash.put("pic", pic);
                }
                cartItems.add(saveHash);
            }
        }
        return cartItems;
    }

    public boolean validateInput(/*
                                   * Checks the mobile phone number and
                                   * password; returns true if either has an
                                   * error
                                   */) {
        // Returns true when there is an error. The password must be 6 to 16 characters and the
        // phone exactly 11. The phone check runs last, so when both fail the phone field gets
        // focus: phone "123" and password "abc" both get errors, and the phone field is focused.
        View tempFocus = null;
        boolean hasError = false;

        // Reset errors
        phoneInput.setError(null);
        passwordInput.setError(null);

        phoneNumber = phoneInput.getText().toString();
        password = passwordInput.getText().toString();

        if (TextUtils.isEmpty(password)) {
            passwordInput.setError("密码不能为空");
            tempFocus = passwordInput;
            hasError = true;
        } else if (password.length() < 6) {
            passwordInput.setError("密码至少6位以上");
            tempFocus = passwordInput;
            hasError = true;
        } else if (password.length() > 16) {
            passwordInput.setError("密码至多16位以下");
            tempFocus = passwordInput;
            hasError = true;
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            phoneInput.setError("手机号不能为空");
            tempFocus = phoneInput;
            hasError = true;
        } else if (phoneNumber.length() != 11) {
            phoneInput.setError("手机号为11位");
            tempFocus = phoneInput;
            hasError = true;
        }
        if (hasError) {
            tempFocus.requestFocus();
        }
        return hasError;
    }

    final void hideKeyboard() {
        // peekDecorView returns null before the window's view exists, and then there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_forget_password:
            // The tips are only shown here, never hidden again.
            if (forgetTipsView.getVisibility() != View.VISIBLE) {
                forgetTipsView.setVisibility(View.VISIBLE);
            }
            break;
        case R.id.title_bar_right:
            // Registration opens under request code 1003.
            startActivityForResult(RegisterActivity.newIntent(this), 1003);
            break;
        default:
            break;
        }
    }

    @Override
    protected void goBack() {
        super.goBack();
        // Marks the result as cancelled, so HomeActivity's 9999 handler takes its failure branch
        // and checks the home tab.
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    protected void loadData() {

    }

    public static Intent getLoginIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }
}
