package com.mirero.sdk.util;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Serializable objects in SharedPreferences, stored as the Base64 text of their serialized form.
 */
public class PreferenceUtils {

    /**
     * Returns the result of the commit; false, with the stored value left as it was, when the
     * object cannot be serialized.
     */
    public static boolean putObject(SharedPreferences preferences, String key, Object object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (!SerializeUtil.writeObject(object, bytes)) {
            return false;
        }
        return preferences.edit()
                .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
                .commit();
    }

    /**
     * defaultValue when nothing is stored under key, or when the stored object cannot be read.
     */
    public static Object getObject(SharedPreferences preferences, String key, Object defaultValue) {
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        Object object = SerializeUtil.readObject(new ByteArrayInputStream(Base64.decode(stored,
                Base64.DEFAULT)));
        return object != null ? object : defaultValue;
    }
}
