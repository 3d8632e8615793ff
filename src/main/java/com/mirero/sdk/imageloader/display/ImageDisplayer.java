package com.mirero.sdk.imageloader.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Puts a loaded bitmap into its view in the given shape. The corner radius is read when each
 * bitmap is shown, so it may be set after the displayer has gone into a DisplayOptions.
 */
public class ImageDisplayer implements BitmapDisplayer {

    private final DisplayShape shape;

    private int cornerRadius;

    /**
     * The only animation is {@link DisplayAnim#NONE}, so the bitmap is always set at once.
     */
    public ImageDisplayer(DisplayShape shape, DisplayAnim anim) {
        this.shape = shape;
    }

    /**
     * Radius in pixels of the corners of a {@link DisplayShape#ROUND} image.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (shape == DisplayShape.ROUND) {
            new RoundedBitmapDisplayer(cornerRadius).display(bitmap, imageAware, loadedFrom);
        } else {
            imageAware.setImageBitmap(bitmap);
        }
    }
}
