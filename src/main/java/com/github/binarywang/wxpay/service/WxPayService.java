package com.github.binarywang.wxpay.service;

import com.github.binarywang.wxpay.exception.WxPayException;

import java.net.URI;

/**
 * 微信支付V3接口的基础地址与签名请求
 */
public interface WxPayService {

    /**
     * 接口根地址
     */
    String getPayBaseUrl();

    /**
     * 发送V3 POST请求，返回应答内容
     */
    String postV3(String url, String requestStr) throws WxPayException;

    /**
     * 发送V3 GET请求，返回应答内容
     */
    String getV3(URI url) throws WxPayException;
}
