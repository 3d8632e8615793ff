/*
 * Reads the Weibo and WeChat app ids from the application's manifest meta-data. Both getters go
 * through readMetaData and use a placeholder string when it returns null, so they never return
 * null.
 */
package com.mirero.sns;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Provides social network service app ids.
 * 
 */
public class SnsAppIds {

    public static String getWeiboAppId(Context context) {
        String appId = readMetaData(context, "SNS_WEIBO_APPID");
        if (appId == null) {
            appId = "YOUR_WEIBO_APP_ID";
        }
        return appId;
    }

    public static String getWechatAppId(Context context) {
        String appId = readMetaData(context, "SNS_WECHAT_APPID");
        if (appId == null) {
            appId = "YOUR_WECHAT_APP_ID";
        }
        return appId;
    }

    /**
     * Throws IllegalArgumentException for a null context. Returns null when the package lookup
     * fails, when there is no meta-data bundle, or when the key is missing.
     */
    private static String readMetaData(Context context, String key) {
        if (context == null) {
            throw new IllegalArgumentException();
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo ai = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            String value = null;
            if (ai != null && ai.metaData != null) {
                // Bundle.getString yields null both for an absent key and for a key mapped to a
                // non-String value, such as a numeric-looking id.
                value = ai.metaData.getString(key);
            }
            return value == null ? null : value;
        } catch (PackageManager.NameNotFoundException e) {
            // Unknown, return null.
        }
        return null;
    }

}
