package com.nil.sdk.utils;

import android.util.Log;

public class Spu {
    public static boolean 讽袥嘸錮咔窼骥疾肺(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }
}
