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
 * 优惠券/代金券
 */
public interface CoupponService {

    /**
     * 创建商家券
     * @param request  申请参数
     */
    CouponCreateResult createStock(CouponCreateRequest request) throws WxPayException;

    /**
     * 查询批次详情
     * @param stockId
     * @throws WxPayException
     */
    CouponQueryDetailResult getDetail(String stockId) throws WxPayException;

    /**
     * 请求核销接口，对用户指定的优惠券批次发起核销请求。
     * @throws WxPayException
     */
    CouponUseResult useCoupon(CouponUseReqeuest request) throws WxPayException;

    /**
     * 创建优惠根据一批券code
     * @throws WxPayException
     */
    CouponUploadCodesResult uploadCodes(CouponUploadCodesResquest request, String stockId) throws WxPayException;

    /**
     * 配置商家券事件回调链接
     */
    CouponCallBackConfigResult configCallBackUrl(CouponCallBackConfigRequest request) throws WxPayException;

    /**
     * 查询商户号商家券事件回调链接
     */
    CouponQueryCallBackUrlResult queryCallBackUrl(String mchid) throws WxPayException;

}
