/*
 * Builds the popup's view in onCreate from the three final values the constructor takes: a
 * centred, white vertical column holding the icon, then the title, then the message, with a
 * full-width button below. Sizes are given in dp and converted to pixels with the screen density,
 * so the panel keeps its proportions on any screen.
 */
package com.mirero.app.pointunion.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The daily sign-in result popup: an icon, a title and a styled message, closed by its button or
 * the back key. The content is built in code, so no layout is needed.
 */
public class LoadingDialog extends Dialog {

    private final String title;
    private final int iconRes;
    private final CharSequence message;

    public LoadingDialog(Context context, int theme, String title, int iconRes,
            CharSequence message) {
        super(context, theme);
        this.title = title;
        this.iconRes = iconRes;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context context = getContext();
        final float density = context.getResources().getDisplayMetrics().density;
        // The padding is 20 dp in pixels, for example 40 at density 2. Half of it goes above and
        // below the title, and the full amount is the gap above the button.
        final int padding = (int) (20 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);
        // Keeps the panel at least 260 dp wide (520 px at density 2), even when the title and
        // message are short.
        content.setMinimumWidth((int) (260 * density));

        ImageView iconView = new ImageView(context);
        iconView.setImageResource(iconRes);
        content.addView(iconView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        // With a single argument, setTextSize uses sp units, so the text also follows the user's
        // font-size setting.
        titleView.setTextSize(20);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, padding / 2, 0, padding / 2);
        content.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The message keeps the colour spans its caller set on it.
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(15);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setGravity(Gravity.CENTER);
        content.addView(messageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button closeButton = new Button(context);
        // The label is the platform's own OK string, so it follows the device language without an
        // app resource.
        closeButton.setText(android.R.string.ok);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the dialog; the caller's instance can be shown again and
                // keeps the view already built.
                dismiss();
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = padding;
        content.addView(closeButton, buttonParams);

        setContentView(content);
    }
}
