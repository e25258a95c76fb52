/*
 * Pairs a set of weekdays with an array of day-time windows, both read from and written to JSON
 * through fastjson keys.
 */
package com.github.binarywang.wxpay.bean.stock.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 周固定模式
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class AvailableWeek {

    @JSONField(name = "week_day")
    private int[] weekDay;

    /**
     * The field name differs from its JSON key, so only this annotation links them.
     */
    @JSONField(name = "available_day_time")
    private AvailableDayTime[] availableDayTimeArray;
}
