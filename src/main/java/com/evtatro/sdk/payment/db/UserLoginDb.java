/*
 * Keeps at most one login record in the JSON cache; MainActivity treats its presence as logged in,
 * and delete() clears it.
 */
package com.evtatro.sdk.payment.db;

import com.baize.musicalbum.CacheUtils;
import com.evtatro.sdk.payment.vo.UserLoginVO;

public class UserLoginDb {
    public static void save(UserLoginVO userLoginVO) {
        CacheUtils.put("UserLoginVO", userLoginVO);
    }

    public static UserLoginVO get() {
        return CacheUtils.get("UserLoginVO", UserLoginVO.class);
    }

    public static void delete() {
        CacheUtils.remove("UserLoginVO");
    }
}
