package com.mirero.sdk.data.preference.saver;

/**
 * Supplies the {@link PreferenceSaver} that preference writers use.
 */
public class PreferenceSaverFactory {

    public PreferenceSaver getPreferenceSaver() {
        return new PreferenceSaver();
    }
}
