package com.github.binarywang.wxpay.bean.stock.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 详情展示信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DisplayPatternInfo {

    /**
     * 代金券说明
     */
    @JSONField(name = "description")
    private String description;

    /**
     * 代金券logo
     */
    @JSONField(name = "merchant_logo_url")
    private String merchantLogoUrl;

    /**
     * 券商家名称
     */
    @JSONField(name = "merchant_name")
    private String merchantName;

    /**
     * 券背景颜色
     */
    @JSONField(name = "background_color")
    private String backgroundColor;

    /**
     * 微信代金券自定义入口营销图片
     */
    @JSONField(name = "coupon_image_url")
    private String couponImageUrl;

}
