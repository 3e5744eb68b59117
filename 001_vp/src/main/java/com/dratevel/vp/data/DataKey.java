package com.dratevel.vp.data;

/** 数据集合的Key */
public enum DataKey {

	// DataType.SYS
	SYS_SERVERNAME, SYS_SITE,

	// DataType.CFG
	/** VP应用服务器名称 */
	CFG_SERVERNAME,
	/** 地区 */
	CFG_SITE,
	/** CFG存放路径 */
	CFG_CFG_PATH,
	/** 定制语音存放路径 */
	CFG_VOICE_PATH,
	/** 默认语言 */
	CFG_DEFAULT_LANGUAGE,
	/** 默认输错次数 */
	CFG_DEFAULT_MAX_INPUT_ERROR,
	/** 默认超时次数 */
	CFG_DEFAULT_MAX_TIMEOUT_ERROR,

	/**
	 * Each key's prefix names the DataType section it sits under. Only SYS, CFG and APP have keys
	 * here.
	 */
	CFG_LOGSERVER_URL,
	CFG_LOGSERVER_URL2,
	/** 语音合成地址 */
	CFG_TTS_URL,
	/** 定制语音地址 */
	CFG_VOICE_URL,

	// DataType.APP
	/** 通道, seat or ctrl */
	APP_CHANNEL,
	/** 当前使用语言 */
	APP_LANGUAGE,
	APP_ANI,
	APP_IS_MOBILE_PHONE,
	APP_ANI_AREACODE,
	APP_DNIS,
	APP_CALLEDNUM,
	/**
	 * 呼叫唯一ID
	 */
	APP_UCID,
	/**
	 * CallID
	 */
	APP_CALLID,
	/**
	 * 多键语音编码
	 */
	APP_VOICE_KEY,
	/**
	 * 技能组编码
	 */
	APP_SKILL_NO,
	/**
	 * 坐席工号
	 */
	APP_AGENT_NO,
	APP_CARD_NO,
	APP_CARD_TYPE,
	APP_CARD_GROUP,
	APP_CARD_VALID_DATE,
	APP_IDCARD_TYPE,
	APP_IDCARD_NO,
	/**
	 * 是否已经校验用户(存在时表示为拿到查询用户结果)
	 */
	APP_CHECKED,
	APP_INIT_NODEID,
	APP_STARTTIME,
	/**
	 * 是否只进行用户校验，过滤卡遮罩
	 */
	APP_DO_CHECK_USER_ONLY,
	/**
	 * 用户手机号
	 */
	APP_USER_MOBILE_PHONE,
	/**
	 * 用户对外电话区号
	 */
	APP_USER_HOME_PHONENO_AREACODE,
	/**
	 * 用户对外电话号码
	 */
	APP_USER_HOME_PHONENO,
	APP_USER_BIRTHDAY,
	APP_USER_NAME,
	APP_USER_GENDER,
	APP_USER_COMPANY,
	APP_USER_POSISTION,
	APP_USER_DEPARTMENT,
	APP_USER_TYPE,
	APP_BUSINESS_TYPE,
	APP_PHONE_TYPE,

	APP_BLOCKCODE_CARD,
	APP_BLOCKCODE_ACCOUNT,
	APP_BLOCKCODE_ACCOUNT_MANUAL,
	APP_BLOCKCODE_CUSTOMER,
	APP_TRADE_CODE,
	APP_TRADE_MSG,
	APP_INPUT_ERROR_TIMES, 
	APP_CARD_CVV2,// CVV2
	APP_CARD_NAME,// 卡姓名
	APP_CARD_ENGLISH_NAME,// 卡人英文名
	APP_CARD_BRAND, //卡品牌
	APP_CARD_FOREIGN_CURRENCY,// 是否外币卡
	APP_CARD_MASTER,// 附属卡标志，0：主卡。1：附属卡
	APP_PASSWORD_JUDGMENT, // 密码验证标志，false：未验证。ture：已验证
	APP_TOAGENT_REASON, // 全转人工原因
	APP_TRANSFER_TYPE,//转人工
	APP_TPIN_MSGID,
	APP_TRADE_HIS,//交易记录
	/**
	 * Once this is set, later lookups against the log server are skipped for the call.
	 */
	APP_LOGSERVER_FAILED,//记录日志失败后不再查询
	
	
	APP_MENU_RESPONSE_CODE,//记录交易响应码
	APP_MENU_RESPONSE_MSG,	//记录交易响应信息
	
	/**
	 * The value is text, so "01" and "1" are different line types.
	 */
	APP_LINE_TYPE		// 人工小组-村镇类别,10:村镇;01:直销银行
}
