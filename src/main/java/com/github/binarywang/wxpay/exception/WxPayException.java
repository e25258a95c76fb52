/*
 * Checked exception that carries either a message alone or a message with its cause, each passed
 * straight to Exception.
 */
package com.github.binarywang.wxpay.exception;

/**
 * 微信支付接口调用失败：非2xx的应答（消息中含状态码与应答内容），或请求的I/O异常（cause）。
 */
public class WxPayException extends Exception {

    public WxPayException(String message) {
        super(message);
    }

    public WxPayException(String message, Throwable cause) {
        super(message, cause);
    }
}
