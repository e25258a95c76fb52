package com.github.binarywang.wxpay.bean.stock.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 代金券专属字段
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class FixedNormalCoupon {

    /**
     * 基本金额，单位分
     */
    @JSONField(name = "discount_amount")
    private Long discountAmount;

    /**
     * 最小订单金额
     */
    @JSONField(name = "transaction_minimum")
    private Long transactionMinimum;
}
