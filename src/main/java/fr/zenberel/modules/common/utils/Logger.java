/*
 * Writes debug messages and their throwables to the Android log under one fixed tag.
 */
package fr.zenberel.modules.common.utils;

import android.util.Log;

public final class Logger {

    private static final String TAG = "Zenberel";

    private Logger() {
    }

    public static void debug(String message, Throwable throwable) {
        Log.d(TAG, message, throwable);
    }
}
