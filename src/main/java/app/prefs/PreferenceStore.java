/*
 * Reads and writes user settings in one private SharedPreferences file named by
 * AppConstants.prefsName, through a static getter and setter for each key taken from AppConstants.
 * Each call looks the file up again from the given Context, so this class holds no state of its
 * own. Setters queue the change with apply, which updates memory at once and writes to disk in the
 * background without reporting failure. A getter returns its default when the key was never saved.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    public static String getUsername(Context context) {
        // A username that was never saved reads as "Unknown", not as null or an empty string.
        return context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)
                .getString(AppConstants.keyUsername, "Unknown");
    }

    public static void setUsername(Context context, String username) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(AppConstants.keyUsername, username);
        // apply returns at once, and a getUsername right after it sees the new name even if the
        // disk write has not finished.
        editor.apply();
    }

    public static boolean isLoggedIn(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE);
        // Reads false until setLoggedIn(true) has been stored, which includes a fresh install.
        return sharedPref.getBoolean(AppConstants.keyLoggedIn, false);
    }

    public static void setLoggedIn(Context context, boolean isLoggedIn) {
        SharedPreferences.Editor sharedPref = context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit();
        sharedPref.putBoolean(AppConstants.keyLoggedIn, isLoggedIn);
        sharedPref.apply();
    }

    public static boolean isLanguageSelected(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE);
        return sharedPref.getBoolean(AppConstants.keyLanguageSelected, false);
    }

    public static void setLanguageSelected(Context context, boolean isSelected) {
        SharedPreferences.Editor sharedPref = context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit();
        sharedPref.putBoolean(AppConstants.keyLanguageSelected, isSelected);
        sharedPref.apply();
    }

    /**
     * Returns "" both when no language was saved and when an empty one was, so callers cannot tell
     * the two apart.
     */
    public static String getSelectedLanguage(Context context) {
        return context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)
                .getString(AppConstants.keySelectedLanguage, "");
    }

    public static void setSelectedLanguage(Context context, String language) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(AppConstants.keySelectedLanguage, language);
        editor.apply();
    }

    public static int getSelectedThumb(Context context) {
        // The value is read as an int and defaults to 0. If something other than an int were
        // stored under this key, getInt would throw ClassCastException.
        return context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)
                .getInt(AppConstants.keySelectedThumb, 0);
    }

    public static void setSelectedThumb(Context context, int thumb) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt(AppConstants.keySelectedThumb, thumb);
        editor.apply();
    }

    public static boolean isAutoSlide(Context context) {
        return context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)
                .getBoolean(AppConstants.keyAutoSlide, false);
    }

    public static void setAutoSlide(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(AppConstants.keyAutoSlide, value);
        editor.apply();
    }

    public static boolean isLoopDisabled(Context context) {
        // Reads false unless some code has written this key as a boolean.
        return context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)
                .getBoolean(AppConstants.keyLoopDisabled, false);
    }

    public static String getLatestNotification(Context context) {
        return context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)
                .getString(AppConstants.keyLatestNotification, "");
    }

    public static void setLatestNotification(Context context, String notification) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit();
        // Each call replaces the previously stored notification text.
        editor.putString(AppConstants.keyLatestNotification, notification);
        editor.apply();
    }

    public static String getFirebaseToken(Context context) {
        // "" means either that no token has been stored or that an empty one was.
        return context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)
                .getString(AppConstants.keyFirebaseToken, "");
    }

    public static void setFirebaseToken(Context context, String token) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(AppConstants.keyFirebaseToken, token);
        editor.apply();
    }

    public static boolean isGamePlayedOnce(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE);
        return sharedPref.getBoolean(AppConstants.keyGamePlayedOnce, false);
    }

    /**
     * The isSelected parameter is the played-once flag itself, so passing false clears it.
     */
    public static void setGamePlayedOnce(Context context, boolean isSelected) {
        SharedPreferences.Editor sharedPref = context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit();
        sharedPref.putBoolean(AppConstants.keyGamePlayedOnce, isSelected);
        sharedPref.apply();
    }

    public static String getWatermark(Context context) {
        return context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)
                .getString(AppConstants.keyWatermark, "");
    }

    public static void setWatermark(Context context, String url) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit();
        // Passing null removes the key, after which getWatermark returns "".
        editor.putString(AppConstants.keyWatermark, url);
        editor.apply();
    }

}
