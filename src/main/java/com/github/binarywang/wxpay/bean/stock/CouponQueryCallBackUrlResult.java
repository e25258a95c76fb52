package com.github.binarywang.wxpay.bean.stock;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 查询商家券事件通知地址返回
 */
@Data
public class CouponQueryCallBackUrlResult {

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
