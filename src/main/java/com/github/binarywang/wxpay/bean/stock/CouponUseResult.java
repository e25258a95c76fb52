/*
 * Receives the stock id, openid and use time of a coupon-use response, with fastjson mapping each
 * snake_case key onto a field.
 */
package com.github.binarywang.wxpay.bean.stock;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

@Data
public class CouponUseResult {
    @JSONField(name = "stock_id")
    private String stockId;

    @JSONField(name = "openid")
    private String openid;

    @JSONField(name = "wechatpay_use_time")
    private String wechatpayUseTime;
}
