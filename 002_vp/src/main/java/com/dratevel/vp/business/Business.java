/*
 * Classifies an incoming call and moves its data between two channel-keyed stores: session data
 * (Tools.getData/setData) and CTI call data (Tools.getCTIData/setCTIData). getBusinessType,
 * getUserType and getFunctionType each return one classification string. judgeAction reads those
 * three back from session data under APP_BUSINESS_TYPE, APP_USER_TYPE and APP_PHONE_TYPE, so the
 * results must be stored there before judgeAction runs. CSRToIVR copies CTI data into the session
 * when a call arrives from an agent, IVRToCSR writes session data back to CTI before handing off,
 * and CompleteConference reports the last trade outcome. getCustomerInfo fills the card and
 * customer fields that both directions rely on.
 */
package com.dratevel.vp.business;

import com.dratevel.util.Logger;
import com.dratevel.vp.ag.AGErrorException;
import com.dratevel.vp.ag.AGFailedException;
import com.dratevel.vp.config.entity.CardBIN;
import com.dratevel.vp.config.entity.Conf;
import com.dratevel.vp.config.entity.ConfType;
import com.dratevel.vp.config.entity.Consumer;
import com.dratevel.vp.config.entity.SpecialPhoneNo;
import com.dratevel.vp.config.entity.TradeErrorCode;
import com.dratevel.vp.config.entity.view.CallRuleView;
import com.dratevel.vp.config.entity.view.SkillView;
import com.dratevel.vp.config.entity.view.TransIVRNodeMapView;
import com.dratevel.vp.data.DataKey;
import com.dratevel.vp.data.LanguageType;
import com.dratevel.vp.entity.service.ConfEntityService;
import com.dratevel.vp.logserver.LogLevel;
import com.dratevel.vp.logserver.LogType;
import com.dratevel.vp.policy.Policy3002;
import com.dratevel.vp.policy.Policy3004;
import com.dratevel.vp.policy.Policy3070;
import com.dratevel.vp.policy.Policy3110;
import com.dratevel.vp.tools.Config;
import com.dratevel.vp.tools.Tools;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * Every member is static and no fields are declared, so all per-call state lives in the
 * channel-keyed stores reached through Tools.
 */
public class Business {

	/**
	 * Prints TRUE when the current local date is a Saturday or Sunday and FALSE otherwise, using
	 * the same weekend test that the work-time methods below apply.
	 */
	public static void main(String[] args) {

		Calendar   today = Calendar.getInstance();
		if(today.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) { 
			System.out.println("TRUE");
		}
		else {
			System.out.println("FALSE");
		}
	}

	
	
	//根据DNIS判断电话种类
	public static String getBusinessType(String channel) {
		
		String sReturn = "";
		
		//=========【1】判断CTI数据中的业务类型============
		String msgBusinessType = Tools.getCTIData(channel,"BusinessType");
		// A non-empty BusinessType already in CTI data is returned at once, so neither the
		// configuration nor PhoneType is consulted.
		if(msgBusinessType != null && !msgBusinessType.equals("")){
			
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Call Info. BusinessType=" + msgBusinessType + ";Judge=CTIData");
			return msgBusinessType;
		}
		
		
		//=========【2】判断号码类型配置信息============
		//最终DNIS
		String dnis = Tools.getData(channel, DataKey.APP_DNIS);
		// A null DNIS becomes empty so that the length check and the comparisons below cannot fail
		// on it.
		if (dnis == null) {
			dnis = "";
		}
		
		// Only the last eight digits take part in the match; a DNIS of 0101234567890 is compared
		// as 34567890, and shorter values are kept whole.
		if(dnis.length() > 8){
			
			dnis = dnis.substring(dnis.length() - 8);
		}

		//号码类型配置
		try{
		
			// Each BusinessType config row keys a business type to a comma-separated list of
			// numbers. Every entry is trimmed and compared exactly with the DNIS, and the first
			// matching row in list order supplies the result.
			ConfEntityService service = Tools.getConfigEntityService("VP", ConfEntityService.class);
			List<Conf> listConf = service.findByTypeId(ConfType.BusinessType.name());
			if(listConf != null && listConf.size() > 0){
				
				for(Conf config : listConf){
					
					if(config.getValue() == null || config.getValue().equals("")){
						
						continue;
					}
					
					
					for(String number : config.getValue().split(",")){
						
						if(number.trim().equals(dnis)){
							
							Tools.Log(channel, LogLevel.INFO, LogType.APP, "Call Info. BusinessType=" + config.getKey() + ";Judge=Config");
							return config.getKey();
						}
						
					}
				}
				
			}

		}
		catch (Exception e) {
			// A failed config lookup is only logged, and classification then falls through to the
			// PhoneType check.
			Logger.error("Get BusinessType Failed. Msg=" + e.getMessage());
			Logger.exception(e);
		}

		//=========【3】根据号码类型判断============
		//最终PhoneType
		String phoneType = Tools.getCTIData(channel, "PhoneType");
		if (phoneType == null) {
			phoneType = "";
		}

		// These four mappings are the reverse of the PhoneType codes that IVRToCSR writes for the
		// same skill names, so a business type sent to an agent comes back unchanged.
		if (phoneType.equals("3")) {
			sReturn = "Skill_95588";
		} else if (phoneType.equals("7")) {
			sReturn = "Skill_ShouQuan";
		} else if (phoneType.equals("8")) {
			sReturn = "Skill_CuiShou";
		} else if (phoneType.equals("9")) {
			sReturn = "Skill_WanLiu";
		}
		else{
			
		
			// Any other PhoneType, including an absent one, yields Normal. Only this default
			// branch logs its decision; the four skill branches return silently.
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Call Info. BusinessType=Normal;Judge=Default");
			
			return "Normal";
		}

		return sReturn;

		
	}

	
	
