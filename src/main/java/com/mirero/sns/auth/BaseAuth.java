package com.mirero.sns.auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Provides base class to access social network accounts.
 * 
 */
public abstract class BaseAuth {

    protected Context context;
    protected int authType;
    protected SharedPreferences preferences;
    protected boolean authorized;

    /**
     * Constructor.
     * 
     * @param context
     *            Cannot be null.
     * @param preferenceName
     *            Shared preference file name to save authorized information.
     *            Cannot be null.
     */
    public BaseAuth(Context context, String preferenceName) {
        // A null context is rejected before it is used.
        if (context == null) {
            throw new IllegalArgumentException();
        }
        // Keeps the application context so this object does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        // Read once here from the is_authorized entry and false when that entry is absent.
        authorized = preferences.getBoolean("is_authorized", false);
    }

}
