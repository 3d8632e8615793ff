package com.mirero.sdk.activity;

import com.mirero.sdk.util.ActivityUtils;

/**
 * The name the register screen uses for {@link ActivityUtils}.
 */
public class ActivityStarter extends ActivityUtils {
}
