package de.ixdatra.scrumpokercards.utility;

import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in the shared preferences that the screens hand in. A key
 * never set reads false or 0.
 */
public final class ScrumPokerCardsProperties {

    private final SharedPreferences preferences;

    private ScrumPokerCardsProperties(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static ScrumPokerCardsProperties getInstance(SharedPreferences preferences) {
        return new ScrumPokerCardsProperties(preferences);
    }

    public boolean getBooleanPropertie(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBooleanPropertie(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getIntPropertie(String key) {
        return preferences.getInt(key, 0);
    }

    public void setIntPropertie(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
