package com.mirero.sdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages on screen.
 */
public class ToastUtil {

    /**
     * The text shown for key. There is no table of messages, so the key is the text.
     */
    public static String getMessage(String key) {
        return key;
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
