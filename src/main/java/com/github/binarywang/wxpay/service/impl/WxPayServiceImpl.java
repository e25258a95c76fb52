/*
 * Signs and sends WeChat Pay V3 HTTP calls: postV3 and getV3 both go through request, which builds
 * the Authorization header with authorization, writes the body for POST, and reads the reply with
 * read. A 2xx reply comes back as its body text, while any other status, or any I/O or signing
 * failure, becomes a WxPayException. The four final fields are set once by the Lombok all-args
 * constructor in declaration order (base URL, merchant number, certificate serial, private key),
 * so callers must pass them in that order. Each call opens its own connection and keeps no
 * per-call state in fields.
 */
package com.github.binarywang.wxpay.service.impl;

import com.github.binarywang.wxpay.exception.WxPayException;
import com.github.binarywang.wxpay.service.WxPayService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;
import java.util.UUID;

import lombok.AllArgsConstructor;

/**
 * Sends the V3 requests over HttpURLConnection, each signed with the merchant API private key in
 * the WECHATPAY2-SHA256-RSA2048 Authorization header.
 */
@AllArgsConstructor
public class WxPayServiceImpl implements WxPayService {

    /**
     * 接口根地址
     */
    private final String payBaseUrl;

    /**
     * 商户号
     */
    private final String mchId;

    /**
     * 商户API证书序列号
     */
    private final String certSerialNo;

    /**
     * 商户API私钥
     */
    private final PrivateKey privateKey;

    @Override
    public String getPayBaseUrl() {
        return this.payBaseUrl;
    }

    @Override
    public String postV3(String url, String requestStr) throws WxPayException {
        return request("POST", url, requestStr);
    }

    @Override
    public String getV3(URI url) throws WxPayException {
        // A GET is signed over an empty body, so the signed text still ends with an empty line
        // followed by a newline.
        return request("GET", url.toString(), "");
    }

    private String request(String method, String urlStr, String body) throws WxPayException {
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(method);
            conn.setRequestProperty("Accept", "application/json");
            // url.getFile() gives the path with its query, such as
            // "/v3/marketing/busifavor/callbacks?mchid=1900000001", and this must match what the
            // server signs against. The header has to be set before the output stream is opened or
            // the status is read.
            conn.setRequestProperty("Authorization", authorization(method, url.getFile(), body));
            if ("POST".equals(method)) {
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    // These are the same UTF-8 bytes that were signed, so a body with non-ASCII
                    // text such as a Chinese stock name still verifies.
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = conn.getResponseCode();
            // Integer division keeps only the status class, so 200 and 204 count as success and
            // 400 or 401 do not.
            boolean ok = status / 100 == 2;
            // getErrorStream can be null when there is no error body, and read turns that into an
            // empty string.
            String response = read(ok ? conn.getInputStream() : conn.getErrorStream());
            if (!ok) {
                // The message carries the status and the server's JSON, so callers can look for a
                // code such as "400" or "SIGN_ERROR" in it. It is not an IOException, so the catch
                // below does not wrap it again.
                throw new WxPayException("HTTP " + status + ": " + response);
            }
            return response;
        } catch (IOException | GeneralSecurityException e) {
            throw new WxPayException(method + " " + urlStr + " failed: " + e.getMessage(), e);
        }
    }

    private String authorization(String method, String pathAndQuery, String body) throws GeneralSecurityException {
        // The timestamp is in whole seconds since the epoch, and the same value goes into both the
        // signed text and the header.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // A random UUID with its dashes removed gives a 32-character hex nonce.
        String nonce = UUID.randomUUID().toString().replace("-", "");
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(this.privateKey);
        // The signed text is method, path with query, timestamp, nonce and body, each followed by
        // a newline.
        signer.update((method + "\n" + pathAndQuery + "\n" + timestamp + "\n" + nonce + "\n" + body + "\n")
                .getBytes(StandardCharsets.UTF_8));
        String signature = Base64.getEncoder().encodeToString(signer.sign());
        // The nonce and timestamp in the header must be the ones signed above, or the server
        // cannot rebuild the message.
        return "WECHATPAY2-SHA256-RSA2048 mchid=\"" + this.mchId + "\",nonce_str=\"" + nonce
                + "\",timestamp=\"" + timestamp + "\",serial_no=\"" + this.certSerialNo
                + "\",signature=\"" + signature + "\"";
    }

    private static String read(InputStream in) throws IOException {
        // This null comes from a missing error stream.
        if (in == null) {
            return "";
        }
        // try-with-resources closes the connection's stream once it has been read to the end.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
