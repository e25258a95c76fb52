package com.github.binarywang.wxpay.bean.stock.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 代金券事件通知配置
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class NotifyConfig {

    /**
     * 代金券统一通知appid
     */
    @JSONField(name = "notify_appid")
    private String notifyAppid;

}
