/*
 * Serves every path on a free localhost port; register and login check names against an in-memory
 * map, and any other path reports an unpaid order.
 */
package payserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;

// Stand-in for the pay server (billing, sign-in): users in memory, every order unpaid
public class PayServer {
    public static HttpServer start() throws IOException {
        Map<Object, Object> psks = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            Map<?, ?> p = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), "UTF-8"), Map.class);
            Object name = p.get("user_name"), psk = p.get("user_psk"), data = "{\"pay\":false}";
            String path = exchange.getRequestURI().getPath();
            boolean ok = true;
            if (path.equals("/user/register")) {
                ok = psks.putIfAbsent(name, psk) == null;
                data = ok ? "" : "用户名已存在";
            } else if (path.equals("/user/login")) {
                ok = psk.equals(psks.get(name));
                data = ok ? new Gson().toJson(Map.of("user_id", name.hashCode(), "user_name", name, "token", UUID.randomUUID())) : "用户名或密码错误";
            }
            byte[] out = new Gson().toJson(Map.of("result_code", ok ? 200 : 400, "result_data", data)).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        return server;
    }
}
