/*
 * Caches the user's order state under "OrderBean": updateOrderBean() posts the login token to
 * /order/get and on code 200 parses result_data into the cache, while hasPay() reads only the
 * cached copy, so it stays false until an update finishes.
 */
package com.evtatro.sdk.payment.vo;

import com.baize.musicalbum.CacheUtils;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.xmb.mta.util.XMBGson;

import java.util.Map;

public class OrderBeanV2 {
    boolean pay;

    public static boolean hasPay() {
        OrderBeanV2 orderBean = getOrderBean();
        return orderBean != null && orderBean.pay;
    }

    public static OrderBeanV2 getOrderBean() {
        return CacheUtils.get("OrderBean", OrderBeanV2.class);
    }

    public static void updateOrderBean() {
        // Needs a saved login, since the token is read from UserLoginDb before the request is sent
        // and a null record throws there.
        PayWebAPI.post((obj, call, response) -> {
            if (obj.getResult_code() == 200) CacheUtils.put("OrderBean", XMBGson.getGson().fromJson(obj.getResult_data(), OrderBeanV2.class));
        }, "/order/get", Map.of("token", UserLoginDb.get().token));
    }

    public static void removeOrderBean() {
        CacheUtils.remove("OrderBean");
    }
}
