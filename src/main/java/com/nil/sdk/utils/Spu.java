package com.nil.sdk.utils;

import android.util.Log;

/**
 * True when logging at DEBUG level is enabled for the tag.
 */
public class Spu {
    public static boolean isLoggable(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }
}
