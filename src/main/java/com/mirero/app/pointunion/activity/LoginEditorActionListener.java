/*
 * Editor action listener for the login form that runs validateInput on the login action.
 */
package com.mirero.app.pointunion.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.mirero.app.pointunion.R;

class LoginEditorActionListener implements TextView.OnEditorActionListener {

    LoginEditorActionListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        boolean handled = false;
        // Action id 0 is EditorInfo.IME_NULL, as sent for an Enter key. Both it and R.id.login are
        // reported as handled, and other actions are not.
        if (i == R.id.login || i == 0) {
            activity.validateInput();
            handled = true;
        }
        return handled;
    }

    final LoginActivity activity;
}
