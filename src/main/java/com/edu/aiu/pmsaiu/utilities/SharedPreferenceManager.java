package com.edu.aiu.pmsaiu.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's stored values, in one preferences file. A missing string reads as "",
 * a missing boolean as false and a missing int as 0; storing a null string removes the key.
 */
public class SharedPreferenceManager {
    private static final String PREFERENCES_NAME = "pms_aiu_user";
    private final SharedPreferences preferences;

    public SharedPreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
