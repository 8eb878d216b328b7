/*
 * Saves and loads a single UserVO in the JSON cache under key "UserVO"; get() gives null when none
 * is saved.
 */
package com.evtatro.sdk.payment.db;

import com.baize.musicalbum.CacheUtils;
import com.evtatro.sdk.payment.vo.UserVO;

public class UserDb {
    public static void save(UserVO userVO) {
        CacheUtils.put("UserVO", userVO);
    }

    public static UserVO get() {
        return CacheUtils.get("UserVO", UserVO.class);
    }
}
