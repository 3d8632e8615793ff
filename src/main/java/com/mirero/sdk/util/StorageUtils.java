package com.mirero.sdk.util;

import android.content.Context;

import java.io.File;

/**
 * Cache directories.
 */
public class StorageUtils {

    /**
     * relativePath under external storage, such as /sdcard/Wanda/pointunion/cache, when it is
     * mounted and writable by the app; otherwise the app's own cache directory.
     */
    public static File getCacheDirectory(Context context, String relativePath) {
        return com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(context,
                relativePath);
    }
}
