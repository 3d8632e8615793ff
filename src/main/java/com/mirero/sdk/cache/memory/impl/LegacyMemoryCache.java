package com.mirero.sdk.cache.memory.impl;

import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;

/**
 * Memory cache for API levels below 9, where LruMemoryCache is not used: limited to the given
 * number of bytes, it drops the least used bitmap first.
 */
public class LegacyMemoryCache extends UsingFreqLimitedMemoryCache {

    public LegacyMemoryCache(int sizeLimit) {
        super(sizeLimit);
    }
}
