package com.evtatro.sdk.payment.vo;

/**
 * Cached login result; the package-private token is read directly by OrderBeanV2 for order
 * requests.
 */
public class UserLoginVO {
    int user_id;
    String user_name;
    String token;

    public UserLoginVO(int user_id, String user_name, String token) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.token = token;
    }

    public String getUser_name() {
        return user_name;
    }
}
