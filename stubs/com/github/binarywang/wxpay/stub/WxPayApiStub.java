/*
 * Stand-in for the WeChat Pay V3 busifavor API, which can't be reached here; the tests and the
 * example run against it. A JDK HTTP server on 127.0.0.1 that checks each request's signature with
 * the merchant public key and keeps stocks, their codes and the callback URLs in memory.
 */
package com.github.binarywang.wxpay.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WxPayApiStub {

    private static final String PREFIX = "/v3/marketing/busifavor";
    private static final Pattern AUTH_PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private final HttpServer server;
    private final PublicKey merchantKey;
    /** stock_id -> the stock as posted */
    private final Map<String, JSONObject> stocks = new HashMap<>();
    /** stock_id -> code -> used */
    private final Map<String, Map<String, Boolean>> codes = new HashMap<>();
    /** mchid -> notify_url */
    private final Map<String, String> callbacks = new HashMap<>();
    private long nextStockId = 1270000000000001L;

    /**
     * Starts the server on 127.0.0.1 and the given port (0: a free one). Requests are handled one
     * at a time on the server's own thread, so the state needs no locking.
     */
    public WxPayApiStub(int port, PublicKey merchantKey) throws IOException {
        this.merchantKey = merchantKey;
        // This serves plain HTTP on the loopback address, whereas the real WeChat Pay V3 API is
        // reached only over HTTPS.
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext(PREFIX, this::handle);
        this.server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort();
    }

    public void stop() {
        this.server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer;
        try {
            String body = read(exchange.getRequestBody());
            if (!verify(exchange, body)) {
                throw new ApiError(401, "SIGN_ERROR", "signature verification failed");
            }
            answer = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getQuery(), body);
        } catch (ApiError e) {
            status = e.status;
            answer = new JSONObject();
            answer.put("code", e.code);
            answer.put("message", e.getMessage());
        }
        byte[] out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // The reply carries no Wechatpay-Signature or Wechatpay-Serial headers, unlike the real
        // API, which signs each response with its platform certificate.
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /**
     * Checks the WECHATPAY2-SHA256-RSA2048 Authorization header: SHA256withRSA over method, path
     * with its raw query, timestamp, nonce and body, one per line.
     */
    private boolean verify(HttpExchange exchange, String body) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("WECHATPAY2-SHA256-RSA2048 ")) {
            return false;
        }
        Map<String, String> auth = new HashMap<>();
        Matcher m = AUTH_PARAM.matcher(header);
        while (m.find()) {
            auth.put(m.group(1), m.group(2));
        }
        String rawQuery = exchange.getRequestURI().getRawQuery();
        // Only the signature is checked here. serial_no and mchid in the header are ignored,
        // whereas the real API uses serial_no to pick the merchant certificate that verifies the
        // request.
        String message = exchange.getRequestMethod() + "\n" + exchange.getRequestURI().getRawPath()
                + (rawQuery == null ? "" : "?" + rawQuery) + "\n" + auth.get("timestamp") + "\n"
                + auth.get("nonce_str") + "\n" + body + "\n";
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(this.merchantKey);
            verifier.update(message.getBytes(StandardCharsets.UTF_8));
            return auth.containsKey("signature") && verifier.verify(Base64.getDecoder().decode(auth.get("signature")));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private JSONObject route(String method, String path, String query, String body) throws ApiError {
        String[] parts = path.substring(PREFIX.length()).split("/");
        // parts[0] is the empty text before the leading slash
        if ("POST".equals(method) && path.equals(PREFIX + "/stocks")) {
            return createStock(JSON.parseObject(body));
        }
        if ("GET".equals(method) && parts.length == 3 && "stocks".equals(parts[1])) {
            return stockDetail(parts[2]);
        }
        if ("POST".equals(method) && parts.length == 4 && "stocks".equals(parts[1]) && "couponcodes".equals(parts[3])) {
            return uploadCodes(parts[2], JSON.parseObject(body));
        }
        if ("POST".equals(method) && path.equals(PREFIX + "/coupons/use")) {
            return useCoupon(JSON.parseObject(body));
        }
        if ("POST".equals(method) && path.equals(PREFIX + "/callbacks")) {
            JSONObject req = JSON.parseObject(body);
            this.callbacks.put(req.getString("mchid"), req.getString("notify_url"));
            req.put("update_time", now());
            return req;
        }
        if ("GET".equals(method) && path.equals(PREFIX + "/callbacks")) {
            String mchid = queryParam(query, "mchid");
            String notifyUrl = this.callbacks.get(mchid);
            if (notifyUrl == null) {
                throw new ApiError(404, "RESOURCE_NOT_EXISTS", "no callback url for mchid " + mchid);
            }
            JSONObject answer = new JSONObject();
            answer.put("mchid", mchid);
            answer.put("notify_url", notifyUrl);
            return answer;
        }
        throw new ApiError(404, "NOT_FOUND", "no such API: " + method + " " + path);
    }

    private JSONObject createStock(JSONObject stock) throws ApiError {
        String name = stock.getString("stock_name");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError(400, "PARAM_ERROR", "stock_name is required");
        }
        String stockId = String.valueOf(this.nextStockId++);
        this.stocks.put(stockId, stock);
        this.codes.put(stockId, new LinkedHashMap<>());
        JSONObject answer = new JSONObject();
        answer.put("stock_id", stockId);
        answer.put("create_time", now());
        return answer;
    }

    private JSONObject stockDetail(String stockId) throws ApiError {
        JSONObject detail = new JSONObject(new LinkedHashMap<>(stock(stockId)));
        Map<String, Boolean> stockCodes = this.codes.get(stockId);
        int available = 0;
        for (boolean used : stockCodes.values()) {
            available += used ? 0 : 1;
        }
        JSONObject count = new JSONObject();
        count.put("total_count", stockCodes.size());
        count.put("available_count", available);
        detail.put("stock_id", stockId);
        // Every stock is reported as RUNNING, whereas the real API reports the stock's actual
        // state.
        detail.put("stock_state", "RUNNING");
        detail.put("coupon_code_count", count);
        return detail;
    }

    private JSONObject uploadCodes(String stockId, JSONObject req) throws ApiError {
        stock(stockId);
        Map<String, Boolean> stockCodes = this.codes.get(stockId);
        JSONArray list = req.getJSONArray("coupon_code_list");
        list = list == null ? new JSONArray() : list;
        JSONArray success = new JSONArray();
        JSONArray fail = new JSONArray();
        JSONArray exist = new JSONArray();
        JSONArray duplicate = new JSONArray();
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            String code = list.getString(i);
            if (code == null || code.trim().isEmpty()) {
                JSONObject failCode = new JSONObject();
                failCode.put("coupon_code", code);
                failCode.put("code", "PARAM_ERROR");
                failCode.put("message", "coupon code is blank");
                fail.add(failCode);
            } else if (!seen.add(code)) {
                duplicate.add(code);
            } else if (stockCodes.containsKey(code)) {
                exist.add(code);
            } else {
                stockCodes.put(code, false);
                success.add(code);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("stock_id", stockId);
        answer.put("total_count", list.size());
        answer.put("success_count", success.size());
        answer.put("success_codes", success);
        answer.put("success_time", now());
        answer.put("fail_count", fail.size());
        answer.put("fail_codes", fail);
        answer.put("exist_codes", exist);
        answer.put("duplicate_codes", duplicate);
        return answer;
    }

    private JSONObject useCoupon(JSONObject req) throws ApiError {
        String stockId = req.getString("stock_id");
        stock(stockId);
        Map<String, Boolean> stockCodes = this.codes.get(stockId);
        String code = req.getString("coupon_code");
        Boolean used = stockCodes.get(code);
        if (used == null) {
            throw new ApiError(400, "INVALID_REQUEST", "coupon code " + code + " is not in stock " + stockId);
        }
        if (used) {
            throw new ApiError(400, "INVALID_REQUEST", "coupon code " + code + " is already used");
        }
        stockCodes.put(code, true);
        JSONObject answer = new JSONObject();
        answer.put("stock_id", stockId);
        answer.put("openid", req.getString("openid"));
        answer.put("wechatpay_use_time", now());
        return answer;
    }

    private JSONObject stock(String stockId) throws ApiError {
        JSONObject stock = this.stocks.get(stockId);
        if (stock == null) {
            throw new ApiError(404, "RESOURCE_NOT_EXISTS", "no stock " + stockId);
        }
        return stock;
    }

    private static String queryParam(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static class ApiError extends Exception {
        private final int status;
        private final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
