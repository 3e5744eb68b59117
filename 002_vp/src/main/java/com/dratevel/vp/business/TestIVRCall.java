/*
 * Command-line driver that runs one IVR call from start to finish. It loads the config file, opens
 * a call on the given channel, stores caller data and any CTI key=value pairs, then calls the
 * Business steps in order. Each derived type is stored on the channel right after it is computed
 * and before the next step, and each result is printed. After committing CTI data and saving the
 * call log, it can send a fax statement, then ends the call.
 */
package com.dratevel.vp.business;

import com.dratevel.util.ConfigManager;
import com.dratevel.vp.config.entity.view.CallRuleView;
import com.dratevel.vp.data.DataKey;
import com.dratevel.vp.tools.Config;
import com.dratevel.vp.tools.Func;
import com.dratevel.vp.tools.Tools;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 一通IVR呼叫：代替IVR平台完成一通呼叫的调用顺序。
 * 
 * 参数: 配置文件 通道 主叫号码 被叫号码 [CTI随路数据key=value ...] [fax=传真号码 month=账单年月YYMM]
 */
public class TestIVRCall {

	public static void main(String[] args) throws Exception {
		if (args.length < 4) {
			System.out.println("Usage: TestIVRCall config.xml channel ani dnis [key=value ...] [fax=faxNo month=YYMM]");
			return;
		}
		ConfigManager.getInstance().load(new File(args[0]));
		String channel = args[1];
		String startTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		// The call id is the 14-digit timestamp followed by the channel, so channel "3" gives a
		// 15-character id. Two runs on one channel in the same second get the same id.
		String callId = startTime + channel;

		System.out.println("newCall=" + Tools.newCall(channel, callId));
		Tools.setData(channel, DataKey.APP_ANI, args[2]);
		Tools.setData(channel, DataKey.APP_DNIS, args[3]);
		Tools.setData(channel, DataKey.APP_ANI_AREACODE, Func.getAreaCode(args[2]));
		Tools.setData(channel, DataKey.APP_CALLID, callId);
		Tools.setData(channel, DataKey.APP_STARTTIME, startTime);

		String faxNo = null;
		String billYYMM = null;
		for (int i = 4; i < args.length; i++) {
			// Limit 2 keeps any later '=' in the value: "memo=a=b" stores key memo with value
			// "a=b", and a CTI key given without '=' is stored with an empty value.
			String[] keyValue = args[i].split("=", 2);
			if (keyValue[0].equals("fax")) {
				faxNo = keyValue[1];
			} else if (keyValue[0].equals("month")) {
				billYYMM = keyValue[1];
			} else {
				Tools.setCTIData(channel, keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
			}
		}

		// Runs only after every CTI pair is set; afterwards the card number and name are read back
		// from channel data and printed.
		Business.CSRToIVR(channel);
		System.out.println("CardNo=" + Tools.getData(channel, DataKey.APP_CARD_NO) + ";Name=" + Tools.getData(channel, DataKey.APP_USER_NAME));
		String businessType = Business.getBusinessType(channel);
		Tools.setData(channel, DataKey.APP_BUSINESS_TYPE, businessType);
		System.out.println("BusinessType=" + businessType);
		String userType = Business.getUserType(channel);
		Tools.setData(channel, DataKey.APP_USER_TYPE, userType);
		System.out.println("UserType=" + userType);
		String functionType = Business.getFunctionType(channel);
		Tools.setData(channel, DataKey.APP_PHONE_TYPE, functionType);
		System.out.println("FunctionType=" + functionType);

		CallRuleView action = Business.judgeAction(channel);
		System.out.println("ActionType=" + action.getActionType() + ";MenuNodeId=" + action.getMenuNodeId() + ";SkillNo=" + action.getSkillNo());

		Business.IVRToCSR(channel);
		System.out.println("commitCTIData=" + Tools.commitCTIData(channel));
		System.out.println("CallLogNo=" + Config.saveIVRCallLog(channel));

		// The fax is sent only when both fax and month were given. A failure is printed and does
		// not stop the call from being ended.
		if (faxNo != null && billYYMM != null) {
			try {
				System.out.println("doFax=" + Fax.doFax(channel, Tools.getData(channel, DataKey.APP_CARD_NO), billYYMM, faxNo, "STATEMENT"));
			} catch (Exception e) {
				System.out.println("doFax failed. Msg=" + e.getMessage());
			}
		}

		// Reached only if no earlier step threw, because main propagates every exception raised
		// outside the fax block.
		System.out.println("endCall=" + Tools.endCall(channel));
	}
}
