/*
 * Runs the coupon calls in sequence against a local WxPayApiStub. It generates an RSA key pair,
 * gives the public half to the server and the private half to WxPayServiceImpl, then creates a
 * stock, uploads two codes, redeems one, reads the stock back, and sets and reads the callback
 * URL. The order matters: the stock id returned by createStock feeds the later calls, and a code
 * can be redeemed only after it has been uploaded.
 */
package com.github.binarywang.wxpay.example;

import com.alibaba.fastjson.JSON;
import com.github.binarywang.wxpay.bean.stock.CouponCallBackConfigRequest;
import com.github.binarywang.wxpay.bean.stock.CouponCreateRequest;
import com.github.binarywang.wxpay.bean.stock.CouponUploadCodesResquest;
import com.github.binarywang.wxpay.bean.stock.CouponUseReqeuest;
import com.github.binarywang.wxpay.bean.stock.dto.CouponUseRule;
import com.github.binarywang.wxpay.bean.stock.dto.FixedNormalCoupon;
import com.github.binarywang.wxpay.service.CouponService;
import com.github.binarywang.wxpay.service.impl.CouponServiceImpl;
import com.github.binarywang.wxpay.service.impl.WxPayServiceImpl;
import com.github.binarywang.wxpay.stub.WxPayApiStub;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;

/**
 * The caller's part, run against the stand-in API of stubs/: create a stock, upload codes, redeem
 * one, read the stock back, then set and read the callback URL.
 */
public class CouponExample {

    public static void main(String[] args) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair merchantKey = generator.generateKeyPair();
        // Port 0 lets the server choose a free port, and getBaseUrl later reports which one it
        // chose.
        WxPayApiStub stub = new WxPayApiStub(0, merchantKey.getPublic());
        try {
            String mchId = "1900000001";
            // The constructor arguments follow WxPayServiceImpl's field order: base URL, merchant
            // number, certificate serial, private key.
            CouponService coupons = new CouponServiceImpl(
                    new WxPayServiceImpl(stub.getBaseUrl(), mchId, "5157F09EFDC096DE15EBE81A47057A72", merchantKey.getPrivate()));

            // print returns its argument, so getStockId can be chained to read the new stock id.
            String stockId = print("createStock", coupons.createStock(CouponCreateRequest.builder()
                    .stockName("满减券").belongMerchant(mchId).stockType("NORMAL").couponCodeMode("MERCHANT_UPLOAD")
                    .couponUseRule(CouponUseRule.builder().fixedNormalCoupon(new FixedNormalCoupon(1000L, 10000L))
                            .useMethod("OFF_LINE").build())
                    .outRequestNo("req-1").build())).getStockId();
            print("uploadCodes", coupons.uploadCodes(
                    new CouponUploadCodesResquest(Arrays.asList("code-1", "code-2"), "upload-1"), stockId));
            // code-1 was uploaded just above, so it is known and unused here. WxPayApiStub answers
            // 400 for an unknown code or a second redemption.
            print("useCoupon", coupons.useCoupon(CouponUseReqeuest.builder().couponCode("code-1").stockId(stockId)
                    .appid("wx1234567890").useTime("2020-09-12T16:09:39+08:00").useRequestNo("use-1").openid("openid-1").build()));
            print("getDetail", coupons.getDetail(stockId));
            // Sets the notify URL for this merchant number, which queryCallBackUrl then reads
            // back.
            print("configCallBackUrl", coupons.configCallBackUrl(
                    new CouponCallBackConfigRequest(mchId, "https://example.com/coupon/notify")));
            print("queryCallBackUrl", coupons.queryCallBackUrl(mchId));
        } finally {
            // The finally block stops the HTTP server even when one of the calls throws.
            stub.stop();
        }
    }

    /**
     * Prints the call name and the result serialised by fastjson, then returns the result
     * unchanged.
     */
    private static <T> T print(String call, T result) {
        System.out.println(call + ": " + JSON.toJSONString(result));
        return result;
    }
}
