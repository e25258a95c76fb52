package com.github.binarywang.wxpay.bean.stock;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * @Description:
 * 上传code请求参数
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CouponUploadCodesResquest {

    /**
     * 预设code
     */
    @JSONField(name = "coupon_code_list")
    private List<String> couponCodeList;


    /**
     * 上传Code包请求单号
     */
    @JSONField(name = "upload_request_no")
    private String uploadRequestNo;
}
