package com.github.binarywang.wxpay.bean.stock.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 券可核销时间
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CouponAvailableTime {

    /**
     * 开始时间
     */
    @JSONField(name = "available_begin_time")
    private String availableBeginTime;

    /**
     * 结束时间
     */
    @JSONField(name = "available_end_time")
    private String availableEndTime;

    /**
     * 生效后N天内有效
     */
    @JSONField(name = "available_day_after_receive")
    private Integer availableDayAfterReceive;

    /**
     * 领取后N天开始生效
     */
    @JSONField(name = "wait_days_after_receive")
    private Integer waitDaysAfterReceive;

    /**
     * 固定周期有效时间段
     */
    @JSONField(name = "available_week")
    private AvailableWeek availableWeek;
}
