package com.mirero.sdk.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts activities. IntentUtils and activity.ActivityStarter are other names for this helper.
 */
public class ActivityUtils {

    /**
     * Starts intent from activity with requestCode, so the result comes back to the activity's
     * onActivityResult under that code.
     */
    public static void startActivity(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
