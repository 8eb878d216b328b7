/*
 * Sends a map of string parameters as a JSON body to baseUrl plus a path through one shared OkHttp
 * client, asynchronously; any reply body is parsed into a ResultBean for the callback, and network
 * errors go to onFailure.
 */
package com.evtatro.sdk.payment.web;

import com.xmb.mta.util.*;

import java.io.IOException;
import java.util.Map;

import okhttp3.*;

public class PayWebAPI {
    /**
     * Mutable; the test points it at a local server before any request.
     */
    public static String baseUrl = "http://localhost:8080";
    private static final OkHttpClient client = new OkHttpClient();

    public static void userLogin(PayWebApiCallback<ResultBean> callback, String sign, String user_name, String user_psk) {
        post(callback, "/user/login", Map.of("sign", sign, "user_name", user_name, "user_psk", user_psk));
    }

    public static void post(PayWebApiCallback<ResultBean> callback, String path, Map<String, String> params) {
        client.newCall(new Request.Builder().url(baseUrl + path).post(RequestBody.create(MediaType.get("application/json"), XMBGson.getGson().toJson(params))).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not consulted; runs on an OkHttp thread, so callers must
                // switch threads before touching views.
                callback.onResponse(XMBGson.getGson().fromJson(response.body().string(), ResultBean.class), call, response);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }
        });
    }
}
