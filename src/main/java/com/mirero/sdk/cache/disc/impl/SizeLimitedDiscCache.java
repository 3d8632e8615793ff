package com.mirero.sdk.cache.disc.impl;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Disc cache in cacheDir that removes the least recently used files once the total size passes
 * maxSize bytes. If the size-limited cache cannot be opened in cacheDir, files are kept there
 * without a limit, as Universal Image Loader does for its own default disc cache.
 */
public class SizeLimitedDiscCache implements DiskCache {

    private final DiskCache cache;

    public SizeLimitedDiscCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxSize) {
        DiskCache lruCache = null;
        try {
            lruCache = new LruDiskCache(cacheDir, fileNameGenerator, maxSize);
        } catch (IOException e) {
            L.e(e);
        }
        cache = lruCache != null ? lruCache : new UnlimitedDiskCache(cacheDir, null, fileNameGenerator);
    }

    @Override
    public File getDirectory() {
        return cache.getDirectory();
    }

    @Override
    public File get(String imageUri) {
        return cache.get(imageUri);
    }

    @Override
    public boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener listener)
            throws IOException {
        return cache.save(imageUri, imageStream, listener);
    }

    @Override
    public boolean save(String imageUri, Bitmap bitmap) throws IOException {
        return cache.save(imageUri, bitmap);
    }

    @Override
    public boolean remove(String imageUri) {
        return cache.remove(imageUri);
    }

    @Override
    public void close() {
        cache.close();
    }

    @Override
    public void clear() {
        cache.clear();
    }
}
