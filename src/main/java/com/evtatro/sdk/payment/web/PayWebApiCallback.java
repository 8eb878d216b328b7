package com.evtatro.sdk.payment.web;

import okhttp3.*;

/**
 * Receives a parsed reply; failures are dropped unless onFailure is overridden.
 */
public interface PayWebApiCallback<T> {
    void onResponse(T obj, Call call, Response response);

    default void onFailure(Call call, Exception e) {
    }
}
