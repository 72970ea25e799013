/*
 * Stores one on/off setting in AppPreferences under a fixed key; it reads as true until it is set
 * to false.
 */
package app.game.state;

import storage.AppPreferences;

public final class SettingsStore {
    public static final SettingsStore INSTANCE = new SettingsStore();
    
    private static final String preferenceKey = "vibro kay";

    private SettingsStore() {
    }

    public final boolean isEnabled() {
        return AppPreferences.Companion.getBoolean(preferenceKey, true);
    }

    public final void setEnabled(boolean enabled) {
        AppPreferences.Companion.putBoolean(preferenceKey, enabled);
    }
}
