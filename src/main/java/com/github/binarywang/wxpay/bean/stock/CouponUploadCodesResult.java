/*
 * Carries the result of uploading a package of preset coupon codes, mapped from JSON by fastjson
 * with Lombok accessors. The counts summarize the package, while the lists name codes that
 * succeeded, failed with a reason, already existed or were duplicated.
 */
package com.github.binarywang.wxpay.bean.stock;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

@Data
public class CouponUploadCodesResult {

    @JSONField(name = "stock_id")
    private String  stockId;

    /**
     * 请求包总数
     */
    @JSONField(name = "total_count")
    private Integer  totalCount;
    /**
     * 请求包成功数
     */
    @JSONField(name = "success_count")
    private Integer   successCount;

    /**
     * 指定上传Code请求包中，成功上传的Code列表
     */
    @JSONField(name = "success_codes")
    private List<String> successCodes;

    /**
     * Completion time, kept as the raw JSON string and not parsed.
     */
    @JSONField(name = "success_time")
    private String successTime;

    /**
     * 失败数
     */
    @JSONField(name = "fail_count")
    private Integer failCount;

    /**
     * 指定上传Code请求包中，上传失败的Code列表及失败原因
     */
    @JSONField(name = "fail_codes")
    private List<FailCode> failCodes;

    /**
     * 重复已上传的Code列表
     */
    @JSONField(name = "exist_codes")
    private List<String> existCodes;
    /**
     * The field keeps the key's snake_case form, so Lombok generates getDuplicate_codes and
     * setDuplicate_codes.
     */
    @JSONField(name = "duplicate_codes")
    private List<String> duplicate_codes;

    /**
     * One entry per rejected code, holding the code plus its error code and message.
     */
    @Data
    class FailCode{
        @JSONField(name = "coupon_code")
        private String couponCode;
        @JSONField(name = "code")
        private String code;
        @JSONField(name = "message")
        private String message;

    }
}
