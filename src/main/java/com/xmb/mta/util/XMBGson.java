package com.xmb.mta.util;

import com.google.gson.Gson;

public class XMBGson {
    public static XMBGson getGson() {
        return new XMBGson();
    }

    public <T> T 邑聉(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
