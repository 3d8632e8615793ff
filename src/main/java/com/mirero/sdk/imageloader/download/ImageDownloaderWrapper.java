/*
 * Hands each getStream call, with its URI and extra argument unchanged, to the downloader given at
 * construction, and returns that stream or lets its IOException pass up.
 */
package com.mirero.sdk.imageloader.download;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Hands every image stream request to the wrapped downloader.
 */
public class ImageDownloaderWrapper implements ImageDownloader {

    private final ImageDownloader wrappedDownloader;

    public ImageDownloaderWrapper(ImageDownloader wrappedDownloader) {
        this.wrappedDownloader = wrappedDownloader;
    }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        return wrappedDownloader.getStream(imageUri, extra);
    }
}
