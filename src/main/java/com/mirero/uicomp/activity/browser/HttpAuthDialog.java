/*
 * Builds and shows the sign-in dialog for HTTP authentication. show inflates the form, fills in
 * any username and password it is given, builds a title when none is passed, and attaches the
 * three listeners. The positive button submits the fields to the callback, and both the negative
 * button and a plain cancel call the callback's cancel. It then requests the soft keyboard and
 * gives focus to one field.
 */
package com.mirero.uicomp.activity.browser;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.mirero.uicomp.UicompResources;

public class HttpAuthDialog
{

    /**
     * Receives the dialog's result: process gets the typed username and password, and cancel is
     * called when the user backs out.
     */
    public interface AuthCallback
    {
        void process(String username, String password);

        void cancel();
    }

    public static void show(final Context context, final AuthCallback callback, final String host,
            final String realm, String title, final String name, final String password, final int focus)
    {
        View v = LayoutInflater.from(context).inflate(
                UicompResources.Layouts.http_authentication, null);
        if (name != null)
        {
            EditText e = (EditText) v.findViewById(UicompResources.Ids.username_edit);
            e.setText(name);
        }

        if (password != null)
        {
            EditText e = (EditText) v.findViewById(UicompResources.Ids.password_edit);
            e.setText(password);
        }

        // The sign_in_to template takes the host in place of %s1 and the realm in place of %s2.
        // For example, host "example.com" and realm "Admin" turn "Sign in to %s1 (%s2)" into "Sign
        // in to example.com (Admin)". Both must be non-null here, because String.replace rejects a
        // null replacement.
        if (title == null)
        {
            title = context
                    .getString(
                            UicompResources.Strings.sign_in_to).toString()
                    .replace("%s1", host).replace("%s2", realm);
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setIcon(android.R.drawable.ic_dialog_alert).setView(v)
                .setPositiveButton(UicompResources.Strings.action, new AuthSubmitListener(v, callback))
                .setNegativeButton(UicompResources.Strings.cancel,
                        new CancelClickListener(callback))
                .setOnCancelListener(new CancelListener(callback)).create();

        // Asks for the soft keyboard to appear as soon as the dialog opens, so the user can type
        // into the focused field straight away.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog.show();
        // Focus is set after show so the dialog's content is installed before the lookup. A
        // non-zero focus is a view id searched across the whole dialog; zero gives focus to the
        // username field.
        if (focus != 0)
            dialog.findViewById(focus).requestFocus();
        else
            v.findViewById(UicompResources.Ids.username_edit).requestFocus();
    }
}
