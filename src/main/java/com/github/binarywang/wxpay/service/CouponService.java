package com.github.binarywang.wxpay.service;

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

/**
 * Operations on busifavor stocks: create and query a stock, redeem a coupon, upload codes to a
 * stock, and set or read the redemption callback URL. Every method declares WxPayException, but in
 * the implementation the two GET queries return null instead of throwing when their request URL
 * cannot be parsed as a URI.
 */
public interface CouponService {
    /**
     * 创建代金券批次信息
     * @param req
     * @return
     * @throws WxPayException
     */
    CouponCreateResult createStock(CouponCreateRequest req)throws WxPayException;

    /**
     * 查询代金券批次信息
     * @param stockId
     * @return
     * @throws WxPayException
     */
    CouponQueryDetailResult getDetail(String stockId)throws WxPayException;

    /**
     * 核销代金券
     * @param req
     * @return
     * @throws WxPayException
     */
    CouponUseResult useCoupon(CouponUseReqeuest req)throws WxPayException;

    /**
     * 增量上传代金券批次号码
     * @param req
     * @param stockId
     * @return
     * @throws WxPayException
     */
    CouponUploadCodesResult uploadCodes(CouponUploadCodesResquest req, String stockId)throws WxPayException;

    /**
     * 配置核销回调
     * @param req
     * @return
     * @throws WxPayException
     */
    CouponCallBackConfigResult configCallBackUrl(CouponCallBackConfigRequest req)throws WxPayException;

    /**
     * 查询核销回调url
     * @param mchid
     * @return
     */
    CouponQueryCallBackUrlResult queryCallBackUrl(String mchid)throws WxPayException;
}
