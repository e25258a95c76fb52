/*
 * Describes the issuing limits and behaviour flags of a coupon stock, read and written by fastjson
 * under snake_case keys such as max_coupons_per_user.
 */
package com.github.binarywang.wxpay.bean.stock.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The five limits are boxed and stay null when unset, but the four flags are primitive boolean, so
 * they default to false and can never be null, including in a builder or no-argument instance;
 * Lombok supplies the accessors, constructors and builder.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class StockSendRule {

  /**
   * 最大发放总金额
   */
  @JSONField(name = "max_amount")
  private Long maxAmount;

  /**
   * 最大发放总个数
   */
  @JSONField(name = "max_coupons")
  private Long maxCoupons;

  /**
   * 每个用户最多领取张数
   */
  @JSONField(name = "max_coupons_per_user")
  private Integer maxCouponsPerUser;

  /**
   * 每天最多发放的金额
   */
  @JSONField(name = "max_amount_by_day")
  private Long maxAmountByDay;

  /**
   * 每天最多发放的个数
   */
  @JSONField(name = "max_coupons_by_day")
  private Long maxCouponsByDay;

  /**
   * 是否开启自然人限制
   */
  @JSONField(name = "natural_person_limit")
  private boolean naturalPersonLimit;

  /**
   * 是否开启防止过度营销拦截
   */
  @JSONField(name = "prevent_api_abuse")
  private boolean preventApiAbuse;

  /**
   * 是否可转赠
   */
  @JSONField(name = "transferable")
  private boolean transferable;

  /**
   * 是否可分享
   */
  @JSONField(name = "shareable")
  private boolean shareable;
}
