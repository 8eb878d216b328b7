/*
 * Name and password pair; the register screen builds one with the Base64-encoded password and
 * hands it to UserLoginActivity.start.
 */
package com.evtatro.sdk.payment.vo;

import java.io.Serializable;

public class UserVO implements Serializable {
    private String user_name;
    private String user_psk;

    public UserVO(String user_name, String user_psk) {
        this.user_name = user_name;
        this.user_psk = user_psk;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_psk() {
        return user_psk;
    }
}
