package com.github.binarywang.wxpay.bean.stock;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 设置商家券事件通知地址返回
 */
@Data
public class CouponCallBackConfigResult {

    /**
     * 修改时间
     */
    @JSONField(name = "update_time")
    private String updateTime;

    /**
     * 通知URL地址
     */
    @JSONField(name = "notify_url")
    private String notifyUrl;

    /**
     * 商户号
     */
    @JSONField(name = "mchid")
    private String mchid;
}
