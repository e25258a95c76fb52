/*
 * Holds a coupon's usage rules as a Lombok data bean with builder and both constructors; fastjson
 * reads and writes each field under the key named in its JSONField annotation.
 */
package com.github.binarywang.wxpay.bean.stock.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 使用规则  create dto
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CouponUseRule {

    @JSONField(name = "coupon_available_time")
    private CouponAvailableTime couponAvailableTime;

    /**
     * The fixed, discount and exchange coupon objects are separate nullable fields, and this class
     * does not require that only one of them is set.
     */
    @JSONField(name = "fixed_normal_coupon")
    private FixedNormalCoupon fixedNormalCoupon;

    @JSONField(name = "discount_coupon")
    private DiscountCoupon discountCoupon;

    @JSONField(name = "exchange_coupon")
    private ExchangeCoupon exchangeCoupon;

    /**
     * Free-form string whose value is not checked here.
     */
    @JSONField(name = "use_method")
    private String useMethod;

    @JSONField(name = "mini_programs_appid")
    private String miniProgramsAppid;

    @JSONField(name = "mini_programs_path")
    private String miniProgramsPath;
}
