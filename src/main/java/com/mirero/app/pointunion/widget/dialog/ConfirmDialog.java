package com.mirero.app.pointunion.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog with a title, an icon, a message and an optional password row. The setters
 * only record their values; create() builds the dialog from them.
 * <p>
 * The positive button does not close the dialog when it has a listener: the listener (or the
 * request it sends) calls dismiss() itself, so a failed request can leave the dialog open. Without
 * a listener it just closes. The negative button always closes.
 */
public class ConfirmDialog {

    private final Context context;
    private String title;
    private String message;
    private int messageGravity = Gravity.CENTER;
    private int iconVisibility = View.VISIBLE;
    private int inputVisibility = View.GONE;
    private int positiveTextRes;
    private DialogInterface.OnClickListener positiveListener;
    private int negativeTextRes;
    private DialogInterface.OnClickListener negativeListener;
    private AlertDialog dialog;
    private EditText inputEdit;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageGravity(int gravity) {
        this.messageGravity = gravity;
    }

    public void setIconVisibility(int visibility) {
        this.iconVisibility = visibility;
    }

    /** Shows or hides the password row; hidden by default. */
    public void setInputVisibility(int visibility) {
        this.inputVisibility = visibility;
    }

    /** The extra view is the password row, the same one setInputVisibility sets. */
    public void setExtraViewVisibility(int visibility) {
        setInputVisibility(visibility);
    }

    public void setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        this.positiveTextRes = textRes;
        this.positiveListener = listener;
    }

    public void setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        this.negativeTextRes = textRes;
        this.negativeListener = listener;
    }

    public Dialog create() {
        final float density = context.getResources().getDisplayMetrics().density;
        final int padding = (int) (16 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(16);
        messageView.setGravity(messageGravity);
        content.addView(messageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        inputEdit = new EditText(context);
        inputEdit.setSingleLine(true);
        inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputEdit.setHint("请输入登录密码");
        inputEdit.setVisibility(inputVisibility);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inputParams.topMargin = padding;
        content.addView(inputEdit, inputParams);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        if (iconVisibility == View.VISIBLE) {
            builder.setIcon(android.R.drawable.ic_dialog_info);
        }
        builder.setView(content);
        if (positiveTextRes != 0) {
            builder.setPositiveButton(positiveTextRes, null);
        }
        if (negativeTextRes != 0) {
            builder.setNegativeButton(negativeTextRes, negativeListener);
        }
        dialog = builder.create();
        // create() lays out the buttons now, so the positive one can take a listener that does
        // not dismiss.
        dialog.create();
        if (positiveTextRes != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (positiveListener == null) {
                                dialog.dismiss();
                            } else {
                                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        }
                    });
        }
        return dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The text typed into the password row. */
    public String getInputText() {
        return inputEdit.getText().toString();
    }

    /** The same password row as getInputText. */
    public String getPassword() {
        return getInputText();
    }
}
