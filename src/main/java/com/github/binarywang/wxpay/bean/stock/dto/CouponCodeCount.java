/*
 * Holds optional coupon-code counts as Integer rather than int, so a key missing from the JSON
 * stays null instead of becoming zero.
 */
package com.github.binarywang.wxpay.bean.stock.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

@Data
public class CouponCodeCount {
    /**
     * 选填	券code的总数量
     */
    @JSONField(name = "total_count")
    private Integer totalCount;
    /**
     * 选填	券code中当前可用的数量（已发放完成并且还未核销）
     */
    @JSONField(name = "available_count")
    private Integer availableCount;
}
