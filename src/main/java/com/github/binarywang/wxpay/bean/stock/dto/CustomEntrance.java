/*
 * Holds the custom-entrance settings (mini-program info, appid, hall, store and code display
 * mode); fastjson maps each field to its snake_case JSON key, and Lombok supplies the accessors, a
 * builder and an all-fields constructor.
 */
package com.github.binarywang.wxpay.bean.stock.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * 自定义入口
 */
@Data
@Builder(builderClassName = "CustomEntranceBuilder")
@AllArgsConstructor
public class CustomEntrance {
	/** 小程序信息 */
	@JSONField(name = "mini_programs_info")
	private MiniProgramsInfo miniProgramsInfo;
	/** 自定义appid */
	@JSONField(name = "appid")
	private String appid;
	/** 会场ID 详见API：查询会场信息 */
	@JSONField(name = "hall_id")
	private String hallId;
	/** 门店ID 详见API：查询门店列表 */
	@JSONField(name = "store_id")
	private String storeId;
	/** 码展示方式 枚举值： DISPLAY_CODE：展示微信单券码 */
	@JSONField(name = "code_display_mode")
	private String codeDisplayMode;

	/**
	 * Declaring the all-fields constructor stops Java from adding a default one, so this empty
	 * constructor is what lets an instance be created blank and filled through setters.
	 */
	public CustomEntrance() {
	}
}
