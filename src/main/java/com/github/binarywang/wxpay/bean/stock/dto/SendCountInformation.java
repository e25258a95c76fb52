/*
 * Holds a coupon stock's send counters, both running totals and today's figures, mapped by
 * fastjson to snake_case JSON keys such as total_send_num.
 */
package com.github.binarywang.wxpay.bean.stock.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode, toString, both constructors and a builder; counts
 * are Integer and amounts Long, all boxed, so a field stays null when its key is absent.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SendCountInformation {

  /**
   * 已发送数量
   */
  @JSONField(name = "total_send_num")
  private Integer totalSendNum;

  /**
   * 已发送金额
   */
  @JSONField(name = "total_send_amount")
  private Long totalSendAmount;

  /**
   * 今天已发送数量
   */
  @JSONField(name = "today_send_num")
  private Integer todaySendNum;

  /**
   * 今天已发送金额
   */
  @JSONField(name = "today_send_amount")
  private Long todaySendAmount;
}
