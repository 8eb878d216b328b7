package com.xmb.mta.util;

import com.google.gson.Gson;

/**
 * Hands out a new default Gson instance on every call.
 */
public class XMBGson {
    public static Gson getGson() {
        return new Gson();
    }
}
