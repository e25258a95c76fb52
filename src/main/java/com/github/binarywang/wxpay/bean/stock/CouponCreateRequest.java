package com.github.binarywang.wxpay.bean.stock;

import com.alibaba.fastjson.annotation.JSONField;
import com.github.binarywang.wxpay.bean.stock.dto.CouponUseRule;
import com.github.binarywang.wxpay.bean.stock.dto.CustomEntrance;
import com.github.binarywang.wxpay.bean.stock.dto.DisplayPatternInfo;
import com.github.binarywang.wxpay.bean.stock.dto.NotifyConfig;
import com.github.binarywang.wxpay.bean.stock.dto.StockSendRule;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 创建商家券批次请求参数
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CouponCreateRequest {

    /**
     * 批次名称
     */
    @JSONField(name = "stock_name")
    private String stockName;

    /**
     * 批次归属商户号
     */
    @JSONField(name = "belong_merchant")
    private String belongMerchant;

    /**
     * 批次备注
     */
    @JSONField(name = "comment")
    private String comment;

    /**
     * 适用商品范围
     */
    @JSONField(name = "goods_name")
    private String goodsName;

    /**
     * 批次类型
     */
    @JSONField(name = "stock_type")
    private String stockType;

    /**
     * 核销规则
     */
    @JSONField(name = "coupon_use_rule")
    private CouponUseRule couponUseRule;

    /**
     * 发放规则
     */
    @JSONField(name = "stock_send_rule")
    private StockSendRule stockSendRule;

    /**
     * 商户请求单号
     */
    @JSONField(name = "out_request_no")
    private String outRequestNo;

    /**
     * 自定义入口
     */
    @JSONField(name = "custom_entrance")
    private CustomEntrance customEntrance;

    /**
     * 样式信息
     */
    @JSONField(name = "display_pattern_info")
    private DisplayPatternInfo displayPatternInfo;

    /**
     * 券code模式
     */
    @JSONField(name = "coupon_code_mode")
    private String couponCodeMode;

    /**
     * 事件通知配置
     */
    @JSONField(name = "notify_config")
    private NotifyConfig notifyConfig;
}
