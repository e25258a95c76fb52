package com.github.binarywang.wxpay.bean.stock.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 兑换券专属字段
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ExchangeCoupon {

    /**
     * 兑换价格
     */
    @JSONField(name = "exchange_price")
    private Long exchangePrice;

    /**
     * 最小订单金额
     */
    @JSONField(name = "transaction_minimum")
    private Long transactionMinimum;

}
