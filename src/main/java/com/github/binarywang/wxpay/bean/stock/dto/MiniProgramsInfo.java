package com.github.binarywang.wxpay.bean.stock.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 跳转小程序
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class MiniProgramsInfo {

    /**
     * 跳转小程序appid
     */
    @JSONField(name = "mini_programs_appid")
    private String miniProgramsAppid;

    /**
     * 跳转小程序路径
     */
    @JSONField(name = "mini_programs_path")
    private String miniProgramsPath;

    /**
     * 入口文案
     */
    @JSONField(name = "entrance_words")
    private String entranceWords;

    /**
     * 引导文案
     */
    @JSONField(name = "guiding_words")
    private String guidingWords;
}
