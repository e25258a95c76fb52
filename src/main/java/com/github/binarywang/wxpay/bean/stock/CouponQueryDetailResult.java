/*
 * Holds the response to a coupon stock detail query, mapped to and from JSON by fastjson, with
 * Lombok's @Data generating the accessors, equals, hashCode and toString. Each JSONField name
 * binds a snake_case key to a camelCase property. For example, stockStatus is bound to the key
 * stock_state, so the wire name follows the annotation rather than the Java name. Scalar
 * attributes stay as strings, while rule, entrance, display, code count, notification and
 * statistics sections map onto the nested dto classes.
 */
package com.github.binarywang.wxpay.bean.stock;

import com.alibaba.fastjson.annotation.JSONField;
import com.github.binarywang.wxpay.bean.stock.dto.CouponCodeCount;
import com.github.binarywang.wxpay.bean.stock.dto.CouponUseRule;
import com.github.binarywang.wxpay.bean.stock.dto.CustomEntrance;
import com.github.binarywang.wxpay.bean.stock.dto.DisplayPatternInfo;
import com.github.binarywang.wxpay.bean.stock.dto.NotifyConfig;
import com.github.binarywang.wxpay.bean.stock.dto.SendCountInformation;
import com.github.binarywang.wxpay.bean.stock.dto.StockSendRule;
import lombok.Data;

/**
 * @Description:券-初始化创建详情返回
 */
@Data
public class CouponQueryDetailResult {

    /**
     * 批次名称
     */
    @JSONField(name = "stock_name")
    private String stockName;
    /**
     * 创建批次商户号
     */
    @JSONField(name = "belong_merchant")
    private String belongMerchant;


    /**
     * 批次描述
     */
    @JSONField(name = "comment")
    private String comment;


    /**
     * 商品名称
     */
    @JSONField(name = "goods_name")
    private String goodsName;


    /**
     * 批次类型
     */
    @JSONField(name = "stock_type")
    private String stockType;

    /**
     * Usage rule of the coupons in this stock, read from the coupon_use_rule object into
     * CouponUseRule. It stays null when the body lacks that key, so callers should check before
     * reading it.
     */
    @JSONField(name = "coupon_use_rule")
    private CouponUseRule couponUseRule;

    /**
     * 批次领取规则
     */
    @JSONField(name = "stock_send_rule")
    private StockSendRule stockSendRule;
    /**
     * 自定义入口
     */
    @JSONField(name = "custom_entrance")
    private CustomEntrance customEntrance;
    /**
     * 展示样式设置
     */
    @JSONField(name = "display_pattern_info")
    private DisplayPatternInfo displayPatternInfo;

    /**
     * 批次状态
     */
    @JSONField(name = "stock_state")
    private String stockStatus;
    /**
     * 券code模式
     */
    @JSONField(name = "coupon_code_mode")
    private String couponCodeMode;
    /**
     * 批次号
     */
    @JSONField(name = "stock_id")
    private String stockId;

    /**
     * 批次内预设code数量
     */
    @JSONField(name = "coupon_code_count")
    private CouponCodeCount couponCodeCount;
    /**
     * 事件通知设置
     */
    @JSONField(name = "notify_config")
    private NotifyConfig notifyConfig;
    /**
     * 批次统计信息
     */
    @JSONField(name = "send_count_information")
    private SendCountInformation sendCountInformation;


}
