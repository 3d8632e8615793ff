package com.mirero.sdk.cache.disc.naming;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

/**
 * Names a cached image file after the hash code of its URI.
 */
public class DefaultFileNameGenerator extends HashCodeFileNameGenerator {
}
