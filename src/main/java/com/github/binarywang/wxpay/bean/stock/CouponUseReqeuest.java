/*
 * Holds the fields of a coupon-use request, each mapped by fastjson to a snake_case JSON key,
 * while Lombok supplies accessors, both constructors and a builder.
 */
package com.github.binarywang.wxpay.bean.stock;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CouponUseReqeuest {

    @JSONField(name = "coupon_code")
    private String couponCode;

    @JSONField(name = "stock_id")
    private String stockId;

    @JSONField(name = "appid")
    private String appid;

    /**
     * Kept as a plain string, so no date format is applied or checked here.
     */
    @JSONField(name = "use_time")
    private String useTime;

    @JSONField(name = "use_request_no")
    private String useRequestNo;

    @JSONField(name = "openid")
    private String openid;

}
