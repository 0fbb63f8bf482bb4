/*
 * Stand-in for the pay server (a billing service, not rebuilt here): a small HTTP server on
 * 127.0.0.1 that the requests reach through the JVM's http.proxyHost/http.proxyPort setting.
 * It decrypts the "data" field that each request sends, with the key that the app's jc_pay_key
 * setting holds, and answers from it: register makes an account for the user id and WeChat code,
 * login answers for a known account and {"code":-2} otherwise, rpcash answers an order for the
 * amount. It gives no purchase answer of its own.
 */
package com.elvoria.pay.server;

import com.elvoria.pay.device.CryptoUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayServerStandIn {

    private final HttpServer server;
    private final Map<String, JSONObject> accounts = new HashMap<>();
    private int orders;

    public PayServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            JSONObject sent = new JSONObject(read(exchange.getRequestBody()));
            JSONObject params = new JSONObject(CryptoUtil.decrypt(sent.getString("data"), "YOUR_16_BYTE_KEY"));
            String path = exchange.getRequestURI().getPath();
            JSONObject account = accounts.get(params.optString("accountid"));
            if (path.endsWith("/register")) {
                answer = register(params).toString();
            } else if (account == null) {
                status = 401;
                answer = "{\"code\":-2}";
            } else if (path.endsWith("/login")) {
                answer = account.toString();
            } else if (path.endsWith("/rpcash")) {
                answer = cash(account, params.getInt("productid")).toString();
            } else {
                status = 404;
                answer = "{\"code\":-1}";
            }
        } catch (JSONException | RuntimeException e) {
            status = 400;
            answer = "{\"code\":-1,\"msg\":\"" + e.getMessage() + "\"}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JSONObject register(JSONObject params) throws JSONException {
        String accountId = CryptoUtil.sign(params.getString("userid") + params.getString("wx_code"));
        JSONObject account = accounts.get(accountId);
        if (account == null) {
            account = new JSONObject();
            account.put("accountid", accountId);
            account.put("nickname", "wx_" + params.getString("wx_code"));
            account.put("sex", 0);
            account.put("headingimgurl", "");
            account.put("first_cash_time", "");
            account.put("cash_count", 0);
            accounts.put(accountId, account);
        }
        return account;
    }

    private JSONObject cash(JSONObject account, int amount) throws JSONException {
        int count = account.getInt("cash_count") + 1;
        account.put("cash_count", count);
        if (count == 1) {
            account.put("first_cash_time", String.valueOf(System.currentTimeMillis() / 1000));
        }
        JSONObject order = new JSONObject();
        order.put("orderid", "order-" + (++orders));
        order.put("cash", amount);
        order.put("status", 1);
        order.put("first_cash_time", account.getString("first_cash_time"));
        order.put("cash_count", count);
        return order;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
