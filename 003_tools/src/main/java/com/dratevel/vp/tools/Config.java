/*
 * Lookup and logging helpers for call flows, each keyed by a channel string that selects that
 * call's stored data. A lookup fetches an entity service under the "VP" key through
 * Tools.getConfigEntityService, queries it, writes an INFO or ERROR line to the channel log, and
 * returns the entity or a fallback: null, false, an empty string, a literal default or a
 * ConfigManager entry. Several settings come from Conf rows grouped by a ConfType name and told
 * apart by key. Save methods read per-call values with Tools.getData, fill a log entity, and
 * persist it with create. Most record numbers are a yyyyMMddHHmmss timestamp followed by the
 * channel. Some savers call lookups in this class: the card-activation and password loggers map
 * response codes through getTradeErrorCode, and saveTransferLog maps menu history through
 * getIVRNodeMapping.
 */
package com.dratevel.vp.tools;

import com.dratevel.util.ConfigManager;
import com.dratevel.vp.config.AGConfig;
import com.dratevel.vp.config.FaxConfig;
import com.dratevel.vp.config.FaxDocConfig;
import com.dratevel.vp.config.entity.ActiveVoice;
import com.dratevel.vp.config.entity.Application;
import com.dratevel.vp.config.entity.CardActiveLog;
import com.dratevel.vp.config.entity.CardBIN;
import com.dratevel.vp.config.entity.CodeBase;
import com.dratevel.vp.config.entity.CodeType;
import com.dratevel.vp.config.entity.Conf;
import com.dratevel.vp.config.entity.ConfType;
import com.dratevel.vp.config.entity.Consumer;
import com.dratevel.vp.config.entity.FaxLog;
import com.dratevel.vp.config.entity.Gift;
import com.dratevel.vp.config.entity.Holiday;
import com.dratevel.vp.config.entity.IVRCallLog;
import com.dratevel.vp.config.entity.IVROperateLog;
import com.dratevel.vp.config.entity.KeyCustomerInfo;
import com.dratevel.vp.config.entity.PasswordModifyLog;
import com.dratevel.vp.config.entity.PersonalMenu;
import com.dratevel.vp.config.entity.Satisfaction;
import com.dratevel.vp.config.entity.SpecialPhoneNo;
import com.dratevel.vp.config.entity.TradeErrorCode;
import com.dratevel.vp.config.entity.TradeLog;
import com.dratevel.vp.config.entity.TransferLog;
import com.dratevel.vp.config.entity.VoiceMail;
import com.dratevel.vp.config.entity.view.IVRNodeMapView;
import com.dratevel.vp.config.entity.view.SkillView;
import com.dratevel.vp.config.entity.view.TransferRuleView;
import com.dratevel.vp.data.DataKey;
import com.dratevel.vp.entity.service.ActiveVoiceEntityService;
import com.dratevel.vp.entity.service.ApplicationEntityService;
import com.dratevel.vp.entity.service.CardActiveLogEntityService;
import com.dratevel.vp.entity.service.CardBINEntityService;
import com.dratevel.vp.entity.service.CodeBaseEntityService;
import com.dratevel.vp.entity.service.ConfEntityService;
import com.dratevel.vp.entity.service.ConsumerEntityService;
import com.dratevel.vp.entity.service.FaxLogEntityService;
import com.dratevel.vp.entity.service.GiftEntityService;
import com.dratevel.vp.entity.service.HolidayEntityService;
import com.dratevel.vp.entity.service.IVRCallLogEntityService;
import com.dratevel.vp.entity.service.IVROperateLogEntityService;
import com.dratevel.vp.entity.service.KeyCustomerInfoEntityService;
import com.dratevel.vp.entity.service.PasswordModifyLogEntityService;
import com.dratevel.vp.entity.service.PersonalMenuEntityService;
import com.dratevel.vp.entity.service.SatisfactionEntityService;
import com.dratevel.vp.entity.service.SpecialPhoneNoEntityService;
import com.dratevel.vp.entity.service.TradeErrorCodeEntityService;
import com.dratevel.vp.entity.service.TradeLogEntityService;
import com.dratevel.vp.entity.service.TransferLogEntityService;
import com.dratevel.vp.entity.service.VoiceMailEntityService;
import com.dratevel.vp.logserver.LogLevel;
import com.dratevel.vp.logserver.LogType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Every member is static and the class has no fields, so each call goes back to the entity
 * services or ConfigManager and nothing is cached between calls.
 */
public class Config {

