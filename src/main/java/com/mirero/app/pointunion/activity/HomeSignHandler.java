/*
 * Shows the sign-in result dialog on the handler thread once signedDays has been stored on the
 * activity. Code 0 picks a title, an icon and a styled message by comparing the day count with 25.
 * It colors parts of the message with defaultTitleColor, marks the button as signed and opens a
 * LoadingDialog. Code 1 shows the error text from the message bundle as a toast.
 */
package com.mirero.app.pointunion.activity;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.widget.LoadingDialog;

class HomeSignHandler extends Handler {

    HomeSignHandler(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
        case 0:
            // signedDays is the signed day count as text, and Integer.valueOf throws if it is not
            // numeric. There are three branches: exactly 25, more than 25, and fewer than 25.
            if (Integer.valueOf(activity.signedDays).intValue() == 25) {
                // Every branch writes signDialogTitle, signDialogIcon and styledText, which the
                // dialog built after the branches reads.
                activity.signDialogTitle = "\u606D\u559C\u60A8\uFF01";
                activity.signDialogIcon = R.drawable.dialog_icon_reward;
                activity.styledText = new SpannableString(activity.context.getString(
                        R.string.home_sign_dialog_reward, activity.signedDays));
                // Offsets 11–13 and 20–21 are fixed positions in the formatted reward string, so a
                // changed resource text needs new offsets.
                activity.styledText.setSpan(new ForegroundColorSpan(activity.defaultTitleColor),
                        11, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.styledText.setSpan(new ForegroundColorSpan(activity.defaultTitleColor),
                        20, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.signInButton.setText(R.string.home_signed);
            } else if (Integer.valueOf(activity.signedDays).intValue() > 25) {
                activity.signDialogTitle = "\u4F60\u597D\u68D2\uFF01";
                activity.signDialogIcon = R.drawable.dialog_icon_come_on;
                activity.styledText = new SpannableString(activity.context.getString(
                        R.string.home_sign_dialog_past, activity.signedDays));
                activity.styledText.setSpan(new ForegroundColorSpan(activity.defaultTitleColor),
                        11, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.signInButton.setText(R.string.home_signed);
            } else {
                activity.signDialogTitle = "\u7B7E\u5230\u6210\u529F\uFF01";
                activity.signDialogIcon = R.drawable.dialog_icon_come_on;
                // s is the number of days left until 25; for a signedDays of "10" it is "15".
                String s = String.valueOf(25 - Integer.valueOf(activity.signedDays).intValue());
                activity.styledText = new SpannableString(activity.context.getString(
                        R.string.home_sign_dialog_before, new Object[] { activity.signedDays, s }));
                // The span bounds follow the lengths of the inserted numbers. The count starts at
                // offset 9, and the remaining days start 23 characters after the count's length.
                // For "10" and "15" the spans cover 9–11 and 25–27. A changed resource text needs
                // new offsets.
                activity.styledText.setSpan(new ForegroundColorSpan(activity.defaultTitleColor), 9,
                        activity.signedDays.length() + 9 + 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.styledText.setSpan(new ForegroundColorSpan(activity.defaultTitleColor),
                        activity.signedDays.length() + 23,
                        s.length() + (activity.signedDays.length() + 23), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.signInButton.setText(R.string.home_signed);
            }
            // A new LoadingDialog is built for each message and kept in loadingDialog; tapping
            // outside it does not close it.
            activity.loadingDialog = new LoadingDialog(activity.context, R.style.Mydialog,
                    activity.signDialogTitle, activity.signDialogIcon, activity.styledText);
            activity.loadingDialog.setCanceledOnTouchOutside(false);
            activity.loadingDialog.show();
            break;

        case 1:
            // Code 1 carries the server message under "error_msg", as set by the sign status and
            // sign info callbacks.
            String errorMessage = message.getData().getString("error_msg");
            Toast.makeText(activity.context, errorMessage, Toast.LENGTH_LONG).show();
            break;
        }
    }

    final HomeActivity activity;
}
