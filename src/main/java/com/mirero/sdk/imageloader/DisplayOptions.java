/*
 * Each Builder setter writes into one Universal Image Loader DisplayImageOptions.Builder, and
 * build() wraps that builder's result in a DisplayOptions. ImageLoader passes the package-private
 * options field on to the library. Each alias setter calls its paired setter, so when both names
 * of one setting are used, the later call wins.
 */
package com.mirero.sdk.imageloader;

import android.graphics.Bitmap;

import com.mirero.sdk.imageloader.display.DisplayStyle;
import com.mirero.sdk.imageloader.display.ImageDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * How {@link ImageLoader} shows one kind of image: placeholder, failure image, caching, bitmap
 * config and displayer. The Builder takes both names in use for each setting
 * (displayer/displayStyle, showImageOnLoading/loadingImage, showImageOnFail/failImage,
 * cacheOnDisc/cacheOnDisk).
 */
public class DisplayOptions {

    /**
     * Package-private so ImageLoader.displayImage can hand it to the library; it is set once in
     * the constructor and never replaced.
     */
    final DisplayImageOptions options;

    DisplayOptions(DisplayImageOptions options) {
        this.options = options;
    }

    public static class Builder {

        /**
         * Every setter writes into this one library builder, and build() reads it, so all calls
         * made before build() take effect.
         */
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        public Builder displayer(ImageDisplayer displayer) {
            builder.displayer(displayer);
            return this;
        }

        /**
         * DisplayStyle extends ImageDisplayer, so the style is stored as the displayer itself and
         * replaces any displayer set before.
         */
        public Builder displayStyle(DisplayStyle style) {
            return displayer(style);
        }

        public Builder showImageOnLoading(int resId) {
            builder.showImageOnLoading(resId);
            return this;
        }

        public Builder loadingImage(int resId) {
            return showImageOnLoading(resId);
        }

        public Builder showImageOnFail(int resId) {
            builder.showImageOnFail(resId);
            return this;
        }

        public Builder failImage(int resId) {
            return showImageOnFail(resId);
        }

        public Builder cacheInMemory(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        public Builder cacheOnDisk(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public Builder cacheOnDisc(boolean cacheOnDisc) {
            return cacheOnDisk(cacheOnDisc);
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        public DisplayOptions build() {
            return new DisplayOptions(builder.build());
        }
    }
}
