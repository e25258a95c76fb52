/*
 * Drives CouponServiceImpl end to end against one WxPayApiStub, started once for the whole class
 * with the public half of a fresh RSA key pair. Every test shares the same service and server, so
 * each test creates its own stock through newStock or createStock. This keeps codes and
 * redemptions from leaking between tests. Failures are checked through the text of WxPayException,
 * which includes the HTTP status and the server's error code.
 */
package com.github.binarywang.wxpay.service.impl;

import com.github.binarywang.wxpay.bean.stock.CouponCallBackConfigRequest;
import com.github.binarywang.wxpay.bean.stock.CouponCreateRequest;
import com.github.binarywang.wxpay.bean.stock.CouponQueryDetailResult;
import com.github.binarywang.wxpay.bean.stock.CouponUploadCodesResquest;
import com.github.binarywang.wxpay.bean.stock.CouponUploadCodesResult;
import com.github.binarywang.wxpay.bean.stock.CouponUseReqeuest;
import com.github.binarywang.wxpay.bean.stock.CouponUseResult;
import com.github.binarywang.wxpay.bean.stock.dto.AvailableDayTime;
import com.github.binarywang.wxpay.bean.stock.dto.AvailableWeek;
import com.github.binarywang.wxpay.bean.stock.dto.CouponAvailableTime;
import com.github.binarywang.wxpay.bean.stock.dto.CouponUseRule;
import com.github.binarywang.wxpay.bean.stock.dto.FixedNormalCoupon;
import com.github.binarywang.wxpay.exception.WxPayException;
import com.github.binarywang.wxpay.service.CouponService;
import com.github.binarywang.wxpay.service.CoupponService;
import com.github.binarywang.wxpay.stub.WxPayApiStub;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class CouponServiceImplTest {

    private static final String MCH_ID = "1900000001";

    private static WxPayApiStub stub;
    /**
     * The field is typed as the implementation so the same object can be used both as a
     * CouponService and as a CoupponService.
     */
    private static CouponServiceImpl service;

    @BeforeClass
    public static void startStub() throws Exception {
        KeyPair merchantKey = newKeyPair();
        // Port 0 takes a free port, so parallel builds do not collide on a fixed one.
        stub = new WxPayApiStub(0, merchantKey.getPublic());
        service = new CouponServiceImpl(new WxPayServiceImpl(stub.getBaseUrl(), MCH_ID, "5157F09EFDC096DE15EBE81A47057A72",
                merchantKey.getPrivate()));
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @Test
    public void createdStockIsReadBackWithItsRulesAndCodeCount() throws Exception {
        // AvailableDayTime counts seconds within the day, so 0 to 86399 covers the whole day up to
        // 23:59:59.
        AvailableWeek week = AvailableWeek.builder().weekDay(new int[]{1, 2, 3})
                .availableDayTimeArray(new AvailableDayTime[]{new AvailableDayTime(0, 86399)}).build();
        CouponUseRule rule = CouponUseRule.builder()
                .couponAvailableTime(CouponAvailableTime.builder().availableDayAfterReceive(7).availableWeek(week).build())
                .fixedNormalCoupon(new FixedNormalCoupon(1000L, 10000L)).useMethod("OFF_LINE").build();
        String stockId = service.createStock(CouponCreateRequest.builder().stockName("满减券").belongMerchant(MCH_ID)
                .couponUseRule(rule).couponCodeMode("MERCHANT_UPLOAD").build()).getStockId();
        // Two distinct new codes are uploaded and none is redeemed, so both the total and the
        // available count should come back as 2.
        service.uploadCodes(new CouponUploadCodesResquest(Arrays.asList("d1", "d2"), "up-d"), stockId);

        CouponQueryDetailResult detail = service.getDetail(stockId);

        assertEquals(stockId, detail.getStockId());
        assertEquals("满减券", detail.getStockName());
        // WxPayApiStub sets RUNNING on every stock it returns, whatever was posted.
        assertEquals("RUNNING", detail.getStockStatus());
        // WxPayApiStub stores the posted JSON and echoes it back, so the nested rule must survive
        // serialising and parsing in both directions.
        assertEquals(Long.valueOf(1000), detail.getCouponUseRule().getFixedNormalCoupon().getDiscountAmount());
        CouponAvailableTime time = detail.getCouponUseRule().getCouponAvailableTime();
        assertEquals(Integer.valueOf(7), time.getAvailableDayAfterReceive());
        assertEquals(Integer.valueOf(86399), time.getAvailableWeek().getAvailableDayTimeArray()[0].getEndTime());
        assertEquals(Integer.valueOf(2), detail.getCouponCodeCount().getTotalCount());
        assertEquals(Integer.valueOf(2), detail.getCouponCodeCount().getAvailableCount());
    }

    @Test
    public void uploadSortsNewExistingAndRepeatedCodes() throws Exception {
        String stockId = newStock();
        // The first upload puts c1 into the stock, so the next upload sees it as already present.
        service.uploadCodes(new CouponUploadCodesResquest(Collections.singletonList("c1"), "up-1"), stockId);

        // Worked case: c1 is already stored, so it goes to exist. The first c2 is new, so it goes
        // to success. The second c2 was already seen in this request, so it goes to duplicate. The
        // total of 3 counts every entry sent.
        CouponUploadCodesResult result = service.uploadCodes(
                new CouponUploadCodesResquest(Arrays.asList("c1", "c2", "c2"), "up-2"), stockId);

        assertEquals(stockId, result.getStockId());
        assertEquals(Integer.valueOf(3), result.getTotalCount());
        assertEquals(Integer.valueOf(1), result.getSuccessCount());
        assertEquals(Collections.singletonList("c2"), result.getSuccessCodes());
        assertEquals(Collections.singletonList("c1"), result.getExistCodes());
        assertEquals(Collections.singletonList("c2"), result.getDuplicate_codes());
    }

    @Test
    public void aCodeIsRedeemedOnlyOnce() throws Exception {
        String stockId = newStock();
        service.uploadCodes(new CouponUploadCodesResquest(Collections.singletonList("u1"), "up-u"), stockId);
        // This assignment compiles only because CouponServiceImpl also implements CoupponService,
        // and the redemption is called through that interface.
        CoupponService coupponService = service;
        CouponUseReqeuest use = CouponUseReqeuest.builder().couponCode("u1").stockId(stockId).appid("wx1234")
                .useTime("2020-09-12T16:09:39+08:00").useRequestNo("use-1").openid("openid-1").build();

        CouponUseResult result = coupponService.useCoupon(use);

        assertEquals(stockId, result.getStockId());
        assertEquals("openid-1", result.getOpenid());
        // The use time is set by the server at redemption, so only its presence is checked.
        assertNotNull(result.getWechatpayUseTime());
        try {
            // The identical request is sent again. The code is now marked used, so the server
            // answers 400, and WxPayServiceImpl puts "HTTP 400" in the exception message.
            coupponService.useCoupon(use);
            fail("a used code was redeemed again");
        } catch (WxPayException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("400"));
        }
    }

    @Test
    public void callbackUrlIsSetThenReadBack() throws Exception {
        String url = "https://example.com/coupon/notify";
        // The set call echoes the request's notify_url, and the query reads the stored value for
        // the same merchant number.
        assertEquals(url, service.configCallBackUrl(new CouponCallBackConfigRequest(MCH_ID, url)).getNotifyUrl());

        assertEquals(url, service.queryCallBackUrl(MCH_ID).getNotifyUrl());
    }

    @Test
    public void unknownStockAndUnparsableMchidFail() throws Exception {
        try {
            // Stock ids come from a counter that starts at 1270000000000001, so "404" never exists
            // and the server answers RESOURCE_NOT_EXISTS.
            service.getDetail("404");
            fail("an unknown stock was found");
        } catch (WxPayException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("RESOURCE_NOT_EXISTS"));
        }
        // The test requires queryCallBackUrl to return null rather than throw for a merchant
        // number containing a space.
        assertNull(service.queryCallBackUrl("1900 0001"));
    }

    @Test
    public void aRequestSignedWithAnUnknownKeyIsRefused() throws Exception {
        // A brand-new key pair that WxPayApiStub has never seen. The serial "00" plays no part,
        // because WxPayApiStub's verify never reads serial_no.
        CouponService stranger = new CouponServiceImpl(new WxPayServiceImpl(stub.getBaseUrl(), MCH_ID, "00",
                newKeyPair().getPrivate()));
        try {
            // newStock runs on the correctly keyed shared service, so only the getDetail call
            // carries the stranger's signature, and it fails with 401 SIGN_ERROR.
            stranger.getDetail(newStock());
            fail("a request with a wrong signature was served");
        } catch (WxPayException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("SIGN_ERROR"));
        }
    }

    private static String newStock() throws WxPayException {
        // A stock name is the only field WxPayApiStub insists on; a blank or missing name gets 400
        // PARAM_ERROR.
        return service.createStock(CouponCreateRequest.builder().stockName("test").build()).getStockId();
    }

    private static KeyPair newKeyPair() throws Exception {
        // Uses 2048-bit RSA to match the RSA2048 signing scheme named in the Authorization header.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }
}
