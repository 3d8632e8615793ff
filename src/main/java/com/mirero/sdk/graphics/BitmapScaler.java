package com.mirero.sdk.graphics;

import android.graphics.Bitmap;

/**
 * Bitmap resizing.
 */
public class BitmapScaler {

    /**
     * A filtered copy of bitmap stretched to exactly width x height pixels; the aspect ratio is
     * not kept.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
