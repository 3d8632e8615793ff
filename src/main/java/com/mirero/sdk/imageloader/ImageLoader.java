/*
 * Creates one ImageLoader per process on first use. It forwards DisplayOptions to the library's
 * displayImage by unwrapping their options field, and the display overloads call displayImage.
 */
package com.mirero.sdk.imageloader;

import android.widget.ImageView;

/**
 * The process-wide image loader: Universal Image Loader's, taking {@link DisplayOptions}.
 * display is the second name in use for displayImage.
 */
public class ImageLoader extends com.nostra13.universalimageloader.core.ImageLoader {

    private static volatile ImageLoader instance;

    /**
     * Double-checked locking: the volatile field lets threads skip the lock once it is set, and
     * the second check inside the lock stops two threads from each creating an instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    protected ImageLoader() {
    }

    public void displayImage(String uri, ImageView imageView, DisplayOptions options) {
        displayImage(uri, imageView, options.options);
    }

    public void display(String uri, ImageView imageView) {
        displayImage(uri, imageView);
    }

    public void display(String uri, ImageView imageView, DisplayOptions options) {
        displayImage(uri, imageView, options);
    }
}
