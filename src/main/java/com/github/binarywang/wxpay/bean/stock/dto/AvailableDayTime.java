package com.github.binarywang.wxpay.bean.stock.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 当天可用时间段
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AvailableDayTime {

    /**
     * 当天可用开始时间，单位秒
     */
    @JSONField(name = "begin_time")
    private Integer beginTime;

    /**
     * 当天可用结束时间，单位秒
     */
    @JSONField(name = "end_time")
    private Integer endTime;
}