	/**
	 * 查询CardBin
	 * @param channel
	 * @param cardNo
	 * @return
	 */
	public static CardBIN getCardBin(String channel, String cardNo){
		// Exceptions from the service lookup and the query are caught and turned into null, so a
		// caller gets the same null for an error as for no match; only the ERROR versus INFO log
		// line tells them apart.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Card BIN. CardNo="+cardNo);
			// The service is fetched again on every call; this class keeps no reference to it.
			CardBINEntityService cbes = Tools.getConfigEntityService("VP", CardBINEntityService.class);
            CardBIN cardbin = cbes.getCardBIN(cardNo);
            // A null from getCardBIN means no BIN row matched the card number; on a match the
            // success line reads the type and name from the returned entity before handing it
            // back.
            if(cardbin!=null){
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Card BIN Successfully. CardNo="+cardNo+";Type="+cardbin.getCardType()+";Name="+cardbin.getName());
            	return cardbin;
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Card BIN Failed. CardNo="+cardNo);
            	return null;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Card BIN Error. CardNo="+cardNo+"; Msg="+e.getMessage());
			return null;
		}
	}
	
	
	/**
	 * 判断是否是黑名单用户
	 * @param channel
	 * @param cardNo
	 * @return
	 */
	public static boolean isBlackUserByCardNo(String channel, String cardNo){
		// Both no match and an error return false, so a failed lookup treats the caller as not on
		// the key customer list.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Black List By CardNo. CardNo="+cardNo);
			KeyCustomerInfoEntityService kes = Tools.getConfigEntityService("VP", KeyCustomerInfoEntityService.class);
			List<KeyCustomerInfo> keyUsers = kes.findByCardNo(cardNo);
            // Any non-empty result counts as a hit; only the first entry is read, and only for the
            // log line, so extra matches do not change the result.
            if((keyUsers!=null)&&(keyUsers.size()>0)){
            	KeyCustomerInfo keyUser = keyUsers.get(0);
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Black List By CardNo Successfully. CardNo="+cardNo+";Name="+keyUser.getName()+";PhoneNo="+keyUser.getPhoneNo());
            	return true;
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Black List By CardNo Failed. CardNo="+cardNo);
            	return false;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Black List By CardNo Error. CardNo="+cardNo+"; Msg="+e.getMessage());
			return false;
		}
	}
	
	
	/**
	 * 判断是否是黑名单用户
	 * @param channel
	 * @param phoneNo
	 * @return
	 */
	public static boolean isBlackUserByPhoneNo(String channel, String phoneNo){
		// Same rule as the card number check, but searched by phone number; an error also yields
		// false.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Black List By PhoneNo. PhoneNo="+phoneNo);
			KeyCustomerInfoEntityService kes = Tools.getConfigEntityService("VP", KeyCustomerInfoEntityService.class);
			List<KeyCustomerInfo> keyUsers = kes.findByPhoneNo(phoneNo);
            // The first match only supplies the name and card number for the log; any non-empty
            // list returns true.
            if((keyUsers!=null)&&(keyUsers.size()>0)){
            	KeyCustomerInfo keyUser = keyUsers.get(0);
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Black List By PhoneNo Successfully. PhoneNo="+phoneNo+";Name="+keyUser.getName()+";CardNo="+keyUser.getCardNo());
            	return true;
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Black List By PhoneNo Failed. PhoneNo="+phoneNo);
            	return false;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Black List By PhoneNo Error. PhoneNo="+phoneNo+"; Msg="+e.getMessage());
			return false;
		}
	}
	
	
	/**
	 * 查询CardBin
	 * @param channel
	 * @param cardType
	 * @return
	 */
	public static CardBIN getCardBinByType(String channel, String cardType){
		// Looks up a BIN row by card type instead of card number; null is returned both for no
		// match and for an error.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Card BIN By Type. Type="+cardType);
			CardBINEntityService cbes = Tools.getConfigEntityService("VP", CardBINEntityService.class);
            CardBIN cardbin = cbes.getCardBINByType(cardType);
            if(cardbin!=null){
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Card BIN By Type Successfully. Type="+cardType+";Name="+cardbin.getName());
            	return cardbin;
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Card BIN By Type Failed. Type="+cardType);
            	return null;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Card BIN By Type Error. Type="+cardType+"; Msg="+e.getMessage());
			return null;
		}
	}

	
	/**
	 * 获取个人专属菜单
	 * @param channel
	 * @param cardNo
	 * @return
	 */
	public static List<PersonalMenu> getPersonalMenu(String channel, String cardNo){
		// Returns the service's list unchanged, so the caller owns whatever list the service
		// built.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Personal Menu. CardNo="+cardNo);
			PersonalMenuEntityService pes = Tools.getConfigEntityService("VP", PersonalMenuEntityService.class);
			List<PersonalMenu> menus = pes.getPersonalMenu(cardNo);
            // An empty list is not null, so it passes as a success with Size=0; only a null from
            // the service leads to a null return.
            if(menus!=null){
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Personal Menu Successfully. CardNo="+cardNo+";Size="+menus.size());
            	return menus;
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Personal Menu. CardNo="+cardNo);
            	return null;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Personal Menu Error. CardNo="+cardNo+"; Msg="+e.getMessage());
			return null;
		}
	}
	
	
	/**
	 * 获取指定礼品代号的礼品信息
	 * @param code
	 * @return
	 */
	public static Gift getGift(String channel, String code){
		// Looks up a gift by its code; the caller receives null for no match and for an error
		// alike.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Gift. Code="+code);
			GiftEntityService ges = Tools.getConfigEntityService("VP", GiftEntityService.class);
			Gift gift = ges.getGiftByCode(code);
            if(gift!=null){
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Gift Successfully. Code="+code+";Name="+gift.getName());
            	return gift;
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Gift Failed. No Match. Code="+code);
            	return null;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Gift Error. Code="+code+"; Msg="+e.getMessage());
			return null;
		}
	}
	
	
	/**
	 * 获取错误说明
	 * @param channel
	 * @param code
	 * @return
	 */
	public static TradeErrorCode getTradeErrorCode(String channel, String code){
		// Also used by saveCardActiveLog and savePasswordModifyLog, which read the return code
		// from the entity found here and fall back when this returns null.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Trade Error Code. Code="+code);
			TradeErrorCodeEntityService tes = Tools.getConfigEntityService("VP", TradeErrorCodeEntityService.class);
			TradeErrorCode errorCode = tes.getTradeErrorCode(code);
            if(errorCode!=null){
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Trade Error Code Successfully. Code="+code+";Description="+errorCode.getDescription()+";BankDescription="+errorCode.getBankDescription());
            	return errorCode;
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Trade Error Code Failed. No Match. Code="+code);
            	return null;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Trade Error Code Error. Code="+code+"; Msg="+e.getMessage());
			// Besides the log line, the error path prints the stack trace to standard error.
			e.printStackTrace();
			return null;
		}
	}
	
	
	/**
	 * 获取订单
	 * @param idCardNo
	 * @return
	 */
	public static List<Application> getApplication(String channel, String idCardNo){
		// Orders are looked up by ID card number; an empty list counts as success and is returned
		// with Count=0.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Application. IdCardNo="+idCardNo);
			ApplicationEntityService ae = Tools.getConfigEntityService("VP", ApplicationEntityService.class);
			List<Application> applications = ae.getApplication(idCardNo);
			if(applications!=null){
				Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Application Successfully. IdCardNo="+idCardNo+";Count="+applications.size());
            	return applications;
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Application Failed. IdCardNo="+idCardNo);
            	return null;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Application Error. IdCardNo="+idCardNo+"; Msg="+e.getMessage());
			return null;
		}
	}
	
	
	/**
	 * 获取假日信息
	 * @param channel
	 * @return
	 */
	public static Holiday getHoliday(String channel){
		// The date is taken once, before the try, so the query and every log line, the error line
		// included, use the same instant.
		Date date = new Date();
		try{
			// The date is logged as eight digits, year then month then day; a new SimpleDateFormat
			// is built for each use, so no formatter is shared between threads.
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Holiday. Date="+new SimpleDateFormat("yyyyMMdd").format(date));
			HolidayEntityService he = Tools.getConfigEntityService("VP", HolidayEntityService.class);
			// A non-null Holiday means today is a holiday; null means it is not, and the caller
			// also gets null when the query fails.
			Holiday holidayInfo = he.getHoliday(date);
            if(holidayInfo!=null){
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Holiday Successfully. Today is Holiday!. Date="+new SimpleDateFormat("yyyyMMdd").format(date)+";Name="+holidayInfo.getName());
            	return holidayInfo;
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Holiday Failed. Today isn't Holiday. Date="+new SimpleDateFormat("yyyyMMdd").format(date));
            	return null;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Holiday Error. Date="+new SimpleDateFormat("yyyyMMdd").format(date)+"; Msg="+e.getMessage());
			return null;
		}
	}

	
	/**
	 * 获取动态语音
	 * @return
	 */
	public static List<ActiveVoice> getActiveVoice(String channel){
		// One instant is taken before the try and passed to the service, so the logged date
		// matches the date queried.
		Date date = new Date();
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Active Voice. Date="+new SimpleDateFormat("yyyyMMdd").format(date));
			ActiveVoiceEntityService ae = Tools.getConfigEntityService("VP", ActiveVoiceEntityService.class);
			List<ActiveVoice> actives = ae.getActiveVoice(date);
            // An empty list passes as a success with Size=0; null is returned only when the
            // service returns null or throws.
            if(actives!=null){
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Active Voice Successfully. Date="+new SimpleDateFormat("yyyyMMdd").format(date)+";Size="+actives.size());
            	return actives;
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Active Voice Failed. Date="+new SimpleDateFormat("yyyyMMdd").format(date));
            	return null;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Active Voice Error. Date="+new SimpleDateFormat("yyyyMMdd").format(date)+"; Msg="+e.getMessage());
			return null;
		}
	}
	

	/**
	 * 获取Skill信息
	 * @param channel
	 * @param skillNo
	 * @return
	 */
	public static SkillView getSkill(String channel, String skillNo){
		// Returns null both for no match and for an error.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Skill. No="+skillNo);
			ConfEntityService ses = Tools.getConfigEntityService("VP", ConfEntityService.class);
	        // Skill rows are Conf rows under the Skill type name with the skill number as key;
	        // only the first match is wrapped in a SkillView, and its name, group id and type id
	        // are read for the log.
	        List<Conf> confs = ses.findByTypeIdAndKey(ConfType.Skill.name(), skillNo);
	        if((confs!=null)&&(confs.size()>0)){
	            SkillView skill = new SkillView(confs.get(0));
	            Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Skill Successfully. No="+skillNo+";Name="+skill.getName()+";GroupId="+skill.getGroupId()+";TypeId="+skill.getTypeId());
	            return skill;
	        }else{
	        	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Skill Failed(Not Match). No="+skillNo);
            	return null;
	        }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Skill Error. No="+skillNo+"; Msg="+e.getMessage());
			return null;
		}
	}
	
	
	/**
	 * 获取传真服务器配置信息
	 * @param channel
	 * @return
	 */
	public static FaxConfig getFaxConfig(String channel){
		// The FaxConfig is built fresh on each call from the database; nothing is kept between
		// calls.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Fax Server Config.");
			ConfEntityService ses = Tools.getConfigEntityService("VP", ConfEntityService.class);
	        // All Fax rows are loaded; the same group also holds the FaxDoc keys read by
	        // getFaxDocConfig and the FaxMaxCount key read by checkFaxNo, and rows with other keys
	        // are ignored.
	        List<Conf> confs = ses.findByTypeId(ConfType.Fax.name());
	        if((confs!=null)&&(confs.size()>0)){
	            FaxConfig config = new FaxConfig();
	            for(Conf conf : confs){
	            	// Keys are compared case-sensitively, and a repeated key is overwritten by the
	            	// later row, so the last row in the returned order wins.
	            	if(conf.getKey().equals("FaxAddr")){
	            		config.setAddr(conf.getValue());
	            	}else if(conf.getKey().equals("FaxPort")){
	            		// A non-numeric port is printed and skipped, leaving the port FaxConfig
	            		// already had, so one bad value does not fail the whole lookup.
	            		try{
	            			config.setPort(Integer.parseInt(conf.getValue()));
	            		}catch(Exception e){e.printStackTrace();}
	            	}else if(conf.getKey().equals("FaxTimeout")){
	            		// Same per-value handling for the timeout: a bad number keeps the prior
	            		// value and the loop goes on.
	            		try{
	            			config.setTimeout(Integer.parseInt(conf.getValue()));
	            		}catch(Exception e){e.printStackTrace();}
	            	}
	            }
            	// Success is reported once any Fax row exists, even if none of the three keys was
            	// present.
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Fax Server Config Successfully. Addr="+config.getAddr()+";Port="+config.getPort());
            	return config;
	        }else{
	        	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Fax Server Config Failed(Not Match).");
            	return null;
	        }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Fax Server Config Error. Msg="+e.getMessage());
			return null;
		}
	}
	
	
	/**
	 * 获取传真文档服务器配置信息
	 * @param channel
	 * @return
	 */
	public static FaxDocConfig getFaxDocConfig(String channel){
		// Reads the same Fax rows as getFaxConfig but keeps only the FaxDoc keys, so both configs
		// can be edited in one group.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Fax Doc Server Config.");
			ConfEntityService ses = Tools.getConfigEntityService("VP", ConfEntityService.class);
	        List<Conf> confs = ses.findByTypeId(ConfType.Fax.name());
	        if((confs!=null)&&(confs.size()>0)){
	            FaxDocConfig config = new FaxDocConfig();
	            for(Conf conf : confs){
	            	// Case-sensitive key match; later rows with the same key overwrite earlier
	            	// ones.
	            	if(conf.getKey().equals("FaxDocAddr")){
	            		config.setAddr(conf.getValue());
	            	}else if(conf.getKey().equals("FaxDocPort")){
	            		// A port that fails to parse is printed and skipped, keeping the port
	            		// FaxDocConfig had before.
	            		try{
	            			config.setPort(Integer.parseInt(conf.getValue()));
	            		}catch(Exception e){e.printStackTrace();}
	            	}else if(conf.getKey().equals("FaxDocUser")){
	            		// The user name and password are copied into the config, but only the
	            		// address and port appear in the success log.
	            		config.setUserName(conf.getValue());
	            	}else if(conf.getKey().equals("FaxDocPassword")){
	            		config.setPassword(conf.getValue());
	            	}else if(conf.getKey().equals("FaxDocPath")){
	            		config.setPath(conf.getValue());
	            	}
	            }
            	// As with the fax server, success needs only one Fax row, not the presence of the
            	// FaxDoc keys.
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Fax Doc Server Config Successfully. Addr="+config.getAddr()+";Port="+config.getPort());
            	return config;
	        }else{
	        	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting Fax Doc Server Config Failed(Not Match).");
            	return null;
	        }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Fax Doc Server Config Error. Msg="+e.getMessage());
			return null;
		}
	}
	
	/**
	 * 判断是否是ae卡用户
	 * @param channel
	 * @param phoneNo
	 * @return
	 */
	public static Consumer getConsumerByOfficePhone(String channel, String phoneNo){
		// Returns the first consumer whose office phone matches; null means no match or an error.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge AE Card (By OfficePhone). No="+phoneNo);
			ConsumerEntityService cata = Tools.getConfigEntityService("VP", ConsumerEntityService.class);
	        List<Consumer> obj = cata.getConsumerByOfficePhone(phoneNo);
	        // Only the first of several matches is used, both for the log and for the result.
	        if((obj!=null)&&(obj.size()>0)){
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge AE Card (By OfficePhone) Successfully. No="+phoneNo+";CardNo="+obj.get(0).getCardNo()+";Desc="+obj.get(0).getCustName());
            	return obj.get(0);
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge AE Card (By OfficePhone) (Not Match). No="+phoneNo);
            	return null;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Judge AE Card (By OfficePhone) Error. No="+phoneNo+"; Msg="+e.getMessage());
			return null;
		}
	}
	
	
	/**
	 * 判断是否是ae卡用户
	 * @param channel
	 * @param phoneNo
	 * @return
	 */
	public static Consumer getConsumerByHomePhone(String channel, String phoneNo){
		// Same first-match rule as the office phone search, applied to the home phone.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge AE Card (By HomePhone). No="+phoneNo);
			ConsumerEntityService cata = Tools.getConfigEntityService("VP", ConsumerEntityService.class);
	        List<Consumer> obj = cata.getConsumerByHomePhone(phoneNo);
	        if((obj!=null)&&(obj.size()>0)){
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge AE Card (By HomePhone) Successfully. No="+phoneNo+";CardNo="+obj.get(0).getCardNo()+";Desc="+obj.get(0).getCustName());
            	return obj.get(0);
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge AE Card (By HomePhone) (Not Match). No="+phoneNo);
            	return null;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Judge AE Card (By HomePhone) Error. No="+phoneNo+"; Msg="+e.getMessage());
			return null;
		}
	}
	
	
	/**
	 * 判断客户类型
	 * @param channel
	 * @param telephone
	 * @return
	 */
	public static Consumer getConsumerByTelephone(String channel, String telephone){
		// Same first-match rule, searched by a general telephone field; any later matches are
		// ignored.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge user Type (By Telephone)"+telephone);
			ConsumerEntityService cata = Tools.getConfigEntityService("VP", ConsumerEntityService.class);
	        List<Consumer> obj = cata.getConsumerByTelephone(telephone);
	        if((obj!=null)&&(obj.size()>0)){
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge user Type (By Telephone) Successfully. No="+telephone+";CardNo="+obj.get(0).getCardNo()+";Desc="+obj.get(0).getCustName());
            	return obj.get(0);
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge user Type (By Telephone) (Not Match). No="+telephone);
            	return null;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Judge user Type (By Telephone) Error. No="+telephone+"; Msg="+e.getMessage());
			return null;
		}
	}
	
	
	/**
	 * 判断特殊电话号码
	 * @param channel
	 * @param phoneNo
	 * @return
	 */
	public static SpecialPhoneNo getSpecialPhoneNo(String channel, String phoneNo){
		// The service returns a single entity, not a list, so there is no first-match choice here.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge ANI(By PhoneNo). No="+phoneNo);
			SpecialPhoneNoEntityService sps = Tools.getConfigEntityService("VP", SpecialPhoneNoEntityService.class);
	        SpecialPhoneNo obj = sps.findByPhoneNo(phoneNo);
	        if(obj!=null){
	        	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge ANI(By PhoneNo) Successfully. No="+phoneNo+";CustomerType="+obj.getCustomerType()+";Desc="+obj.getDesc());
            	return obj;
	        }else{
	        	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge ANI(By PhoneNo) (Not Match). No="+phoneNo);
            	return null;
	        }
		}catch(Exception e){
			// The stack trace is printed before the ERROR line is logged; null is returned as with
			// no match.
			e.printStackTrace();
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Judge ANI(By PhoneNo) Error. No="+phoneNo+"; Msg="+e.getMessage());
			return null;
		}
	}
	
	
	/**
	 * 判断特殊电话号码
	 * @param channel
	 * @param areaCode
	 * @return
	 */
	public static SpecialPhoneNo getSpecialPhoneNoByAreaCode(String channel, String areaCode){
		// Same as the phone number check but keyed by area code, so callers can try the full
		// number first and the area code next.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge ANI(By AreaCode). AreaCode="+areaCode);
			SpecialPhoneNoEntityService sps = Tools.getConfigEntityService("VP", SpecialPhoneNoEntityService.class);
	        SpecialPhoneNo obj = sps.findByAreaCode(areaCode);
	        if(obj!=null){
	        	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge ANI(By AreaCode) Successfully. AreaCode="+areaCode+";CustomerType="+obj.getCustomerType()+";Desc="+obj.getDesc());
            	return obj;
	        }else{
	        	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge ANI(By AreaCode) (Not Match). AreaCode="+areaCode);
            	return null;
	        }
		}catch(Exception e){
			e.printStackTrace();
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Judge ANI(By AreaCode) Error. AreaCode="+areaCode+"; Msg="+e.getMessage());
			return null;
		}
	}
	
	
	/**
	 * 获取转人工原因
	 * @param channel
	 * @param code
	 * @return
	 */
	public static String getToAgentReason(String channel, String code){
		// Returns the reason name, not the CodeBase entity; null means no match or an error.
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting To Agent Reason. Code="+code);
			CodeBaseEntityService cbs = Tools.getConfigEntityService("VP", CodeBaseEntityService.class);
	        // All codes of the ToAgentReason type are loaded and scanned here instead of being
	        // queried by code.
	        List<CodeBase> codeObjs = cbs.findByCodeType(CodeType.ToAgentReason);
	        if((codeObjs!=null)&&(codeObjs.size()>0)){
	        	for(CodeBase codeObj : codeObjs){
		        	// equals is called on the stored code, so a null argument never matches; a row
		        	// with a null code throws, and the catch returns null.
		        	if(codeObj.getCode().equals(code)){
		        		Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting To Agent Reason Successfully. Code="+code+";Name="+codeObj.getName());
		        		// The first matching row wins, e.g. rows ("1","A") then ("3","B") with
		        		// code "3" return "B".
		        		return codeObj.getName();
		        	}
		        }
	        }
        	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting To Agent Reason Failed(Not Match). Code="+code);
        	return null;
	        }catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting To Agent Reason Error. Code="+code+"; Msg="+e.getMessage());
			return null;
		}
	}
	
	
	/**
	 * 从配置中获取RoutePoint
	 * @return
	 */
	public static String getRoutePoint(String channel){
		// Site and transfer type come from the channel's stored data; if either is null or empty
		// the database is skipped and the default route point is returned.
		String site = Tools.getData(channel, DataKey.CFG_SITE);
		if((site==null)||(site.equals(""))){
			Tools.Log(channel, LogLevel.FAILED, LogType.APP, "Getting Site Failed (Empty).");
			return getDefaultRoutePoint();
		}
		// The transfer type is read only after the site passes, so a missing site is the one
		// reported in the log when both are missing.
		String type = Tools.getData(channel, DataKey.APP_TRANSFER_TYPE);
		if((type==null)||(type.equals(""))){
			Tools.Log(channel, LogLevel.FAILED, LogType.APP, "Getting Transfer Type Failed (Empty).");
			return getDefaultRoutePoint();
		}
		
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting RoutePoint. Site="+site+";Type="+type);
			ConfEntityService conf = Tools.getConfigEntityService("VP", ConfEntityService.class);
			
			// With no Transfer rows at all the default route point is used.
			List<Conf> confs = conf.findByTypeId(ConfType.Transfer.name());
			if((confs==null)||(confs.size()==0)){
				Tools.Log(channel, LogLevel.FAILED, LogType.APP, "Getting RoutePoint Failed (No Setting). Type="+type);
				return getDefaultRoutePoint();
			}
			
			// Rules are tried in the order the service returns them, and the first usable match
			// ends the scan.
			for(Conf temp : confs){
				TransferRuleView view = new TransferRuleView(temp);
				// A rule matches when its site is the wildcard "*" or equals the call's site
				// ignoring case, and its type equals the transfer type ignoring case; e.g. rules
				// (*, vip, 1001) then (SH, vip, 2002) for site "sh" and type "VIP" give 1001,
				// because the wildcard rule comes first.
				if((view.getSite().equals("*")||view.getSite().equalsIgnoreCase(site)) && view.getType().equalsIgnoreCase(type)){
					// A matching rule with an empty route point is passed over, so a later rule
					// can still supply one.
					if((view.getRoutePoint()!=null)&&(!view.getRoutePoint().equals(""))){
						Tools.Log(channel, LogLevel.INFO, LogType.APP, "Getting RoutePoint Successfully. Site="+site+";Type="+type+";RoutePoint="+view.getRoutePoint());
						return view.getRoutePoint();
					}
				}
			}
			
			// No rule gave a route point, so the method falls back to the default instead of
			// returning null.
			Tools.Log(channel, LogLevel.FAILED, LogType.APP, "Getting RoutePoint Failed (No Match). Site="+site+";Type="+type);
			return getDefaultRoutePoint();
		}catch(Exception e){
			// An error here, such as a rule whose site or type is null, also falls back to the
			// default route point.
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting RoutePoint Error. Site="+site+";Type="+type+";Msg="+e.getMessage());
			return getDefaultRoutePoint();
		}
	}
	
	
	/**
	 * 根据新的NodeId查找当前语言对应的旧NodeId
	 * @param channel
	 * @param newId
	 * @return
	 */
	public static String getIVRNodeMapping(String channel, String newId){
		// Unlike most lookups here it logs nothing on success or no match; only errors are logged.
		try{
			ConfEntityService cons = Tools.getConfigEntityService("VP", ConfEntityService.class);
			// The call's language is compared with each row's language ignoring case; if the
			// language is missing, no row matches and the result is null.
			String language = Tools.getData(channel, DataKey.APP_LANGUAGE);
			
			// IVRNodeMap rows are keyed by the new node id, so one new id can have a row per
			// language.
			List<Conf> confs = cons.findByTypeIdAndKey(ConfType.IVRNodeMap.name(), newId);
			if((confs==null)||(confs.size()==0)){
				return null;
			}
			
			for(Conf temp : confs){
				IVRNodeMapView view = new IVRNodeMapView(temp);
				// Rows with a null language are skipped, and the first row for the current
				// language gives the old node id.
				if((view.getLanguage()!=null)&&(view.getLanguage().equalsIgnoreCase(language))){
					return view.getOldNodeId();
				}
			}
			return null;
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Getting Old NodeId Error. NewId="+newId+";Msg="+e.getMessage());
			return null;
		}
	}
	
	
	/**
	 * 判断是否是假日
	 * @param channel
	 * @return
	 */
	public static boolean isHoliday(String channel){
		// The date is fixed before the try so the query and all log lines agree.
		Date date = new Date();
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge Holiday. Date="+new SimpleDateFormat("yyyyMMdd").format(date));
			HolidayEntityService hes = Tools.getConfigEntityService("VP", HolidayEntityService.class);
			// The service makes the decision from the Date; this method only logs and passes on
			// its boolean, and an error counts as not a holiday.
			boolean isHoliday = hes.isHoliday(date);   
            if(isHoliday){
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge Holiday Successfully. Today is Holiday!. Date="+new SimpleDateFormat("yyyyMMdd").format(date));
            	return true;
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge Holiday Failed. Today isn't Holiday. Date="+new SimpleDateFormat("yyyyMMdd").format(date));
            	return false;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Judge Holiday Failed. Date="+new SimpleDateFormat("yyyyMMdd").format(date)+"; Msg="+e.getMessage());
			return false;
		}
	}
	
	
	/**
	 * 判断今天是否是日文业务的强制工作日
	 * @return
	 */
	public static boolean isJapaneseWorkday(String channel){
		// The forced-workday check is made by CodeBaseEntityService for the current date; an error
		// returns false, the same as an ordinary day.
		Date date = new Date();
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge Japanese Working Day. Date="+new SimpleDateFormat("yyyyMMdd").format(date));
			CodeBaseEntityService codes = Tools.getConfigEntityService("VP", CodeBaseEntityService.class);
			boolean isWorkday = codes.isJapaneseWorkday(date);   
            if(isWorkday){
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge Japanese Working Day Successfully. Today is Forced Workday!. Date="+new SimpleDateFormat("yyyyMMdd").format(date));
            	return true;
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge Japanese Working Day Failed. Today isn't Forced Workday. Date="+new SimpleDateFormat("yyyyMMdd").format(date));
            	return false;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Judge Japanese Working Day Error. Date="+new SimpleDateFormat("yyyyMMdd").format(date)+"; Msg="+e.getMessage());
			return false;
		}
	}
	
	
	/**
	 * 判断今天是否是销卡业务的强制工作日
	 * @return
	 */
	public static boolean isCancellationWorkday(String channel){
		// Same pattern as the Japanese check but through the cancellation query; false covers both
		// a normal day and a failed check.
		Date date = new Date();
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge Cancellation Working Day. Date="+new SimpleDateFormat("yyyyMMdd").format(date));
			CodeBaseEntityService codes = Tools.getConfigEntityService("VP", CodeBaseEntityService.class);
			boolean isWorkday = codes.isCancellationWorkday(date);   
            if(isWorkday){
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge Cancellation Working Day Successfully. Today is Forced Workday!. Date="+new SimpleDateFormat("yyyyMMdd").format(date));
            	return true;
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge Cancellation Working Day Failed. Today isn't Forced Workday. Date="+new SimpleDateFormat("yyyyMMdd").format(date));
            	return false;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Judge Cancellation Working Day Error. Date="+new SimpleDateFormat("yyyyMMdd").format(date)+"; Msg="+e.getMessage());
			return false;
		}
	}
	
	
	/**
	 * 判断当前是否是工作时间
	 * @param channel
	 * @return
	 */
	public static boolean isWorkTime(String channel){
		// The time is logged as four digits, hours then minutes in 24-hour form, but the service
		// receives the full Date.
		Date date = new Date();
		try{
			Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge Work Time. Date="+new SimpleDateFormat("HHmm").format(date));
			CodeBaseEntityService codes = Tools.getConfigEntityService("VP", CodeBaseEntityService.class);
			// The result is returned as the service gives it; an error returns false, so a failed
			// check counts as outside work time.
			boolean isWorkday = codes.isWorkTime(date);   
            if(isWorkday){
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge Work Time Successfully. Now is Work Time!. Date="+new SimpleDateFormat("HHmm").format(date));
            	return true;
            }else{
            	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Judge Work Time Failed. Now isn't Work Time. Date="+new SimpleDateFormat("HHmm").format(date));
            	return false;
            }
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Judge Work Time Error. Date="+new SimpleDateFormat("HHmm").format(date)+"; Msg="+e.getMessage());
			return false;
		}
	}
	
	
	/**
	 * 获取默认的RoutePoint
	 * @return
	 */
	public static String getDefaultRoutePoint(){
		// Reads the config.default_routepoint entry from the ConfigManager singleton and casts it
		// to String; there is no try here, so a failure in this call reaches the caller, including
		// getRoutePoint's fallback paths.
		return (String)ConfigManager.getInstance().getConfig("config.default_routepoint");
	}
	
	
	/**
	 * 获取传真路径
	 * @param channel
	 * @return
	 */
	public static String getFaxPath(String channel){
		// A Conf row under the Normal type with key FaxPath wins; with no row, or on an error, the
		// config.faxpath entry from ConfigManager is used.
		try{
			ConfEntityService conf = Tools.getConfigEntityService("VP", ConfEntityService.class);
			List<Conf> confs = conf.findByTypeIdAndKey(ConfType.Normal.name(), "FaxPath");
			if((confs==null)||(confs.size()==0)){
				Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get Fax Path Failed (No Match).");
				return (String)ConfigManager.getInstance().getConfig("config.faxpath");
			}
			
			// With several rows for the key the first returned is used, and its value is returned
			// even if empty.
			return confs.get(0).getValue();
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get Fax Path Error. Using Default. Msg="+e.getMessage());
			return (String)ConfigManager.getInstance().getConfig("config.faxpath");
		}
	}
	
	
	/**
	 * 获取语音路径
	 * @param channel
	 * @return
	 */
	public static String getVoicePath(String channel){
		// Same lookup as the fax path, with key VoicePath and the config.voice_path entry as
		// fallback.
		try{
			ConfEntityService conf = Tools.getConfigEntityService("VP", ConfEntityService.class);
			List<Conf> confs = conf.findByTypeIdAndKey(ConfType.Normal.name(), "VoicePath");
			if((confs==null)||(confs.size()==0)){
				Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get Voice Path Failed (No Match).");
				return (String)ConfigManager.getInstance().getConfig("config.voice_path");
			}
			
			// The first row's value is returned without a check for empty text.
			return confs.get(0).getValue();
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get Voice Path Error. Using Default. Msg="+e.getMessage());
			return (String)ConfigManager.getInstance().getConfig("config.voice_path");
		}
	}
	
	
	/**
	 * 获取CTIConnector厂商
	 * @param channel
	 * @return
	 */
	public static String getConnectorVendor(String channel){
		// The vendor comes from the Connector type row with key Vendor; without it, or on error, a
		// fixed vendor name in the code is returned.
		try{
			ConfEntityService conf = Tools.getConfigEntityService("VP", ConfEntityService.class);
			List<Conf> confs = conf.findByTypeIdAndKey(ConfType.Connector.name(), "Vendor");
			if((confs==null)||(confs.size()==0)){
				Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get Connector Vendor Failed (No Match).");
				return "Acmetel";
			}
			
			return confs.get(0).getValue();
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get Connector Vendor Error. Using Default. Msg="+e.getMessage());
			return "Acmetel";
		}
	}
	
	
	/**
	 * 获取ENV Type
	 * @param channel
	 * @return
	 */
	public static String getENVType(String channel){
		// Reads the ENVType key under the Normal type; the literal "PAT" is returned when the row
		// is missing or the query fails.
		try{
			ConfEntityService conf = Tools.getConfigEntityService("VP", ConfEntityService.class);
			List<Conf> confs = conf.findByTypeIdAndKey(ConfType.Normal.name(), "ENVType");
			if((confs==null)||(confs.size()==0)){
				Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get ENV Type Failed (No Match).");
				return "PAT";
			}
			
			return confs.get(0).getValue();
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get ENV Type Error. Using Default. Msg="+e.getMessage());
			return "PAT";
		}
	}
	
	
	/**
	 * 获取TTS接口类型
	 * @param channel
	 * @return
	 */
	public static String getTTSInterface(String channel){
		// Reads TTSInterface under the TTS type, returning the literal "MRCP" when missing or on
		// error.
		try{
			ConfEntityService conf = Tools.getConfigEntityService("VP", ConfEntityService.class);
			List<Conf> confs = conf.findByTypeIdAndKey(ConfType.TTS.name(), "TTSInterface");
			if((confs==null)||(confs.size()==0)){
				Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get TTS Interface Failed (No Match).");
				return "MRCP";
			}
			
			return confs.get(0).getValue();
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get TTS Interface Error. Using Default. Msg="+e.getMessage());
			return "MRCP";
		}
	}
	
	
	/**
	 * 获取AG配置
	 * @param channel
	 * @return
	 */
	public static AGConfig getAGConfig(String channel){
		// Builds the AG settings from AG rows, or returns Tools.getAGConfig() when the rows are
		// too few or the query fails.
		try{
			ConfEntityService conf = Tools.getConfigEntityService("VP", ConfEntityService.class);
			List<Conf> confs = conf.findByTypeId(ConfType.AG.name());
			// At least two AG rows are needed; with none or one, the database is not used and
			// Tools.getAGConfig() supplies the config.
			if((confs==null)||(confs.size()<=1)){
				Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get AG Config Failed (No Match).");
				return Tools.getAGConfig();
			}
			AGConfig cfg = new AGConfig();
			for(Conf c : confs){
				// Unlike the fax methods, keys here are compared ignoring case; a repeated key is
				// overwritten by the later row.
				if(c.getKey().equalsIgnoreCase("AGWebServiceURL")){
					cfg.setUrl(c.getValue());
				}else if(c.getKey().equalsIgnoreCase("AGTimeout")){
					try{
						// A timeout that does not parse as an integer becomes 5000 instead of
						// leaving the field unset.
						cfg.setTimeout(Integer.valueOf(c.getValue()));
					}catch(Exception e){
						cfg.setTimeout(5000);
					}
				}
			}
			// The config is returned even if neither key was found; unset fields keep whatever
			// AGConfig starts with.
			return cfg;
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get AG Config Error. Using Default. Msg="+e.getMessage());
			return Tools.getAGConfig();
		}
	}
	
	
	/**
	 * 获取TTS Webserice URL
	 * @param channel
	 * @return
	 */
	public static String getTTSWebServiceURL(String channel){
		// Returns the TTS web service URL from the TTS rows, or an empty string when missing or on
		// error, so callers must check for empty text.
		try{
			ConfEntityService conf = Tools.getConfigEntityService("VP", ConfEntityService.class);
			List<Conf> confs = conf.findByTypeIdAndKey(ConfType.TTS.name(), "TTSWebServiceURL");
			if((confs==null)||(confs.size()==0)){
				Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get TTS Interface Failed (No Match).");
				return "";
			}
			
			return confs.get(0).getValue();
		}catch(Exception e){
			Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Get TTS Interface Error. Using Default. Msg="+e.getMessage());
			return "";
		}
	}
	
	
	/**
	 * 保存满意度
	 * @param channel
	 * @param result
	 */
	public static void saveSatisfaction(String channel, String result){
		// Errors are only logged, never rethrown, so a caller cannot tell whether the record was
		// saved.
		try{
    		Tools.Log(channel, LogLevel.INFO, LogType.APP, "Begin Save Satisfaction. Result="+result);
        	// The record number is the current time as yyyyMMddHHmmss followed by the channel,
        	// e.g. 10:30:05 on channel "12" gives the date digits, then "103005", then "12"; two
        	// saves on one channel in the same second get the same number.
        	String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+channel;
        	String cardNo = Tools.getData(channel, DataKey.APP_CARD_NO);
        	String ani = Tools.getData(channel, DataKey.APP_ANI);
        	String callId = Tools.getData(channel, DataKey.APP_CALLID);
        	String agentNo = Tools.getData(channel, DataKey.APP_AGENT_NO);
        	// The call log id comes from the CTI data for the channel, not from the app data read
        	// above it.
        	String callLogId = Tools.getCTIData(channel, "CALL_LOG_ID");
        	
        	Satisfaction sati = new Satisfaction();
        	sati.setNo(no);
        	sati.setAgentNo(agentNo);
        	sati.setAni(ani);
        	sati.setCallId(callId);
        	sati.setCardNo(cardNo);
        	// The phone type is always "0" here, as in the other call records in this class.
        	sati.setPhoneType("0");
        	// The same app call id is stored both as the call id and as the CTI call id.
        	sati.setCtiCallId(callId);
        	sati.setCallLogId(callLogId);
        	sati.setResult(result);
        	
        	SatisfactionEntityService ses = Tools.getConfigEntityService("VP", SatisfactionEntityService.class);
        	ses.create(sati);
           	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Save Satisfaction Successfully. CardNo="+cardNo+";No="+no+";AgentNo="+agentNo+";Result="+result+";ANI="+ani+";CallId="+callId);
    	}catch(Exception e){
    		Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Save Satisfaction Error. Result="+result+"; Msg="+e.getMessage());
    	}
	}
	
	
	
	/**
	 * 保存语音留言
	 * @param channel
	 * @param type
	 * @param phoneNo
	 */
	public static void saveVoiceMail(String channel, String type, String phoneNo){
		// Failures are logged and swallowed; the voice mail row is built only from the channel's
		// stored data plus fixed flags.
		try{
    		Tools.Log(channel, LogLevel.INFO, LogType.APP, "Begin Save VoiceMail. Type="+type+";PhoneNo="+phoneNo);
        	// The number uses the yyyyMMddHHmmss plus channel scheme, so a second save on the same
        	// channel within one second repeats it.
        	String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+channel;
        	String cardNo = Tools.getData(channel, DataKey.APP_CARD_NO);
        	String ani = Tools.getData(channel, DataKey.APP_ANI);
        	String callId = Tools.getData(channel, DataKey.APP_CALLID);
        	String agentNo = Tools.getData(channel, DataKey.APP_AGENT_NO);
        	
        	VoiceMail voiceMail = new VoiceMail();
        	voiceMail.setNo(no);
        	// Both flags start at "0" for a new message.
        	voiceMail.setFlag("0");
        	voiceMail.setAni(ani);
        	voiceMail.setCallId(callId);
        	voiceMail.setCardNo(cardNo);
        	voiceMail.setOperFlag("0");
        	// The record time comes from a second new Date, so it can differ from the time in the
        	// number by a second when the clock ticks between the two.
        	voiceMail.setRecTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        	
        	VoiceMailEntityService ves = Tools.getConfigEntityService("VP", VoiceMailEntityService.class);
        	ves.create(voiceMail);
           	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Save VoiceMail Successfully. Type="+type+";PhoneNo="+phoneNo+";AgentNo="+agentNo+";ANI="+ani+";CallId="+callId);
    	}catch(Exception e){
    		Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Save VoiceMail Error. Type="+type+"PhoneNo="+phoneNo+"; Msg="+e.getMessage());
    	}
	}
	
	
	/**
	 * 保存是否转人工
	 * @param channel
	 * @return
	 */
	public static String saveIVRCallLog(String channel){
		// Returns the record number, or an empty string on failure, so the caller can link other
		// records to this call.
		try{
    		Tools.Log(channel, LogLevel.INFO, LogType.APP, "Begin Save Call Log.");
        	// The stored start time is expected in yyyyMMddHHmmss form; when present it is both
        	// parsed into the begin time and prefixed to the channel for the number, so repeated
        	// saves for one call give the same number.
        	String beginTimeStr = Tools.getData(channel, DataKey.APP_STARTTIME);
        	String no = beginTimeStr+channel;
        	Date beginTime = new Date();
        	if((beginTimeStr!=null)&&(!beginTimeStr.equals(""))){
        		// A start time that does not match the pattern makes parse throw; the catch then
        		// logs and returns an empty string without saving.
        		beginTime = new SimpleDateFormat("yyyyMMddHHmmss").parse(beginTimeStr);
        	}else{
        		// With no start time, both the begin time and the number use the current time.
        		no = new SimpleDateFormat("yyyyMMddHHmmss").format(beginTime)+channel;
        	}
        	String cardNo = Tools.getData(channel, DataKey.APP_CARD_NO);
        	String ani = Tools.getData(channel, DataKey.APP_ANI);
        	String callId = Tools.getData(channel, DataKey.APP_CALLID);
        	
        	IVRCallLog log = new IVRCallLog();
        	log.setNo(no);
        	log.setAni(ani);
        	log.setCallId(callId);
        	log.setCardNo(cardNo);
        	log.setPhoneType("0");
        	// The record is always marked as transferred to an agent ("1").
        	log.setIsToAgent("1");
        	log.setBeginTime(beginTime);
        	// The end time is the moment of saving, so this method should run when the call ends.
        	log.setEndTime(new Date());
        	
        	IVRCallLogEntityService logs = Tools.getConfigEntityService("VP", IVRCallLogEntityService.class);
        	logs.create(log);
           	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Save Call Log Successfully. CardNo="+cardNo+";No="+no+";No="+no+";BeginTime="+beginTimeStr+";ANI="+ani+";CallId="+callId);
           	return no;
    	}catch(Exception e){
    		Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Save Call Log Error. Msg="+e.getMessage());
    		return "";
    	}
	}
	
	
	/**
	 * 保存IVR操作记录
	 * @param channel
	 * @param order
	 * @param callNo
	 * @param menuId
	 * @param endType
	 * @param lastMenuId
	 */
	public static void saveIVROperateLog(String channel, int order, String callNo, String menuId, String endType, String lastMenuId){
		// Nothing is logged on success; a failure is logged and swallowed, so one lost entry does
		// not stop the call flow.
		try{
    		Tools.Log(channel, LogLevel.INFO, LogType.APP, "Begin Save Operate Log.");
        	String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+channel;
        	String cardNo = Tools.getData(channel, DataKey.APP_CARD_NO);
        	String cardType = Tools.getData(channel, DataKey.APP_CARD_TYPE);
        	// The language is read as an int from the channel data and stored minus one, e.g. 1
        	// becomes "0" and 2 becomes "1".
        	int language = Tools.getIntData(channel, DataKey.APP_LANGUAGE);
        	String ani = Tools.getData(channel, DataKey.APP_ANI);
        	String callId = Tools.getData(channel, DataKey.APP_CALLID);
        	
        	IVROperateLog log = new IVROperateLog();
        	log.setNo(no);
        	// The sequence number is the caller's order value, which keeps the operations of one
        	// call in sequence.
        	log.setSeqNo(order);
        	log.setAni(ani);
        	log.setCallId(callId);
        	log.setCallNo(callNo);
        	log.setCardNo(cardNo);
        	log.setCardType(cardType);
        	log.setMenuId(menuId);
        	// The end type argument is stored in the tel move field.
        	log.setTelMove(endType);
        	log.setPhoneType("0");
        	log.setLanguage((language-1)+"");
        	log.setChannelFlag("0");
        	log.setLastMenuId(lastMenuId);
        	
        	IVROperateLogEntityService logs = Tools.getConfigEntityService("VP", IVROperateLogEntityService.class);
        	logs.create(log);
    	}catch(Exception e){
    		Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Save Operate Log Error. Msg="+e.getMessage());
    	}
	}
	
	
	/**
	 * 保存流水记录
	 * @param channel
	 * @param no
	 * @param tradeCode
	 * @param respCode
	 * @param respMsg
	 * @return
	 */
	public static String saveTradeLog(String channel, String no, String tradeCode, String respCode, String respMsg){
		// Uses the number supplied by the caller and returns it on success, or an empty string on
		// failure, so the caller can tell whether the row was written.
		try{
        	String cardNo = Tools.getData(channel, DataKey.APP_CARD_NO);
        	String ani = Tools.getData(channel, DataKey.APP_ANI);
        	String callId = Tools.getData(channel, DataKey.APP_CALLID);
        	TradeLog log = new TradeLog();
        	log.setNo(no);
        	log.setAni(ani);
        	log.setCallId(callId);
        	log.setCardNo(cardNo);
        	log.setPhoneType("0");
        	// The channel code is fixed to "I", and the in/out, send id and old response code
        	// fields are left empty.
        	log.setChannelCode("I");
        	log.setInOut("");
        	log.setSendId("");
        	log.setTradeCode(tradeCode);
        	log.setOldRespCode("");
        	log.setRespCode(respCode);
        	log.setRespMsg(respMsg);
        	
        	TradeLogEntityService logs = Tools.getConfigEntityService("VP", TradeLogEntityService.class);
        	logs.create(log);
    		return no;
    	}catch(Exception e){
    		Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Save Trade Log Error. Msg="+e.getMessage());
    		return "";
    	}
	}
	
	
	/**
	 * 保存卡激活日志
	 * @param channel
	 * @param no
	 * @param cardNoTrue
	 * @param respCode
	 */
	public static String saveCardActiveLog(String channel, String no, String cardNoTrue, String respCode){
		// Returns the caller's number when the row is saved, or an empty string on any failure.
		try{
        	String ani = Tools.getData(channel, DataKey.APP_ANI);
        	//获取返回码
        	String oldRespCode = "";
        	// respCode must not be null, or equals throws and the method returns an empty string
        	// without saving; "000000" is stored as "0000".
        	if(respCode.equals("000000")){
        		oldRespCode = "0000";
        	}else{
        		// Other codes are mapped through the trade error table to its return code; with no
        		// row, or if that lookup fails, "9999" is stored.
        		TradeErrorCode tradeErrorCode = Config.getTradeErrorCode(channel, respCode);
        		if(tradeErrorCode!=null){
        			oldRespCode = tradeErrorCode.getRetCode();
        		}else{
        			oldRespCode = "9999";
        		}
        	}
        	//获取证件号码
        	String idCardNo = Tools.getData(channel, DataKey.APP_IDCARD_NO);
        	// When the usual ID card key is empty, the value stored under "APP_IDCARD_NO_ACTIVE"
        	// is used, and if that is missing too an empty string is stored.
        	if((idCardNo==null)||(idCardNo.equals(""))){
        		idCardNo = Tools.getData(channel, "APP_IDCARD_NO_ACTIVE");
        		if(idCardNo==null) idCardNo = "";
        	}
        	
        	CardActiveLog log = new CardActiveLog();
        	log.setNo(no);
        	log.setAni(ani);
        	log.setCardNo(cardNoTrue);
        	log.setIdCardNo(idCardNo);
        	// The trade code is a fixed value for every card activation record.
        	log.setTradeCode("204088");
        	log.setRespCode(oldRespCode);
        	log.setFlag("1");
        	//根据业务类型和最后访问的菜单设置线路渠道
        	String lineChannel = "1";
        	String businessType = Tools.getData(channel, DataKey.APP_BUSINESS_TYPE);
        	if(businessType!=null){
        		// Platinum or VIP business sets the line channel to "2"; a missing business type
        		// keeps the default "1".
        		if((businessType.equals("Platinum"))||businessType.equals("VIP")){
        			lineChannel = "2";
        		}
        		// For Normal business the last entry of the menu history decides: one of the four
        		// listed prefixes gives "1", any other menu gives "0", e.g. "IVR_MENUCFG_210000_5"
        		// gives "1" and "IVR_MENUCFG_300000" gives "0"; with no history the default "1"
        		// stays.
        		if(businessType.equals("Normal")){
        			Object obj = Tools.getObjectData(channel, "APP_MENU_HIS");
                    if(obj!=null){
                        // The history object is cast without a check; entries that are not strings
                        // throw when read, and the outer catch returns an empty string.
                        List<String> menuHis = (List<String>)obj;
                        String menuId = "";
                        if(menuHis!=null&&menuHis.size()>0){
                            menuId = menuHis.get(menuHis.size()-1);
                            if(menuId.startsWith("IVR_MENUCFG_200000")
                            		||menuId.startsWith("IVR_MENUCFG_210000")
                            		||menuId.startsWith("IVR_MENUCFG_W000000")
                            		||menuId.startsWith("IVR_MENUCFG_W700000")){
                            	lineChannel = "1";
                            }else{
                            	lineChannel = "0";
                            }
                        }
                    }
        		}
        	}
        	log.setChannel(lineChannel);
        	//设置主附卡标识
        	String isMasterCard = Tools.getData(channel, DataKey.APP_CARD_MASTER);
        	// Only the master card values "1" and "2" are copied; anything else, null included, is
        	// stored as an empty string.
        	if((isMasterCard!=null)&&(isMasterCard.equals("1"))){
        		log.setCardFlag("1");
        	}else if((isMasterCard!=null)&&(isMasterCard.equals("2"))){
        		log.setCardFlag("2");
        	}else{
        		log.setCardFlag("");
        	}
        	int language = Tools.getIntData(channel, DataKey.APP_LANGUAGE);
        	// The language is stored minus one, as in the other log savers.
        	log.setLanguage((language-1)+"");
        	
        	CardActiveLogEntityService logs = Tools.getConfigEntityService("VP", CardActiveLogEntityService.class);
        	logs.create(log);
    		return no;
    	}catch(Exception e){
    		Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Save Card Active Log Error. Msg="+e.getMessage());
    		return "";
    	}
	}
	
	
	
	/**
	 * Saves a password change record under the caller's number and returns that number, or an
	 * empty string on failure; the flag comes from the trade code and the response code is mapped
	 * the same way as in saveCardActiveLog.
	 */
	public static String savePasswordModifyLog(String channel, String no, String tradeCode, String respCode){
		try{
        	//获取证件号码
        	String idCardNo = Tools.getData(channel, DataKey.APP_IDCARD_NO);
        	// A missing ID card number is stored as an empty string, while the card number is
        	// stored as read, null included.
        	if(idCardNo==null) idCardNo = "";
        	String cardNo = Tools.getData(channel, DataKey.APP_CARD_NO);
        	String flag = "";
        	// Trade code "4006" gives flag "1"; any other value, null included, gives "2".
        	if((tradeCode!=null)&&(tradeCode.equals("4006"))){
        		flag = "1";
        	}else{
        		flag = "2";
        	}
        	//获取返回码
        	String oldRespCode = "";
        	// A null respCode throws here, and the catch returns an empty string; "000000" maps to
        	// "0000", a known code to its return code, and anything else to "9999".
        	if(respCode.equals("000000")){
        		oldRespCode = "0000";
        	}else{
        		TradeErrorCode tradeErrorCode = Config.getTradeErrorCode(channel, respCode);
        		if(tradeErrorCode!=null){
        			oldRespCode = tradeErrorCode.getRetCode();
        		}else{
        			oldRespCode = "9999";
        		}
        	}
        	
        	PasswordModifyLog log = new PasswordModifyLog();
        	log.setNo(no);
        	log.setCardNo(cardNo);
        	log.setIdCardNo(idCardNo);
        	log.setRespCode(oldRespCode);
        	log.setFlag(flag);
        	
        	PasswordModifyLogEntityService pe = Tools.getConfigEntityService("VP", PasswordModifyLogEntityService.class);
        	pe.create(log);
    		return no;
    	}catch(Exception e){
    		Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Save Password Modify Log Error. Msg="+e.getMessage());
    		return "";
    	}
	}
	
	
	/**
	 * 保存转接日志
	 * @param channel
	 * @param type
	 */
	public static void saveTransferLog(String channel, String type){
		// Builds the transfer record from the channel data and the node where the caller left the
		// menu; failures are logged and swallowed.
		try{
    		Tools.Log(channel, LogLevel.INFO, LogType.APP, "Begin Save Transfer Log.");
        	// The number uses the yyyyMMddHHmmss plus channel scheme and is also reused as the
        	// call number.
        	String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+channel;
        	String cardNo = Tools.getData(channel, DataKey.APP_CARD_NO);
        	String cardType = Tools.getData(channel, DataKey.APP_CARD_TYPE);
        	String ani = Tools.getData(channel, DataKey.APP_ANI);
        	String callId = Tools.getData(channel, DataKey.APP_CALLID);
        	String custName = Tools.getData(channel, DataKey.APP_USER_NAME);
        	String nodeId = "0";
        	// A null type throws here, and the catch logs the error without saving.
        	if(type.equals("1")){
        		Object obj = Tools.getObjectData(channel, "APP_MENU_HIS");
                if(obj!=null){
                    List<String> menuHis = (List<String>)obj;
                    String oldMenuId = null;
                    // For type "1" the menu history is walked from newest to oldest and each id is
                    // mapped to an old node id for the current language; the first mapped id wins,
                    // e.g. history A, B, C with only B mapped to "17" gives "17", and with nothing
                    // mapped the node stays "0".
                    for(int i=menuHis.size()-1;i>=0;i--){
                        oldMenuId = getIVRNodeMapping(channel, menuHis.get(i));
                        if(oldMenuId!=null){
                        	nodeId = oldMenuId;
                        	break;
                        }
                    }
                }
        	}else{
        		// Other types take the node from the TreeNode CTI value, and an empty or missing
        		// value becomes "0".
        		nodeId = Tools.getCTIData(channel, "TreeNode");
        		if((nodeId==null)||(nodeId.equals(""))){
        			nodeId = "0";
        		}
        	}
        	
        	int language = Tools.getIntData(channel, DataKey.APP_LANGUAGE);
        	
        	TransferLog log = new TransferLog();
        	log.setNo(no);
        	log.setAni(ani);
        	log.setCallId(callId);
        	log.setCardNo(cardNo);
        	log.setPhoneType("0");
        	log.setCallNo(no);
        	log.setCardType(cardType);
        	// The customer id and type are left empty; only the name comes from the channel data.
        	log.setCustId("");
        	log.setCustName(custName);
        	log.setCustType("");
        	// The language is stored minus one, matching the other log savers.
        	log.setLanguage((language-1)+"");
        	log.setNodeId(nodeId);
        	log.setTransferType(type);
        	
        	TransferLogEntityService logs = Tools.getConfigEntityService("VP", TransferLogEntityService.class);
        	logs.create(log);
           	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Save Transfer Log Successfully. CardNo="+cardNo+";No="+no+";ANI="+ani+";CallId="+callId);
    	}catch(Exception e){
    		Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Save Transfer Log Error. Msg="+e.getMessage());
    	}
	}
	
	
	/**
	 * 保存传真日志
	 * @param channel
	 * @param faxNo
	 * @param faxFileName
	 */
	public static void saveFaxLog(String channel, String faxNo, String faxFileName){
		// Each saved row counts toward the daily limit checked by checkFaxNo for the same fax
		// number.
		try{
    		Tools.Log(channel, LogLevel.INFO, LogType.APP, "Begin Save Fax Log. FaxNo="+faxNo);
        	// The number follows the timestamp plus channel scheme, so two faxes saved on one
        	// channel in the same second share it.
        	String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+channel;
        	String cardNo = Tools.getData(channel, DataKey.APP_CARD_NO);
        	String ani = Tools.getData(channel, DataKey.APP_ANI);
        	String callId = Tools.getData(channel, DataKey.APP_CALLID);
        	
        	FaxLog log = new FaxLog();
        	log.setNo(no);
        	log.setAni(ani);
        	log.setCallId(callId);
        	log.setCardNo(cardNo);
        	log.setPhoneType("0");
        	log.setFaxFileName(faxFileName);
        	log.setFaxNo(faxNo);
        	
        	FaxLogEntityService logs = Tools.getConfigEntityService("VP", FaxLogEntityService.class);
        	logs.create(log);
           	Tools.Log(channel, LogLevel.INFO, LogType.APP, "Save Fax Log Successfully. CardNo="+cardNo+";No="+no+";FaxNo="+faxNo+";FaxFileName="+faxFileName+";ANI="+ani+";CallId="+callId);
    	}catch(Exception e){
    		Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Save Fax Log Error. Msg="+e.getMessage());
    	}
	}
	
	
	/**
	 * 核对传真号码发送次数
	 * @param channel
	 * @param faxNo
	 * @return
	 */
	public static boolean checkFaxNo(String channel, String faxNo){
		// Returns true when another fax may be sent to this number, and false once today's count
		// reaches the limit.
		try{
    		Tools.Log(channel, LogLevel.INFO, LogType.APP, "Begin Check FaxNo. FaxNo="+faxNo);
        	FaxLogEntityService logs = Tools.getConfigEntityService("VP", FaxLogEntityService.class);
        	// The service returns the fax logs for this number and the current date; null is
        	// treated as no earlier sends.
        	List<FaxLog> logInfos = logs.getFaxLog(faxNo, new Date());
        	if(logInfos==null){
        		Tools.Log(channel, LogLevel.INFO, LogType.APP, "Check FaxNo Successfully. FaxNo="+faxNo+";Times=0");
        		return true;
        	}
        	// The limit defaults to 10 and is replaced by a FaxMaxCount row under the Fax type; a
        	// value that does not parse keeps 10 without logging.
        	int maxCount = 10;
        	ConfEntityService conf = Tools.getConfigEntityService("VP", ConfEntityService.class);
			List<Conf> confs = conf.findByTypeIdAndKey(ConfType.Fax.name(), "FaxMaxCount");
			if((confs!=null)&&(confs.size()>0)){
				try{
					maxCount = Integer.parseInt(confs.get(0).getValue());
				}catch(Exception e){}
			}
        	// A send is allowed while the count is below the limit, e.g. with a limit of 10, nine
        	// earlier sends pass and ten are refused.
        	if(logInfos.size()<maxCount){
        		Tools.Log(channel, LogLevel.INFO, LogType.APP, "Check FaxNo Successfully. FaxNo="+faxNo+";Times="+logInfos.size()+";Max="+maxCount);
        		return true;
        	}else{
        		Tools.Log(channel, LogLevel.INFO, LogType.APP, "Check FaxNo Failed. FaxNo="+faxNo+";Times="+logInfos.size()+";Max="+maxCount);
        		return false;
        	}
    	}catch(Exception e){
    		Tools.Log(channel, LogLevel.ERROR, LogType.APP, "Check FaxNo Error. Msg="+e.getMessage());
    		// On an error the check answers true, so a failed query lets the fax go ahead.
    		return true;
    	}
	}
}
