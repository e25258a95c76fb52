/*
 * Wraps the business-coupon endpoints of the v3 marketing API by joining the pay service's base
 * URL with a fixed path for each operation. Write operations turn the request bean into a JSON
 * body with fastjson and send it through postV3, while read operations build a URI and send it
 * through getV3. Each response string is then parsed by fastjson into the matching result bean.
 * The only state is the injected WxPayService, so the methods need no particular call order.
 */
package com.github.binarywang.wxpay.service.impl;

import com.alibaba.fastjson.JSON;
import com.github.binarywang.wxpay.bean.stock.CouponCallBackConfigRequest;
import com.github.binarywang.wxpay.bean.stock.CouponCallBackConfigResult;
import com.github.binarywang.wxpay.bean.stock.CouponCreateRequest;
import com.github.binarywang.wxpay.bean.stock.CouponCreateResult;
import com.github.binarywang.wxpay.bean.stock.CouponQueryCallBackUrlResult;
import com.github.binarywang.wxpay.bean.stock.CouponQueryDetailResult;
import com.github.binarywang.wxpay.bean.stock.CouponUploadCodesResquest;
import com.github.binarywang.wxpay.bean.stock.CouponUploadCodesResult;
import com.github.binarywang.wxpay.bean.stock.CouponUseReqeuest;
import com.github.binarywang.wxpay.bean.stock.CouponUseResult;
import com.github.binarywang.wxpay.exception.WxPayException;
import com.github.binarywang.wxpay.service.CouponService;
import com.github.binarywang.wxpay.service.CoupponService;
import com.github.binarywang.wxpay.service.WxPayService;

import java.net.URI;
import java.net.URISyntaxException;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

/**
 * Lombok generates a constructor taking the one WxPayService field, which is how the service is
 * supplied.
 */
@Slf4j
@AllArgsConstructor
public class CouponServiceImpl implements CouponService, CoupponService {

    /**
     * Supplies both the base URL and the HTTP transport for every method, and is set once through
     * the constructor.
     */
    private final WxPayService payService;

    @Override
    public CouponCreateResult createStock(CouponCreateRequest req) throws WxPayException {
        String url = this.payService.getPayBaseUrl() + "/v3/marketing/busifavor/stocks";
        // The whole request bean becomes the POST body, and fastjson by default leaves out fields
        // that are null.
        String resultStr = payService.postV3(url, JSON.toJSONString(req));
        return JSON.parseObject(resultStr, CouponCreateResult.class);
    }

    @Override
    public CouponQueryDetailResult getDetail(String stockId) throws WxPayException {
        // stockId is appended as is, so a null id produces a path ending in "/stocks/null".
        String urlStr = this.payService.getPayBaseUrl() + "/v3/marketing/busifavor/stocks/"+stockId;
        try{
            // getV3 takes a URI rather than a string, so a malformed URL string throws
            // URISyntaxException here.
            URI uri = new URI(urlStr);
            String resultStr = payService.getV3(uri);
            return JSON.parseObject(resultStr, CouponQueryDetailResult.class);
        }catch(URISyntaxException e){
            e.printStackTrace();
        }
        // Reached only when the URI could not be built: the stack trace is printed and null is
        // returned instead of throwing, so callers must handle null.
        return null;
    }
    public static void main(String[] args){
        String s = "{\"belong_merchant\":\"1000000001\",\"comment\":\"注意事项\",\"coupon_code_count\":{\"available_count\":200,\"total_count\":200},\"coupon_code_mode\":\"MERCHANT_UPLOAD\",\"coupon_use_rule\":{\"coupon_available_time\":{\"available_begin_time\":\"2020-09-12T16:09:39+08:00\",\"available_day_after_receive\":7,\"available_end_time\":\"2020-09-18T16:09:39+08:00\",\"available_week\":{\"available_day_time\":[{\"begin_time\":0,\"end_time\":86399}],\"week_day\":[1,2,3]},\"irregulary_avaliable_time\":[],\"wait_days_after_receive\":0},\"fixed_normal_coupon\":{\"discount_amount\":1000,\"transaction_minimum\":10000},\"use_method\":\"OFF_LINE\"},\"custom_entrance\":{\"appid\":\"YOUR_APP_ID\"},\"display_pattern_info\":{\"background_color\":\"Color020\",\"coupon_image_url\":\"\",\"description\":\"\",\"merchant_logo_url\":\"https://wx.gtimg.com/mch/img/wxpaylogo.png\",\"merchant_name\":\"微信支付\"},\"goods_name\":\"全部商品可用\",\"send_count_information\":{\"total_send_amount\":0,\"total_send_num\":0},\"stock_id\":\"1270000000000005\",\"stock_name\":\"火化满减券\",\"stock_send_rule\":{\"max_amount\":100000000000,\"max_coupons\":100000000,\"max_coupons_per_user\":10},\"stock_state\":\"RUNNING\",\"stock_type\":\"NORMAL\"}";
        JSON.parseObject(s,CouponQueryDetailResult.class);
        System.out.println();
    }
    @Override
    public CouponUseResult useCoupon(CouponUseReqeuest req) throws WxPayException {
        // Redemption has no stock id in its path, so any identifying data must travel in the
        // request body.
        String url = this.payService.getPayBaseUrl() + "/v3/marketing/busifavor/coupons/use";
        String resultStr = payService.postV3(url, JSON.toJSONString(req));
        return JSON.parseObject(resultStr, CouponUseResult.class);
    }

    @Override
    public CouponUploadCodesResult uploadCodes(CouponUploadCodesResquest req, String stockId) throws WxPayException {
        // stockId sits between "stocks/" and "/couponcodes", so for example "123" gives base +
        // "/v3/marketing/busifavor/stocks/123/couponcodes".
        String url = this.payService.getPayBaseUrl() + "/v3/marketing/busifavor/stocks/"+stockId+"/couponcodes";
        String resultStr = payService.postV3(url, JSON.toJSONString(req));
        return JSON.parseObject(resultStr, CouponUploadCodesResult.class);
    }

    @Override
    public CouponCallBackConfigResult configCallBackUrl(CouponCallBackConfigRequest req) throws WxPayException {
        // The same callbacks path is read by queryCallBackUrl: a POST here sets the callback,
        // while the GET there reads it.
        String url = this.payService.getPayBaseUrl() + "/v3/marketing/busifavor/callbacks";
        String resultStr = payService.postV3(url, JSON.toJSONString(req));
        return JSON.parseObject(resultStr, CouponCallBackConfigResult.class);
    }

    @Override
    public CouponQueryCallBackUrlResult queryCallBackUrl(String mchid) throws WxPayException {
        // mchid is added to the query string without encoding, so "1900000001" gives
        // "...callbacks?mchid=1900000001", and null gives "mchid=null".
        String urlStr = this.payService.getPayBaseUrl() + "/v3/marketing/busifavor/callbacks?mchid="+mchid;
        try{
            URI uri = new URI(urlStr);
            String resultStr = payService.getV3(uri);
            return JSON.parseObject(resultStr, CouponQueryCallBackUrlResult.class);
        }catch(URISyntaxException e){
            e.printStackTrace();
        }
        // As in getDetail, a URL that cannot be parsed yields null rather than an exception.
        return null;
    }
}
