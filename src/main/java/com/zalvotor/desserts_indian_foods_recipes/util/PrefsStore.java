/*
 * Reads and writes strings in the app's default SharedPreferences. One accessor pair serves the
 * "IsFirst" key and a general pair serves any key. Missing keys read back as "", never null, and
 * each write is committed before its setter returns.
 */
package com.zalvotor.desserts_indian_foods_recipes.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsStore {

    private Context context;

    private SharedPreferences prefs;

    public PrefsStore(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getIsFirst() {
        // A missing key yields the default "", so the check below leaves the value unchanged.
        String retValue = prefs.getString("IsFirst", "");
        if (retValue.equals("") || retValue == null) {
            retValue = "";
        }
        return retValue;
    }

    public void setIsFirst(String isFirstValue) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("IsFirst", isFirstValue);
        // commit writes synchronously on the calling thread, and its boolean result is not used.
        editor.commit();
    }

    /**
     * Any key is accepted, so putValue("IsFirst", v) does the same as setIsFirst(v).
     */
    public void putValue(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getValue(String key) {
        String retValue = prefs.getString(key, "");
        if (retValue.equals("") || retValue == null) {
            retValue = "";
        }
        return retValue;
    }

}
