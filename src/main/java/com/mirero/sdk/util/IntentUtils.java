package com.mirero.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents for a URL, started through {@link ActivityUtils}.
 */
public class IntentUtils {

    /**
     * An ACTION_VIEW intent for url, which opens it in a browser.
     */
    public static Intent createViewIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static void startIntent(Activity activity, Intent intent, int requestCode) {
        ActivityUtils.startActivity(activity, intent, requestCode);
    }
}
