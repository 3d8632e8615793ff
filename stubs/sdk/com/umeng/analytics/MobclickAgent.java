// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which cannot be had
// here. It keeps what it is told in memory and sends nothing anywhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    private static boolean debugMode;

    private static boolean activityDurationTrack = true;

    private static final List<String> openPages = new ArrayList<String>();

    private static String resumedContext;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void openActivityDurationTrack(boolean track) {
        activityDurationTrack = track;
    }

    /**
     * The real agent fetches its online parameters here; the stand-in has none to fetch.
     */
    public static void updateOnlineConfig(Context context) {
    }

    public static synchronized void onPageStart(String pageName) {
        openPages.add(pageName);
    }

    public static synchronized void onPageEnd(String pageName) {
        openPages.remove(pageName);
    }

    public static synchronized void onResume(Context context) {
        resumedContext = context.getClass().getName();
    }

    public static synchronized void onPause(Context context) {
        resumedContext = null;
    }
}
