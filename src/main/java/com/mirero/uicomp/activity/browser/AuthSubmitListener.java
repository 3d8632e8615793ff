/*
 * Handles the positive button of the HTTP sign-in dialog. When it is pressed, it reads the text
 * now in the username and password fields of the dialog's inflated view and passes both strings to
 * the callback; with a null callback the press only closes the dialog.
 */
package com.mirero.uicomp.activity.browser;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.mirero.uicomp.UicompResources;

class AuthSubmitListener implements DialogInterface.OnClickListener {
		private final View v;
	    private final HttpAuthDialog.AuthCallback callback;

	    AuthSubmitListener(View v, HttpAuthDialog.AuthCallback callback) {
	        this.v = v;
	        this.callback = callback;
	    };

	    @Override
	    public void onClick(DialogInterface dialog, int which) {
	    EditText e = (EditText) v
	            .findViewById(UicompResources.Ids.username_edit);
	    final String name = e.getText().toString();
	    e = (EditText) v.findViewById(UicompResources.Ids.password_edit);
	    final String password = e.getText().toString();
	    if (callback != null) {
	        callback.process(name, password);
	        }
	    }
};
