package com.mirero.sdk.data.preference.saver;

import android.content.SharedPreferences;

/**
 * Writes the changes of a SharedPreferences.Editor.
 */
public class PreferenceSaver {

    /**
     * apply(): the in-memory preferences change at once and the file is written in the
     * background.
     */
    public void savePreferences(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