	/**
	 * 判断客户类型
	 * 
	 * 	 特殊号码配置的客户类型
	 * 	 NFC		
	 *   AE		
	 * 
	 * 	 Normal		
	 * 
	 */
	public static String getUserType(String channel) {

		// Normal is returned when no special number and no consumer record matches the caller.
		String sReturn = "Normal";
		
		
		// 直接定义变量
		String ANI = Tools.getData(channel, DataKey.APP_ANI);
		String AREACODE = Tools.getData(channel, DataKey.APP_ANI_AREACODE);

		
		//======1：判断【客户类型SpecialPhoneNo】============
		SpecialPhoneNo specialPhoneNo;
		
		// 判断是否为同城
		if (AREACODE.equals("100")) {
			// For area code 100 a leading zero is dropped before the full-number lookup; for other
			// area codes the ANI is used as received.
			if (ANI.charAt(0) == '0') {
				specialPhoneNo = Config.getSpecialPhoneNo(channel, ANI.substring(1));
			} else {
				specialPhoneNo = Config.getSpecialPhoneNo(channel, ANI);
			}
		} else {
			specialPhoneNo = Config.getSpecialPhoneNo(channel, ANI);
		}

		// 全号码未找到。获取区域码
		if (specialPhoneNo == null) {
			// Without a full-number match, a special entry registered for the whole area code is
			// tried next.
			specialPhoneNo = Config.getSpecialPhoneNoByAreaCode(channel, AREACODE);
		}

		// 如果找到的话，直接获取类型
		if (specialPhoneNo != null && specialPhoneNo.getCustomerType() != null){
			
			// A special entry's customer type is returned as stored and takes precedence over
			// consumer records. APP_LINE_TYPE is not set on this path.
			return specialPhoneNo.getCustomerType();
		}
		
		
		//======2：判断【客户类型Consumer】============
		// 判断是否为同城
		if (ANI != null && ANI.length() > 0 && AREACODE.equals("100")) {
			
			// 如果开头是0，去掉0
			String ANI1 = ANI;
			if (ANI.charAt(0) == '0') {
				ANI1 = ANI1.substring(1);
			}
			
			// In area 100 only the telephone field is searched. If it finds nothing, the home and
			// office lookups are skipped and the method returns Normal.
			Consumer consumer = Config.getConsumerByTelephone(channel, ANI1);
			if(consumer != null){
				
				// 自动获取该用户信息
				try{
					// Any exception from loading customer details is logged here, and the caller
					// is still classified.
					getCustomerInfo(channel, consumer.getCardNo());
				}
				catch(Exception e){
					Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get Customer Info Failed. Msg=" + e.getMessage());
				}

				// 自动判定AE还是NFC
				if (consumer.getPhoneType() != null && consumer.getPhoneType().equals("O")) {
					Tools.setData(channel, DataKey.APP_LINE_TYPE, "O");
					return "NFC";
				} else {
					Tools.setData(channel, DataKey.APP_LINE_TYPE, "AE");
					return "AE";
				}
			}

		}
		else{
			
			// Reached for other area codes, and also for area 100 when the ANI is null or empty. A
			// leading zero is stripped before the home-phone and then office-phone lookups.
			String ANI1 = ANI;
			if(ANI1 != null && ANI1.length() > 0){
				
				if(ANI1.charAt(0) == '0'){
					ANI1 = ANI1.substring(1);
				}
				
			}
			
			// 按照住宅电话和办公电话查找
			Consumer consumer = Config.getConsumerByHomePhone(channel, ANI1);
			if(consumer != null){
				
				// 自动获取该用户信息
				try{
					// Only the two AG exceptions are caught here, so any other exception from
					// getCustomerInfo leaves getUserType.
					getCustomerInfo(channel, consumer.getCardNo());
				}
				catch(AGErrorException | AGFailedException e){
					Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get Customer Info Failed. Msg=" + e.getMessage());
				}

				// 自动判定AE还是NFC
				if (consumer.getPhoneType() != null && consumer.getPhoneType().equals("O")) {
					Tools.setData(channel, DataKey.APP_LINE_TYPE, "O");
					return "NFC";
				} else {
					Tools.setData(channel, DataKey.APP_LINE_TYPE, "AE");
					return "AE";
				}
			}
			else{

				// An office-phone match sets the line type but does not load customer details.
				Consumer consumer1 = Config.getConsumerByOfficePhone(channel, ANI1);
				if(consumer1 != null){
					
					// 自动判定AE还是NFC
					if (consumer1.getPhoneType() != null && consumer1.getPhoneType().equals("O")) {
						Tools.setData(channel, DataKey.APP_LINE_TYPE, "O");
						return "NFC";
					} else {
						Tools.setData(channel, DataKey.APP_LINE_TYPE, "AE");
						return "AE";
					}
					
				}
				else{
					
					sReturn = "Normal";
				}
				
			}
		}

		
		
		
		return sReturn;
	}


