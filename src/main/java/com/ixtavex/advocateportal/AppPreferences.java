/*
 * Wraps one SharedPreferences file behind a process-wide singleton and reads or writes values
 * picked by a numeric type code (1 int, 2 boolean, 3 String, 4 float, 5 long, 6 string set, 7
 * whole map). The first getInstance call fixes the file name and mode, and it needs
 * AdvocateApplication.getAppContext() to be set already. Every read stores its result in the
 * static lastValue before returning it, so that field is shared by all callers.
 */
package com.ixtavex.advocateportal;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class AppPreferences {

    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    public static Object lastValue = null;

    private AppPreferences(String name, int mode) {
        preferences = AdvocateApplication.getAppContext().
                                 getSharedPreferences(name, mode);
    }

    private static AppPreferences instance = null;

    /**
     * Later calls get the first instance, whatever name or mode they pass.
     */
    public static AppPreferences getInstance(String name, int mode) {
        if (instance == null)
            instance = new AppPreferences(name, mode);
        return instance;
    }

    // dataType: 1 int, 2 boolean, 3 String, 4 float, 5 long, 6 String set, 7 all entries
    @SuppressLint("NewApi")
    public Object getValue(String key, int dataType, Object defaultValue) throws Exception {

        // defaultValue must be the boxed type of the chosen code. A wrong type throws
        // ClassCastException, and null for codes 1, 2, 4 or 5 throws NullPointerException on
        // unboxing. A code outside 1 to 7 leaves lastValue unchanged, so the previous read's
        // value, or null, comes back.
        switch (dataType) {
            case 1:
                lastValue = preferences.getInt(key, ((Integer) defaultValue));
                break;
            case 2:
                lastValue = preferences.getBoolean(key, ((Boolean) defaultValue));
                break;
            case 3:
                lastValue = preferences.getString(key, ((String) defaultValue));
                break;
            case 4:
                lastValue = preferences.getFloat(key, ((Float) defaultValue));
                break;
            case 5:
                lastValue = preferences.getLong(key, ((Long) defaultValue));
                break;
            case 6:
                // The given default is not used here, so a missing key yields null.
                lastValue = preferences.getStringSet(key, null);
                break;
            case 7:
                lastValue = preferences.getAll();
                break;
            default:
                break;
        }
        return lastValue;
    }

    @SuppressLint("NewApi")
    public void setValue(String key, Object value, int sType) throws Exception{
        // A fresh editor is taken per call. apply() updates the in-memory values at once and
        // writes to disk in the background.
        editor = preferences.edit();
        switch (sType) {
            case 1:
                int i = ((Integer) value).intValue();
                editor.putInt(key, i);
                break;
            case 2:
                boolean b = ((Boolean) value).booleanValue();
                editor.putBoolean(key, b);
                break;
            case 3:
                String str = (String) value;
                editor.putString(key, str);
                break;
            case 4:
                // These casts unbox, so value must be a Float here and a Long at code 5; an
                // Integer or Double throws ClassCastException.
                float f = ((float) value);
                editor.putFloat(key, f);
                break;
            case 5:
                long l = ((long) value);
                editor.putLong(key, l);
                break;
            case 6:
                Set<String> s = ((Set<String>) value);
                editor.putStringSet(key, s);
                break;
            case 7:
                Map<String, ?> m = ((Map<String, ?>) value);
                    for( Object obj : m.values()){
                        editor.putString(key, obj.toString());
                    }

                break;
            default:
                break;

        }
        // This also runs for an unmatched code, which applies an empty edit.
        editor.apply();

    }

    @SuppressLint("NewApi")
    public Object getValueOrDefault(String key, int dataType) throws Exception {

        // Uses the same codes as getValue but with fixed defaults: 0, false, "Not Available", 0f,
        // 0L, and null for a missing string set.
        switch (dataType) {
            case 1:
                lastValue = preferences.getInt(key, 0);
                break;
            case 2:
                lastValue = preferences.getBoolean(key, false);
                break;
            case 3:
                lastValue = preferences.getString(key, "Not Available");
                break;
            case 4:
                lastValue = preferences.getFloat(key, 0);
                break;
            case 5:
                lastValue = preferences.getLong(key, 0);
                break;
            case 6:
                lastValue = preferences.getStringSet(key, null);
                break;
            case 7:
                lastValue = preferences.getAll();
                break;
            default:
                break;
        }
        return lastValue;
    }

}
