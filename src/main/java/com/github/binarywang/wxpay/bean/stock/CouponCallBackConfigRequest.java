package com.github.binarywang.wxpay.bean.stock;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 设置商家券事件通知地址请求参数
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CouponCallBackConfigRequest {

    /**
     * 商户号
     */
    @JSONField(name = "mchid")
    private String mchid;

    /**
     * 通知URL地址
     */
    @JSONField(name = "notify_url")
    private String notifyUrl;
}
