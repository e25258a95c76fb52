/*
 * Carries a discount coupon's rate and minimum spend, which fastjson reads and writes under
 * snake_case keys.
 */
package com.github.binarywang.wxpay.bean.stock.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * 折扣券信息
 */

@Data
@Builder(builderClassName = "DiscountCouponBuilder")
@AllArgsConstructor
public class DiscountCoupon {
	/** 折扣券打折额(折) 数字， 0-100。例如：88为88折优惠 */
	@JSONField(name = "discount_percent")
	private Integer discountPercent;
	/** 最低消费金额： 单位：分 */
	@JSONField(name = "transaction_minimum")
	private Long transactionMinimum;

    /**
     * Needed because the all-fields constructor removes Java's implicit no-argument constructor.
     */
    public DiscountCoupon() {
    }
}
