package com.xmb.mta.util;

/**
 * Server reply envelope filled by Gson: callers treat code 200 as success, and the data text holds
 * a message or nested JSON.
 */
public class ResultBean {
    private int result_code;
    private String result_data;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_data() {
        return result_data;
    }
}
