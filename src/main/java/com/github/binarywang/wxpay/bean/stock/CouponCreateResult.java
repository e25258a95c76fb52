package com.github.binarywang.wxpay.bean.stock;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 创建商家券批次返回
 */
@Data
public class CouponCreateResult {

    /**
     * 批次号
     */
    @JSONField(name = "stock_id")
    private String stockId;

    /**
     * 创建时间
     */
    @JSONField(name = "create_time")
    private String createTime;
}