	/**
	 * Imports what an agent left in CTI data back into the session. This must run before menu
	 * logic reads language, verification state or card fields.
	 */
	public static void CSRToIVR(String channel) {
		
		//ANI
		String msgANI = Tools.getCTIData(channel,"ANI");
		// The session ANI is only replaced when CTI carries a non-empty value.
		if (msgANI != null && !msgANI.equals("")) {

			Tools.setData(channel, DataKey.APP_ANI, msgANI);
		}
		
		//Language
		String msgLang = Tools.getCTIData(channel,"Language");
		if (msgLang != null && !msgLang.equals("")) {
			
			// CTI language codes 0, 1 and 2 select Mandarin, English and Japanese, and any other
			// non-empty code falls back to Mandarin. IVRToCSR performs the reverse conversion.
			if (msgLang.equals("0")) {
				Tools.setData(channel, DataKey.APP_LANGUAGE, LanguageType.Mandarin);
			} else if (msgLang.equals("1")) {
				Tools.setData(channel, DataKey.APP_LANGUAGE, LanguageType.English);
			} else if (msgLang.equals("2")) {
				Tools.setData(channel, DataKey.APP_LANGUAGE, LanguageType.Japanese);
			} else {
				Tools.setData(channel, DataKey.APP_LANGUAGE, LanguageType.Mandarin);
			}
		}
		else{
			
			// With no CTI language, the configured default language is used.
			String sDefaultLanguage = Tools.getData(channel,DataKey.CFG_DEFAULT_LANGUAGE);
			
			Tools.setData(channel, DataKey.APP_LANGUAGE, sDefaultLanguage);
			
		}
		
		//AgentNo
		String msgAgentNo = Tools.getCTIData(channel,"TransAgentId");
		// A missing agent id is stored as an empty string, never as null.
		if (msgAgentNo != null) {
			Tools.setData(channel, DataKey.APP_AGENT_NO, msgAgentNo);
		} else {
			Tools.setData(channel, DataKey.APP_AGENT_NO, "");
		}
		
		//接回已核身电话
		String msgChecked = Tools.getCTIData(channel,"AccCheckFlag");
		String msgCardNo = Tools.getCTIData(channel,"AccNo");
		// Flag 1 or 2 counts as verified only together with a card number. Flag 2 also sets
		// APP_CHECKEDBYIDCARD to 1, which IVRToCSR turns back into flag 2.
		if (msgChecked != null && msgChecked.equals("1") && msgCardNo != null && !msgCardNo.equals("")) {
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "已核身用户进线. Checked=" + msgChecked
					+ ";CardNo=" + msgCardNo);
			Tools.setData(channel, DataKey.APP_CHECKED, "1");
			Tools.setData(channel, "APP_CHECKEDBYIDCARD", "0");
		} 
		else if (msgChecked != null && msgChecked.equals("2") && msgCardNo != null && !msgCardNo.equals("")) {
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "已核身用户进线. Checked=" + msgChecked
					+ ";CardNo=" + msgCardNo);
			Tools.setData(channel, DataKey.APP_CHECKED, "1");
			Tools.setData(channel, "APP_CHECKEDBYIDCARD", "1");

		} else {
			// Every other combination, including a flag without a card number, marks the caller
			// unverified and leaves APP_CHECKEDBYIDCARD as it was.
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "未核身用户进线. Checked=" + msgChecked
					+ ";CardNo=" + msgCardNo);
			Tools.setData(channel, DataKey.APP_CHECKED, "0");
		}
		
		//CardNo
		Tools.setData(channel, DataKey.APP_CARD_NO, msgCardNo);
		
		//调用卡信息
		if (msgCardNo != null && !msgCardNo.equals("")) {
			
			try {
				
				// If the card lookup fails, the error is logged at INFO level and the card number
				// stored above stays in the session.
				getCustomerInfo(channel, msgCardNo);
				Tools.Log(channel, LogLevel.INFO, LogType.APP,
						"Set Card Info Successfully. CardNo=" + msgCardNo);
			} catch (Exception e) {
				
				Logger.exception(e);
				Tools.Log(channel, LogLevel.INFO, LogType.APP,
						"Set Card Info Failed. CardNo=" + msgCardNo + ";Msg="
								+ e.getMessage());
			}
		}

	}
	
	/**
	 * Exports session data to CTI fields before a call goes to an agent. Several fields are reset
	 * here, so values set earlier in CTI data are overwritten.
	 */
	public static void IVRToCSR(String channel){
		
		//LangType
		String lang = "";
		String langType = Tools.getData(channel,DataKey.APP_LANGUAGE);
		if (langType != null && !langType.equals("")) {
			
			// Session languages 1, 2 and 3 become CTI codes 0, 1 and 2, and anything else becomes
			// 0. The resulting code is reused as the prefix of each IVR_OP_HIST entry.
			if (langType.equals("1")) {
				lang = "0";
			} else if (langType.equals("2")) {
				lang = "1";
			} else if (langType.equals("3")) {
				lang = "2";
			} else {
				lang = "0";
			}
		} else {
			
			// An empty session language is also reset to Mandarin, so later steps of the call see
			// a value.
			Tools.setData(channel, DataKey.APP_LANGUAGE, LanguageType.Mandarin);
			lang = "0";
		}
		Tools.setCTIData(channel, "Language", lang);
		
		//CallType
		Tools.setCTIData(channel, "CallType", "0");
		
		//PhoneType
		Tools.setCTIData(channel, "PhoneType", "");
		// PhoneType starts empty and is set from the site (588 gives 1, ZD gives 2). A matching
		// business type below then overrides it with 3, 7, 8 or 9, so the order of these checks
		// matters.
		String site = Tools.getData(channel, DataKey.CFG_SITE);
		if (site.equalsIgnoreCase("588")) {
			Tools.setCTIData(channel, "PhoneType", "1");
		} else if (site.equalsIgnoreCase("ZD")) {
			Tools.setCTIData(channel, "PhoneType", "2");
		}
		
		//根据电话业务类型判断技能组类型
		String BusinessType = Tools.getData(channel,DataKey.APP_BUSINESS_TYPE);
		if (BusinessType.equalsIgnoreCase("Skill_95588")) {
			Tools.setCTIData(channel, "PhoneType", "3");
		} else if (BusinessType.equalsIgnoreCase("Skill_ShouQuan")) {
			Tools.setCTIData(channel, "PhoneType", "7");
		} else if (BusinessType.equalsIgnoreCase("Skill_CuiShou")) {
			Tools.setCTIData(channel, "PhoneType", "8");
		} else if (BusinessType.equalsIgnoreCase("Skill_WanLiu")) {
			Tools.setCTIData(channel, "PhoneType", "9");
		}
		
		//VipFlag
		Tools.setCTIData(channel, "VipFlag", "0");
		// VipFlag stays 0 unless the business type is Platinum (1) or VIP (2), compared
		// case-insensitively.
		if (BusinessType.equalsIgnoreCase("Platinum")) {
			Tools.setCTIData(channel, "VipFlag", "1");
		} else if (BusinessType.equalsIgnoreCase("VIP")) {
			Tools.setCTIData(channel, "VipFlag", "2");
		}

		//SITE
		Tools.setCTIData(channel, "SITE", Tools.getData(channel, DataKey.CFG_SITE));
		
		//AccCheckFlag
		String sAccCheckFlag = Tools.getData(channel,DataKey.APP_CHECKED);
		
		// A verified call exports flag 2 when it was verified by ID card and flag 1 otherwise. An
		// unverified call exports 0.
		if (sAccCheckFlag != null && sAccCheckFlag.equals("1")) {
			
			String sCheckedByIdCard=Tools.getData(channel, "APP_CHECKEDBYIDCARD");
			if(sCheckedByIdCard!=null && sCheckedByIdCard.equals("1")){
			    
			    Tools.setCTIData(channel, "AccCheckFlag", "2");
			}else{
			    Tools.setCTIData(channel, "AccCheckFlag", "1");
			}
			
		} 
		else {
			Tools.setCTIData(channel, "AccCheckFlag", "0");

		}

		//ANI
		String sANI = Tools.getCTIData(channel, "ANI");
		// ANI is written only when CTI lacks one, while ANINo below always carries the session
		// ANI.
		if (sANI == null || sANI.trim().equals("")) {

			Tools.setCTIData(channel, "ANI",
					Tools.getData(channel, DataKey.APP_ANI));
		}
		Tools.setCTIData(channel, "ANINo",
				Tools.getData(channel, DataKey.APP_ANI));

		//dnis
		Tools.setCTIData(channel, "dnis",
				Tools.getData(channel, DataKey.APP_DNIS));
		
		//BirthDay
		Tools.setCTIData(channel, "BirthDay",
				Tools.getData(channel, DataKey.APP_USER_BIRTHDAY));
		
		//BusinessType
		Tools.setCTIData(channel, "BusinessType",
				Tools.getData(channel, DataKey.APP_BUSINESS_TYPE));
		
		//CallId
		Tools.setCTIData(channel, "CallId",
				Tools.getData(channel, DataKey.APP_CALLID));

		//CallInTime
		Tools.setCTIData(channel, "CallInTime",
				Tools.getData(channel, DataKey.APP_STARTTIME));

		//CardType
		Tools.setCTIData(channel, "CardType",
				Tools.getData(channel, DataKey.APP_CARD_TYPE));

		// Currency
		Tools.setCTIData(channel, "Currency",
				Tools.getData(channel, DataKey.APP_CARD_FOREIGN_CURRENCY));

		// CustIdNo
		Tools.setCTIData(channel, "CustIdNo",
				Tools.getData(channel, DataKey.APP_IDCARD_NO));

		// CustIdType
		Tools.setCTIData(channel, "CustIdType",
				Tools.getData(channel, DataKey.APP_IDCARD_TYPE));

		// CustName
		Tools.setCTIData(channel, "CustName",
				Tools.getData(channel, DataKey.APP_USER_NAME));

		// custType
		Tools.setCTIData(channel, "custType",
				Tools.getData(channel, DataKey.APP_USER_TYPE));

		// These two user types force skill numbers 28 and 14, replacing any skill number already
		// chosen, before the skill lookup.
		String sUserType = Tools.getData(channel,DataKey.APP_USER_TYPE);
		if(sUserType.equals("SpecialArea2")){
			Tools.setData(channel, DataKey.APP_SKILL_NO, "28");
		}
		else if(sUserType.equals("SpecialArea")){
			Tools.setData(channel, DataKey.APP_SKILL_NO, "14");
		}
		
		// G_CHOICE
		String skillNo = Tools.getData(channel,DataKey.APP_SKILL_NO);
		// G_CHOICE is the group id followed by the type id as one string; group A1 and type B2
		// give A1B2. Without a skill, G_CHOICE is emptied but group_id and type_id are not
		// written.
		SkillView skill = Config.getSkill(channel, skillNo);
		
		if(skill == null){

			Tools.setCTIData(channel, "G_CHOICE", "");
		}
		else{
			Tools.setCTIData(channel,"G_CHOICE",skill.getGroupId()+skill.getTypeId());
		}
		
		//group_id
		if(skill != null){
			Tools.setCTIData(channel, "group_id", skill.getGroupId());
		}
		
		//type_id
		if(skill != null){
			Tools.setCTIData(channel, "type_id", skill.getTypeId());
		}
		
		// Round
		Tools.setCTIData(channel, "Round", "");

		// TranCode1
		Tools.setCTIData(channel, "TranCode1", "");

		// TranCode2
		Tools.setCTIData(channel, "TranCode2", "");

		// TranCode3
		Tools.setCTIData(channel, "TranCode3", "");

		// TranResult1
		Tools.setCTIData(channel, "TranResult1", "");

		// TranResult2
		Tools.setCTIData(channel, "TranResult2", "");

		// TranResult3
		Tools.setCTIData(channel, "TranResult3", "");

		// TreeNode
		Tools.setCTIData(channel, "TreeNode", "0");

		// ToAgentReason
		String reason = Tools.getData(channel, DataKey.APP_TOAGENT_REASON);
		// A null reason is sent as empty so the CTI field is always present.
		if (reason == null) {
			reason = "";
		}
		Tools.setCTIData(channel, "ToAgentReason", reason);

		// AccNo
		String sCardNo = Tools.getData(channel, DataKey.APP_CARD_NO);
		if (sCardNo == null) {
			sCardNo = "";
		}

		//AE还是NFC
		String accType = Tools.getData(channel, DataKey.APP_LINE_TYPE);
		if (accType == null) {
			accType = "";
		}
		Tools.setCTIData(channel, "LineType", accType);

		// AccNo
		Tools.setCTIData(channel, "AccNo", sCardNo);

		// IVR Server Name
		Tools.setCTIData(channel, "IVR_SERVER_NAME",
				Tools.getData(channel, DataKey.CFG_SERVERNAME));

		// IS NEW CALL
		String sPhoneType = Tools.getData(channel, DataKey.APP_PHONE_TYPE);
		// IS_NEW_CALL is Y only when the function type stored by the caller is exactly Normal.
		if (sPhoneType != null && sPhoneType.equals("Normal")) {
			Tools.setCTIData(channel, "IS_NEW_CALL", "Y");
		} else {
			Tools.setCTIData(channel, "IS_NEW_CALL", "N");
		}

		// SPECIAL_CHECK
		String sCheckType = Tools.getData(channel, DataKey.APP_CHECKED);

		// SERVICE_CATEGERY
		Tools.setCTIData(channel, "SERVICE_CATEGERY", "0");

		// CALL_LOG_ID
		Tools.setCTIData(
				channel,
				"CALL_LOG_ID",
				Tools.getData(channel, DataKey.APP_STARTTIME)
						+ channel);
		
		// IVR_OP_HIST--获取菜单信息
		Object obj = Tools.getObjectData(channel, "APP_MENU_HIS");
		// Menu history entries are colon-separated records. An entry needs at least three parts:
		// part 0 is mapped to a node id and part 2 is attached to it.
		if (obj != null) {

			List<String> listMenu = (List<String>) obj;
			String oneRecord = "";
			String sNodeId = null;
			String strHis = "";
			int loop = 0;
			List<String> lTemp = new LinkedList<String>();
			// The loop walks from the newest entry backwards. Entries without a node mapping are
			// skipped and not counted, and the loop stops when it reaches a fourth mapped entry,
			// so at most three are kept.
			for (int index = listMenu.size() - 1; index >= 0; index--) {
				oneRecord = listMenu.get(index);
				
				if(oneRecord == null||oneRecord.split(":").length<=2){
					continue;
				}
				sNodeId = Config.getIVRNodeMapping(channel, oneRecord.split(":")[0]);
				
				if (sNodeId != null) {
					if(loop >= 3){
						break;
					}
					lTemp.add(lang+ ";" + sNodeId+","+oneRecord.split(":")[2]);
					loop = loop + 1;
				} 
			}
			
			String sOneRec = "";
			if(lTemp.size() > 0){
				
				// The kept entries are written oldest first, and missing slots are padded with
				// ";,". For example, two kept entries with language 0 give ";,$0;N2,v2$0;N3,v3",
				// where N3 is the newest.
				for(int index = 2;index >= 0;index--){
					
					if (index > lTemp.size() - 1) {
						sOneRec = ";,";
					} 
					else {
						sOneRec = lTemp.get(index);
					}
					
					if(strHis.equals("")){
						strHis = sOneRec;
					}
					else{
						strHis = strHis + "$" + sOneRec;
					}
					
					
				}
			}

			// If nothing qualified, IVR_OP_HIST is set to an empty string.
			Tools.setCTIData(channel, "IVR_OP_HIST", strHis);
			
		} 
		else {
			// 构造默认
			Tools.setCTIData(channel, "IVR_OP_HIST", "");

		}

		// DDD
		String sAreaCode = Tools.getData(channel, DataKey.APP_ANI_AREACODE);
		// A null area code is sent as an empty DDD.
		if (sAreaCode != null) {
			Tools.setCTIData(channel, "DDD", sAreaCode);
		} else {
			Tools.setCTIData(channel, "DDD", "");
		}

		// 获取该卡的工作单位信息
		if (sCardNo.equals("")) {
			return;
		}
			
			try {
				// The work-unit fields are fetched again for the card. Any failure sends all four
				// fields as empty strings instead of stopping the export.
				Policy3002 policy3002 = new Policy3002(channel, sCardNo);
				Tools.setCTIData(channel, "departmentName",
						policy3002.getDepartment());
				Tools.setCTIData(channel, "company", policy3002.getCompany());
				Tools.setCTIData(channel, "postName", policy3002.getPosition());
				Tools.setCTIData(channel, "CustSex", policy3002.getGender());
			} catch (Exception e) {

				Tools.setCTIData(channel, "departmentName", "");
				Tools.setCTIData(channel, "company", "");
				Tools.setCTIData(channel, "postName", "");
				Tools.setCTIData(channel, "CustSex", "");
			}

	}
	
	//获取ConferenceIVR会议结束信息
	public static void CompleteConference(String channel){

		//======【1】最后一笔交易信息=====================
		String sTransCode = "0000";
		// These defaults apply when the trade history is missing or empty.
		String sTransResult = "9999";
		Object obj = Tools.getObjectData(channel, DataKey.APP_TRADE_HIS
				.name());
		if (obj != null) {

			List<String> listTemp = (List<String>) obj;

			if (listTemp.size() > 0) {

				// Each history entry has the form code:result. Only the code of the last entry is
				// used for the output.
				sTransCode = listTemp.get(listTemp.size() - 1).split(":")[0];
				sTransResult = listTemp.get(listTemp.size() - 1).split(":")[1];

			}
		}
		
		//======【2】获取返回代码=====================
		String sMsgId = Tools.getData(channel, DataKey.APP_TPIN_MSGID);
		// A missing message id becomes 9999, which falls to the final else and is sent as the
		// result text.
		if (sMsgId == null || sMsgId.equals("")) {
			
			sMsgId = "9999";
		}
		
		// Ids 101 and 104 report the last trade code. The other listed ids report the message id
		// itself with fixed text.
		if (sMsgId.equals("101")) {

			Tools.setCTIData(channel, "TranCodeMsg", sTransCode);
			Tools.setCTIData(channel, "TranResultMsg", "操作成功");
		}

		else if (sMsgId.equals("102")) {

			Tools.setCTIData(channel, "TranCodeMsg", sMsgId);
			Tools.setCTIData(channel, "TranResultMsg", "用户挂机");
		}

		else if (sMsgId.equals("103")) {

			Tools.setCTIData(channel, "TranCodeMsg", sMsgId);
			Tools.setCTIData(channel, "TranResultMsg", "系统错误");
		}

		else if (sMsgId.equals("104")) {

			Tools.setCTIData(channel, "TranCodeMsg", sTransCode);

			// For 104 the bank description configured for the trade code is used, with a generic
			// trade-error text when no entry exists.
			TradeErrorCode errCode = Config.getTradeErrorCode(channel,
					sTransCode);
			if (errCode != null) {

				Tools.setCTIData(channel, "TranResultMsg",
						errCode.getBankDescription());
			}
			else{

				Tools.setCTIData(channel, "TranResultMsg","交易错误");
			}
			
		}

		else if (sMsgId.equals("105")) {

			Tools.setCTIData(channel, "TranCodeMsg", sMsgId);
			Tools.setCTIData(channel, "TranResultMsg", "返回上级菜单");
		}

		else if (sMsgId.equals("106")) {

			Tools.setCTIData(channel, "TranCodeMsg", sMsgId);
			Tools.setCTIData(channel, "TranResultMsg", "返回主菜单");
		}

		else if (sMsgId.equals("107")) {

			Tools.setCTIData(channel, "TranCodeMsg", sMsgId);
			Tools.setCTIData(channel, "TranResultMsg", "用户未核身");
		}

		else if (sMsgId.equals("108")) {

			Tools.setCTIData(channel, "TranCodeMsg", sMsgId);
			Tools.setCTIData(channel, "TranResultMsg", "按键超时");
		}

		else if (sMsgId.equals("109")) {

			Tools.setCTIData(channel, "TranCodeMsg", sMsgId);
			Tools.setCTIData(channel, "TranResultMsg", "输入错误次数过多");
		}

		else if (sMsgId.equals("110")) {

			Tools.setCTIData(channel, "TranCodeMsg", sMsgId);
			Tools.setCTIData(channel, "TranResultMsg", "查询或交易密码被锁");
		}
		else if (sMsgId.equals("111")) {

			Tools.setCTIData(channel, "TranCodeMsg", sMsgId);
			Tools.setCTIData(channel, "TranResultMsg", "查询密码未设置");
		}
		
		else {

			// Unlisted ids, including the 9999 default, send the trade code together with the raw
			// id as the result.
			Tools.setCTIData(channel, "TranCodeMsg", sTransCode);

			Tools.setCTIData(channel, "TranResultMsg", sMsgId);
		}
		
	}

	//根据电话业务类型判断进线内容
	public static String getFunctionType(String channel) {

		String sCallType = Tools.getCTIData(channel, "CallType");
		if (sCallType == null) {
			sCallType = "";
		}

		String treeNode = Tools.getCTIData(channel, "TreeNode");
		if (treeNode == null) {
			treeNode = "";
		}

		String sLang = Tools.getData(channel, DataKey.APP_LANGUAGE);
		if(sLang == null || sLang.equals("")) {
			// With no session language, 1 is assumed for the mapping lookup below.
			sLang = "1";
		}
		
		// CallType 1 takes the IVR-transfer path. Any other value, including absent, is decided by
		// the Command field.
		if (sCallType.equals("1")) {

			ConfEntityService service = Tools.getConfigEntityService("VP",ConfEntityService.class);
			
			//1：根据IVRNode进行转换
			try {
				List<Conf> listConf = service.findByTypeId(ConfType.TransIVRNodeMap.name());
				
				if(listConf != null){
					

					boolean isFound = false;
					String sLangTemp = sLang;
					
					// Japanese calls are matched against the English mapping rows.
					if(sLang.equals(String.valueOf(LanguageType.Japanese))){
						
						sLangTemp = String.valueOf(LanguageType.English);
					}
					
					for(Conf config : listConf){
						
						TransIVRNodeMapView view = new TransIVRNodeMapView(config);
						// A row matches on the old tree node and the language, and it must have a
						// non-empty new node. The first match is stored as APP_INIT_NODEID, which
						// judgeAction uses for ConferenceIVR and TransferIVR rules.
						if(view.getKey().equals(treeNode) && view.getLanguage().equals(sLangTemp) && view.getNewNodeId() != null && !view.getNewNodeId().equals("")){

							Tools.setData(channel, DataKey.APP_INIT_NODEID, view.getNewNodeId());
							Tools.Log(channel, LogLevel.INFO, LogType.APP,"Get IVR Node Mapping Successfully. Old="+treeNode+";Language="+sLangTemp+";New="+view.getNewNodeId());
							isFound = true;
							
							break;
						}
					
					}
					
					if(isFound == false){
						
						Tools.Log(channel, LogLevel.INFO, LogType.APP,"Get IVR Node Mapping Failed(No Match). Old="+treeNode+";Language="+sLangTemp);
					}
				}
				
				else{
					
					Tools.Log(channel, LogLevel.INFO, LogType.APP,"Get IVR Node Mapping Failed(Null). Old="+treeNode+";Language="+sLang);
				}
				
				
			} catch (Exception e) {
				
				// Mapping errors are logged to both logs, and the method still returns a function
				// type.
				Logger.error("Get IVR Node Mapping Error. Old="+treeNode+";Msg="+e.getMessage());
				Logger.exception(e);
				Tools.Log(channel, LogLevel.ERROR, LogType.APP,"Get IVR Node Mapping Error. Old="+treeNode+";Msg="+e.getMessage());
			}
			
			
			//2：记录转入日志
			Config.saveTransferLog(channel,"2");
			
			//3：判断是否为满意度节点
			if(treeNode.equals("905")){
				
				// Node 905 returns before the language switch below, so a Japanese session keeps
				// Japanese for the satisfaction flow.
				return "Satisfaction";
			}
			
			if(sLang.equals(String.valueOf(LanguageType.Japanese))){
				
				// For the rest of the call, Japanese sessions switch to English.
				Tools.setData(channel, DataKey.APP_LANGUAGE, LanguageType.English);
			}
			
			
			// Tree nodes 901 to 907 lead to ConferenceIVR. Every other node, including an empty
			// one, leads to TransferIVR.
			if(treeNode.equals("901") || treeNode.equals("902") || treeNode.equals("903") || treeNode.equals("904") || treeNode.equals("905") || treeNode.equals("906") || treeNode.equals("907")){
				
				return "ConferenceIVR";
			}
			else{
				
				return "TransferIVR";
			}

		} else {
			// 根据Command判断
			String command = Tools.getCTIData(channel, "Command");
			if (command == null) {
				command = "";
			}

			// Voicemail is compared case-insensitively. A G_CHOICE of 2010 turns it into
			// VoiceMailRTT.
			if (command.equalsIgnoreCase("Voicemail")) {

				String sChoice = Tools.getCTIData(channel, "G_CHOICE");
				if (sChoice == null) {
					sChoice = "";
				}

				if (sChoice.equalsIgnoreCase("2010")) {

					return "VoiceMailRTT";
				}

				return "VoiceMail";
			}

			else if(command.equalsIgnoreCase("VoicemailRTT")) {
				return "VoiceMailRTT";
			}

			else {
				return "Normal";
			}

		}

	}
	
	
	
	//根据电话业务类型判断放入的技能组
	public static String getSkillNo(String channel){
		
		return "";
	}
	
	
	//判断是否为日本营业时间（9点至18点，节假日及周末除外，日本工作日除外）
	public static boolean isJapaneseWorkTime(String channel){
		
		// Uses the server's default time zone and calendar.
		Calendar   today = Calendar.getInstance();   
	
		// A day flagged as a Japanese workday is open from 9:00 to 17:59 even on a weekend or
		// holiday; 18:00 already returns false.
		if(Config.isJapaneseWorkday(channel)){ 
			
			if(today.get(Calendar.HOUR_OF_DAY)>=9 && today.get(Calendar.HOUR_OF_DAY)<18){ 
				return true;
			}
			else{ 
				return false;
			}		
		}
		else{

			// On all other days, holidays and weekends are closed, and weekdays use the same 9 to
			// 18 hour window.
			if(Config.isHoliday(channel)){
				return false;
			} 
			else{

				if(today.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){ 
					return false;
				} 
				else{
					if(today.get(Calendar.HOUR_OF_DAY)>=9 && today.get(Calendar.HOUR_OF_DAY)<18){ 
						return true;
					}
					else{ 
						return false;
					}		
					
				}

			}
		
		}
	}

	//判断是否为工作时间（节假日及周末除外，日本工作日除外）
	public static boolean isCancellationWorkTime(String channel){
		
		Calendar   today = Calendar.getInstance();   
	
		// Same day rules as isJapaneseWorkTime, but the hour window is decided by
		// Config.isWorkTime instead of fixed hours.
		if(Config.isJapaneseWorkday(channel)){ 
			
			
			if(Config.isWorkTime(channel)){ 
				return true;
			}
			else{ 
				return false;
			}		
		}
		else{

			if(Config.isHoliday(channel)){
				return false;
			} 
			else{

				if(today.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){ 
					return false;
				} 
				else{
					
					if(Config.isWorkTime(channel)){ 
						return true;
					}
					else{ 
						return false;
					}		
					
				}

			}
		
		}

	}
	
	/**
	 * Returns the first configured call rule matching the call, or a Menu action at node A00000.
	 * It never returns null.
	 */
	public static CallRuleView judgeAction(String channel){
		
		//BusinessType
		String businessType = Tools.getData(channel, DataKey.APP_BUSINESS_TYPE);
		// Each missing classification is treated as Normal, so rules written for Normal also catch
		// unclassified calls.
		if(businessType==null || businessType.equals("")){
			
			businessType = "Normal";
		}
		
		//CustomerType
		String customerType = Tools.getData(channel, DataKey.APP_USER_TYPE);
		if(customerType==null || customerType.equals("")){
			
			customerType = "Normal";
		}

		//FunctionType
		String functionType = Tools.getData(channel, DataKey.APP_PHONE_TYPE);
		if(functionType==null || functionType.equals("")){
			
			functionType = "Normal";
		}

		
		//判断
		Tools.Log(channel, LogLevel.INFO, LogType.APP, "Begin Call Judgment. BusinessType=" + businessType + ";FunctionType=" + functionType + ";CustomerType=" + customerType);
		
		//1：判断
		try {
			ConfEntityService service = Tools.getConfigEntityService("VP",ConfEntityService.class);
			List<Conf> listConf = service.findByTypeId(ConfType.CallRule.name());
			
			// Rules are tried in list order and the first match wins. A field of "*" (after
			// trimming) matches anything; otherwise the comparison ignores case but not
			// surrounding spaces. For example, a rule (*, TransferIVR, AE) matches a
			// Normal/TransferIVR/AE call.
			if(listConf != null && listConf.size() > 0){
				
				for(Conf config : listConf){
					
					CallRuleView view = new CallRuleView(config);
					
					if(   (view.getBusinessType().trim().equals("*") || view.getBusinessType().equalsIgnoreCase(businessType))
							&& (view.getFunctionType().trim().equals("*") || view.getFunctionType().equalsIgnoreCase(functionType))
							&& (view.getCustomerType().trim().equals("*") || view.getCustomerType().equalsIgnoreCase(customerType))
					
					){
						
						//IVR转入转出时需要获取IVR的NodeId
						if(view.getFunctionType().equals("ConferenceIVR") || view.getFunctionType().equals("TransferIVR")){
							
							String initNodeId = Tools.getData(channel, DataKey.APP_INIT_NODEID);
							
							if(initNodeId != null && !initNodeId.equals("")){
								
								view.setMenuNodeId(initNodeId);
							}
							
						}
						
						// A rule without a node is given the default A00000.
						if(view.getMenuNodeId() == null || view.getMenuNodeId().equals("")){
							
							view.setMenuNodeId("A00000");
							Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Call Rule Successfully (NodeId Is Default). ActionType=" + view.getActionType() + ";MenuNodeId=" + view.getMenuNodeId() + ";SkillNo=" + view.getSkillNo() + ";ReasonCode=" + view.getReasonCode());
						}
						else{
							
							Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Call Rule Successfully. ActionType=" + view.getActionType() + ";MenuNodeId=" + view.getMenuNodeId() + ";SkillNo=" + view.getSkillNo() + ";ReasonCode=" + view.getReasonCode());
							
						}
						
						
						return view;
					}
					
				}
			}
			else{
				
				Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Call Rule Failed(No Record).");
			}
		} 
		catch (Exception e) {
			
			// Any error while loading or reading rules falls back to the default view below.
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Call Rule Error. BusinessType=" + businessType + ";FunctionType=" + functionType + ";CustomerType=" + customerType + "; Msg=" + e.getMessage());
			Logger.exception(e);
		}


		//2：默认信息
		CallRuleView resultView = new CallRuleView();
		resultView.setBusinessType(businessType);
		resultView.setCustomerType(customerType);
		resultView.setFunctionType(functionType);
		resultView.setActionType("Menu");
		resultView.setMenuNodeId("A00000");

		Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Call Rule Successfully (Using Default). ActionType=" + resultView.getActionType() + ";MenuNodeId=" + resultView.getMenuNodeId());

		return resultView;
	}
	
		
	//获取卡信息
	public static void getCustomerInfo(String channel, String cardNo) throws AGErrorException, AGFailedException {

		// An empty card number returns silently and sets nothing.
		if (cardNo == null || cardNo.equals("")) {
			return;
		}

		CardBIN bin = Config.getCardBin(channel, cardNo);
		// A card whose BIN is unknown returns without storing anything, not even APP_CARD_NO.
		if (bin == null) {
			return;
		}

		Tools.setData(channel, DataKey.APP_CARD_NO, cardNo);
		Tools.setData(channel, DataKey.APP_CARD_TYPE, bin.getCardType());
		Tools.setData(channel, DataKey.APP_CARD_GROUP, bin.getGroup());
		Tools.setData(channel, DataKey.APP_CARD_NAME, bin.getName());
		Tools.setData(channel, DataKey.APP_CARD_ENGLISH_NAME,
				bin.getEnglishName());

		//调用征信1
		Policy3004 policy3004 = new Policy3004(channel, cardNo);
		Tools.setData(channel, DataKey.APP_IDCARD_TYPE,policy3004.getIDCardType());
		Tools.setData(channel, DataKey.APP_IDCARD_NO, policy3004.getIDCardNo());
		if (policy3004.isMasterCard()) {
			Tools.setData(channel, DataKey.APP_CARD_MASTER, "1");
		} else {
			Tools.setData(channel, DataKey.APP_CARD_MASTER, "0");
		}
		Tools.setData(channel, DataKey.APP_CARD_VALID_DATE,policy3004.getValidDate());
		// This card block code is provisional; the Policy3070 value below overwrites it.
		Tools.setData(channel, DataKey.APP_BLOCKCODE_CARD, policy3004.getBlockCode());
		Tools.setData(channel, DataKey.APP_USER_NAME, policy3004.getName());
		Tools.setData(channel, DataKey.APP_USER_BIRTHDAY,policy3004.getBirthday());

		//调用征信2
		Policy3002 policy3002 = new Policy3002(channel, cardNo);
		Tools.setData(channel, DataKey.APP_USER_GENDER, policy3002.getGender());
		Tools.setData(channel, DataKey.APP_USER_POSISTION,policy3002.getPosition());
		Tools.setData(channel, DataKey.APP_USER_HOME_PHONENO,policy3002.getHomePhone());
		Tools.setData(channel, DataKey.APP_USER_HOME_PHONENO_AREACODE,policy3002.getHomePhoneArea());
		Tools.setData(channel, DataKey.APP_USER_MOBILE_PHONE,policy3002.getMobilePhone());
		Tools.setData(channel, DataKey.APP_USER_COMPANY,policy3002.getCompany());
		Tools.setData(channel, DataKey.APP_USER_DEPARTMENT,policy3002.getDepartment());

		//调用征信3
		Policy3070 policy3070 = new Policy3070(channel, cardNo);
		Tools.setData(channel, DataKey.APP_BLOCKCODE_CUSTOMER,policy3070.getCustomerBlockCode());
		Tools.setData(channel, DataKey.APP_BLOCKCODE_ACCOUNT,policy3070.getAccountBlockCode());
		Tools.setData(channel, DataKey.APP_BLOCKCODE_ACCOUNT_MANUAL,policy3070.getAccountManualBlockCode());
		// This overwrites the card block code stored from Policy3004, so the order of the two
		// calls decides which value remains.
		Tools.setData(channel, DataKey.APP_BLOCKCODE_CARD,policy3070.getCardBlockCode());
		
		//调用征信4
		Policy3110 policy3110 = new Policy3110(channel, cardNo);
		// Foreign currency stored here is what IVRToCSR exports as Currency.
		Tools.setData(channel, DataKey.APP_CARD_FOREIGN_CURRENCY, policy3110.getForeignCurrency());
		Tools.setData(channel, DataKey.APP_CARD_BRAND, policy3110.getBrand());
		
	}

}
