/*
 * Builds a card statement as an XML document and faxes it. doFax fetches statement data through
 * policy objects, writes the XML to a timestamped local file, uploads that file by FTP, then sends
 * a text command over TCP naming the template, file and fax number. The steps must run in that
 * order because the command refers to the file by the name the upload placed on the server. A
 * failed step stops the chain with false, while a missing statement raises AGFailedException.
 * Per-channel settings come from Config, failures are logged through Tools.Log, and all members
 * are static with no shared state.
 */
package com.dratevel.vp.business;

import com.dratevel.util.Logger;
import com.dratevel.vp.ag.AGErrorException;
import com.dratevel.vp.ag.AGFailedException;
import com.dratevel.vp.common.FTPClient;
import com.dratevel.vp.common.TCPSender;
import com.dratevel.vp.config.FaxConfig;
import com.dratevel.vp.config.FaxDocConfig;
import com.dratevel.vp.data.DataKey;
import com.dratevel.vp.logserver.LogLevel;
import com.dratevel.vp.logserver.LogType;
import com.dratevel.vp.policy.CurrencyOption;
import com.dratevel.vp.policy.Policy3003;
import com.dratevel.vp.policy.Policy3005;
import com.dratevel.vp.policy.Policy3006;
import com.dratevel.vp.policy.Policy3059;
import com.dratevel.vp.tools.Config;
import com.dratevel.vp.tools.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 业务流程：传真版对账单
 */

public class Fax {
	
	/**
	 * Runs the build, save and upload steps for a fixed channel, card and month but never sends
	 * the fax command; it prints the masked card number, the path forms of a File and the
	 * generated XML, and prints the code of an AGFailedException before its trace.
	 */
	public static void main(String[] args) {
		
		System.out.println("CardNo=" + maskCardNo("12345678901234567"));
		
		File f = new File("C:\\IVR\\LOG\\2013-06-03\\AVP-Server1\\IVRLog-1111.txt");
		
		System.out.println(f.getName());
		System.out.println(f.getPath());
		System.out.println(f.getAbsolutePath());
		
		try {
			String strXml = getData("1111", "5502162000000398", "3909");
			
			System.out.println(strXml);
			
			File file = saveFile("1111", strXml);
			
			System.out.println(file.getName());
			
			sendFaxDoc("1111", file);
		} catch (AGErrorException e) {
			e.printStackTrace();
		} catch (AGFailedException e) {
			System.out.println(e.getCode());
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 传真账单
	 */
	public static boolean doFax(String channel, 
			String cardNo, 
			String billYYMM, 
			String faxNo,
			String template) throws AGErrorException, AGFailedException{
		
		// The card number is masked before logging; template and fax number are logged unchanged.
		Tools.Log(channel, LogLevel.DEBUG, LogType.FAX, "Do Fax Begin. CardNo=" + maskCardNo(cardNo) + ";YYMM=" + billYYMM + ";Template="+template+";FaxNo="+faxNo);
		
		//第1步：获取账单渲染文件
		String strXml = getData(channel, cardNo, billYYMM);
		
		// getData returns null when neither currency has a statement, or when the transaction
		// detail query reports one of the no-statement codes. This throws AGFailedException with
		// code 999999 instead of returning false, so a caller can tell "no bill" from a delivery
		// failure.
		if(strXml == null){
			Tools.Log(channel, LogLevel.DEBUG, LogType.FAX, "No Record. CardNo=" + maskCardNo(cardNo) + ";YYMM=" + billYYMM);
			//当期无账单
			throw new AGFailedException("999999", "当期无账单");
		}
		
		//第2步：保存业务数据文件
		File faxFile = saveFile(channel, strXml);
		// saveFile returns null when the fax path is unset, the file cannot be created, the file
		// is not writable or the write throws.
		if(faxFile == null){
			Tools.Log(channel, LogLevel.ERROR, LogType.FAX, "Create Fax Doc File Failed. CardNo=" + maskCardNo(cardNo) + ";YYMM=" + billYYMM);
			return false;
		}
		
		//第3步：发送业务数据文件
		if(!sendFaxDoc(channel, faxFile)){
			Tools.Log(channel, LogLevel.ERROR, LogType.FAX, "Send Fax Doc File Failed. File=" + faxFile.getAbsolutePath());
			return false;
		}
		
		//第4步：发送传真指令
		if(!sendFaxCommand(channel, template, faxFile.getName(), faxNo)){
			Tools.Log(channel, LogLevel.ERROR, LogType.FAX, "Send Fax Command Failed. Template="+ template + ";File=" + faxFile.getName()+";FaxNo="+faxNo);
		    return false;
	    }
		
		//保存传真日志信息
		Config.saveFaxLog(channel, faxNo, faxFile.getName());
		
		//交易成功
		Tools.Log(channel, LogLevel.INFO, LogType.FAX, "Send Fax Successfully. CardNo=" + maskCardNo(cardNo) + ";YYMM=" + billYYMM+";Template="+template+";File="+faxFile.getName()+";FaxNo="+faxNo);
		return true;
	}
	
	/**
	 * 发送传真指令
	 */
	private static boolean sendFaxCommand(String channel, String template, String faxFileName, String faxNo){
		FaxConfig cfg = Config.getFaxConfig(channel);
		
		// A new connection is opened for each command and closed right after the single send,
		// before the reply is parsed.
		TCPSender sender = new TCPSender(cfg.getAddr(), cfg.getPort(), cfg.getTimeout());
		
		if(sender.connect() == false){
			Tools.Log(channel, LogLevel.ERROR, LogType.FAX, "Connect Fax Server Failed. Addr=" + cfg.getAddr() + ";Port=" + cfg.getPort());
			return false;
		}
		
		// Fields are separated and terminated by semicolons, so none of template, file name or fax
		// number may contain one. The two fixed numeric fields are sent unchanged on every call.
		String strCmd = "S;2;" + template + ";" + faxFileName + ";50534515;" + faxNo + ";20100101010101;";
		
		String strResult = sender.send(strCmd);
		
		sender.close();
		
		if(strResult == null){
			Tools.Log(channel, LogLevel.ERROR, LogType.FAX, "Send Command Failed. Command=" + strCmd);
			return false;
		}else{
			// Success needs at least two fields with the second equal to "1". For example "X;1;"
			// splits to [X, 1] and returns true, "X;0" returns false, and "OK" has one field and
			// returns false. split drops trailing empty fields.
			String[] vals = strResult.split(";");
			if(vals.length >= 2){
				//1成功，其他失败
				if(vals[1].equals("1")){
					return true;
				}else{
					Tools.Log(channel, LogLevel.ERROR, LogType.FAX, "Fax Failed. Received=" + strResult);
					return false;
				}
			}else{
				Tools.Log(channel, LogLevel.ERROR, LogType.FAX, "Fax Failed. Received=" + strResult);
				return false;
			}
		}
	}
	
	/**
	 * 发送业务数据文件到指定FTP服务器
	 */
	private static boolean sendFaxDoc(String channel, File file){
		boolean blnResult = false;
		
		FaxDocConfig cfg = Config.getFaxDocConfig(channel);
		
		// The configured path is handed to the client and is also prefixed onto the remote name
		// below.
		FTPClient ftp = new FTPClient(cfg.getAddr(), cfg.getPort(), cfg.getUserName(), cfg.getPassword(), cfg.getPath());
	    
	    //链接ftp服务器
		if(ftp.connect() == false){
			Tools.Log(channel, LogLevel.ERROR, LogType.FAX, "Connect Fax Ftp Server Failed. Addr="+cfg.getAddr()+";Port="+cfg.getPort()+";User="+cfg.getUserName());
			return false;
		}
		
		//设置文件传输类型
		ftp.setFileType(FTPClient.FILE_TYPE_ASCII);
	    
		String rPath = "";
		// A non-empty configured path gives path, local separator and name; for example, path "in"
		// and file "A.fax" on a non-Windows host give "in/A.fax". A null or empty path uploads by
		// name alone.
		if(cfg.getPath() != null && cfg.getPath().equals("") == false){
			rPath = cfg.getPath() + File.separator + file.getName();
		}else{
			rPath = file.getName();
		}
		
		blnResult = ftp.put(file.getAbsolutePath(), rPath);
		if(blnResult == false){
			//上传失败
			Tools.Log(channel, LogLevel.ERROR, LogType.FAX, "Send File To Fax Ftp Server Failed. Local=" + file.getAbsolutePath() + ";Remote=" + rPath);
			
		}
		
		// The FTP session is closed whether or not the upload succeeded; the put result is
		// returned afterwards.
		ftp.close();
		
		return blnResult;
		
	}
	
	/**
	 * 获取渲染文件
	 */
	private static String getData(String channel, String cardNo, String billYYMM) throws AGErrorException, AGFailedException{
		
		// Each flag becomes true only if its statement query returned without throwing, so each
		// one marks whether that currency has a statement.
		boolean hasBillRMB = false;
		boolean hasBillUSD = false;
		
		Policy3005 policy3005RMB = null;
		try{
			// Codes 000143, 009713 and 000194 are treated as "no statement" for this currency and
			// swallowed; any other AGFailedException code is rethrown to the caller.
			policy3005RMB = new Policy3005(channel, cardNo, billYYMM, CurrencyOption.Local);
			hasBillRMB = true;
		}catch(AGFailedException e){
			if(			   e.getCode().equals("000143") == false
					   && e.getCode().equals("009713") == false
					   && e.getCode().equals("000194") == false){
				//无账单为正常情况，否则抛出异常
				throw e;
			}
		}
		
		Policy3005 policy3005USD = null;
		try{
			// The same three codes are swallowed for the Internal currency query, so either
			// currency may be missing independently.
			policy3005USD = new Policy3005(channel, cardNo, billYYMM, CurrencyOption.Internal);
			hasBillUSD = true;
		}catch(AGFailedException e){
			if(			   e.getCode().equals("000143") == false
					   && e.getCode().equals("009713") == false
					   && e.getCode().equals("000194") == false){
				//无账单为正常情况，否则抛出异常
				throw e;
			}
		}
		
		// Returns null only when both currency queries found no statement; a single missing
		// currency is filled with zeros further down.
		if(hasBillUSD == false && hasBillRMB == false){
			//全部无账单
			return null;
		}
		
		//交易明细
		Policy3006 policy3006 = null;
		try{
			// Details are queried for all currencies at once. If this query reports one of the
			// three no-statement codes, the whole method returns null even when a summary exists,
			// and doFax then reports no statement.
			policy3006 = new Policy3006(channel, cardNo, billYYMM, CurrencyOption.All);
		}catch(AGFailedException e){
			if(			   e.getCode().equals("000143") == false
					   && e.getCode().equals("009713") == false
					   && e.getCode().equals("000194") == false){
				//无账单为正常情况，否则抛出异常
				throw e;
			}else{
				return null;
			}
		}
		
		// These two queries are not wrapped, so any AGFailedException they raise propagates out of
		// getData.
		Policy3059 policy3059 = new Policy3059(channel, cardNo);
		Policy3003 policy3003 = new Policy3003(channel, cardNo);
		
		// The line ending follows the host OS as judged by isWin.
		String enter = isWin() ? "\r\n" : "\n";
		
		//最晚积点有效期
		String pointValidDate = policy3059.getDueDate();
		// The due date must be an 8-character yyyyMMdd string for the substrings below. Any other
		// length or null is replaced by "00000000", which yields year 0000, month 00 and day 00,
		// so the substring calls cannot throw.
		if(pointValidDate == null || pointValidDate.length() != 8){
			//无有效期:设置为00000000
			pointValidDate = "00000000";
		}
		
		// The document is built by string concatenation; the declaration names gb2312, and
		// saveFile encodes the content with GBK.
		String strXml = "<?xml version=\"1.0\" encoding=\"gb2312\"?>" + enter;
		strXml = strXml + "<FAX>" + enter;
		strXml = strXml + "<year>" + pointValidDate.substring(0, 4) + "</year>" + enter;
		strXml = strXml + "<month>" + pointValidDate.substring(4, 6) + "</month>" + enter;
		strXml = strXml + "<day>" + pointValidDate.substring(6, 8) + "</day>" + enter;
		
		// Local-currency summary. Tags ending in 2 repeat the value of their unsuffixed partner.
		if(policy3005RMB != null){
			strXml = strXml + "<ValidPoints>" + policy3005RMB.getPointTotal() + "</ValidPoints>" + enter;
			strXml = strXml + "<CurrentDueRmb>" + policy3005RMB.getAmount() + "</CurrentDueRmb>" + enter;
			strXml = strXml + "<LastStatementBalanceRmb>" + policy3005RMB.getLastAmount() + "</LastStatementBalanceRmb>" + enter;
			strXml = strXml + "<PaymentCreditRmb>" + policy3005RMB.getPaidAmount() + "</PaymentCreditRmb>" + enter;
			strXml = strXml + "<StatementBalanceRmb>" + policy3005RMB.getCash() + "</StatementBalanceRmb>" + enter;
			strXml = strXml + "<StatementBalanceRmb2>" + policy3005RMB.getCash() + "</StatementBalanceRmb2>" + enter;
			strXml = strXml + "<NewChargesRmb>" + policy3005RMB.getOtherAmount() + "</NewChargesRmb>" + enter;
			strXml = strXml + "<CashAdvanceRmb>" + policy3005RMB.getCashAmount() + "</CashAdvanceRmb>" + enter;
			strXml = strXml + "<TotalMinAmountDueRmb>" + policy3005RMB.getMinPayment() + "</TotalMinAmountDueRmb>" + enter;
			strXml = strXml + "<TotalMinAmountDueRmb2>" + policy3005RMB.getMinPayment() + "</TotalMinAmountDueRmb2>" + enter;
			
			// Both dates are formatted as yyyyMMdd; a null date yields empty elements rather than
			// omitting them.
			if(policy3005RMB.getLatestPayDate() != null){
				//yyyymmdd格式
				strXml = strXml + "<PaymentDueDate>" + new SimpleDateFormat("yyyyMMdd").format(policy3005RMB.getLatestPayDate()) + "</PaymentDueDate>" + enter;
				strXml = strXml + "<PaymentDueDate2>" + new SimpleDateFormat("yyyyMMdd").format(policy3005RMB.getLatestPayDate()) + "</PaymentDueDate2>" + enter;
			}else{
				strXml = strXml + "<PaymentDueDate></PaymentDueDate>" + enter;
				strXml = strXml + "<PaymentDueDate2></PaymentDueDate2>" + enter;
			}
			
			if(policy3005RMB.getBillDate() != null){
				//yyyymmdd格式
				strXml = strXml + "<StatementDate>" + new SimpleDateFormat("yyyyMMdd").format(policy3005RMB.getBillDate()) + "</StatementDate>" + enter;
				strXml = strXml + "<StatementDate2>" + new SimpleDateFormat("yyyyMMdd").format(policy3005RMB.getBillDate()) + "</StatementDate2>" + enter;
			}else{
				strXml = strXml + "<StatementDate></StatementDate>" + enter;
				strXml = strXml + "<StatementDate2></StatementDate2>" + enter;
			}
			
			strXml = strXml + "<PointsThisMonth>" + policy3005RMB.getPointTotal() + "</PointsThisMonth>" + enter;
			strXml = strXml + "<PointsOpeningBalance>" + policy3005RMB.getLastPointTotal() + "</PointsOpeningBalance>" + enter;
			strXml = strXml + "<PointsRedeemedThisMonth>" + policy3005RMB.getCurrentPointTotal() + "</PointsRedeemedThisMonth>" + enter;
			strXml = strXml + "<PointsEarnedThisMonth>" + policy3005RMB.getNewPointTotal() + "</PointsEarnedThisMonth>" + enter;
			strXml = strXml + "<PointsAdjustedThisMonth>" + policy3005RMB.getAdjustPointTotal() + "</PointsAdjustedThisMonth>" + enter;
			strXml = strXml + "<PointsBonusThisMonth>" + policy3005RMB.getBonusPointTotal() + "</PointsBonusThisMonth>" + enter;
			strXml = strXml + "<CreditLimit>" + policy3005RMB.getLimitAmount() + "</CreditLimit>" + enter;
			strXml = strXml + "<CashAdvanceLimit>" + policy3005RMB.getCashLimitAmount() + "</CashAdvanceLimit>" + enter;
			strXml = strXml + "<PastDueRmb>" + policy3005RMB.getOverLimitAmount() + "</PastDueRmb>" + enter;
		}else{
			// Without a local-currency statement, the same elements are written with zero amounts
			// 0.00, zero points 0 and empty dates, so the document always has the same element
			// set.
			strXml = strXml + "<ValidPoints>0</ValidPoints>" + enter;
			strXml = strXml + "<CurrentDueRmb>0.00</CurrentDueRmb>" + enter;
			strXml = strXml + "<LastStatementBalanceRmb>0.00</LastStatementBalanceRmb>" + enter;
			strXml = strXml + "<PaymentCreditRmb>0.00</PaymentCreditRmb>" + enter;
			strXml = strXml + "<StatementBalanceRmb>0.00</StatementBalanceRmb>" + enter;
			strXml = strXml + "<StatementBalanceRmb2>0.00</StatementBalanceRmb2>" + enter;
			strXml = strXml + "<NewChargesRmb>0.00</NewChargesRmb>" + enter;
			strXml = strXml + "<CashAdvanceRmb>0.00</CashAdvanceRmb>" + enter;
			strXml = strXml + "<TotalMinAmountDueRmb>0.00</TotalMinAmountDueRmb>" + enter;
			strXml = strXml + "<TotalMinAmountDueRmb2>0.00</TotalMinAmountDueRmb2>" + enter;
			strXml = strXml + "<PaymentDueDate></PaymentDueDate>" + enter;
			strXml = strXml + "<PaymentDueDate2></PaymentDueDate2>" + enter;
			strXml = strXml + "<StatementDate></StatementDate>" + enter;
			strXml = strXml + "<StatementDate2></StatementDate2>" + enter;
			strXml = strXml + "<PointsThisMonth>0</PointsThisMonth>" + enter;
			strXml = strXml + "<PointsOpeningBalance>0</PointsOpeningBalance>" + enter;
			strXml = strXml + "<PointsRedeemedThisMonth>0</PointsRedeemedThisMonth>" + enter;
			strXml = strXml + "<PointsEarnedThisMonth>0</PointsEarnedThisMonth>" + enter;
			strXml = strXml + "<PointsAdjustedThisMonth>0</PointsAdjustedThisMonth>" + enter;
			strXml = strXml + "<PointsBonusThisMonth>0</PointsBonusThisMonth>" + enter;
			strXml = strXml + "<CreditLimit>0.00</CreditLimit>" + enter;
			strXml = strXml + "<CashAdvanceLimit>0.00</CashAdvanceLimit>" + enter;
			strXml = strXml + "<PastDueRmb>0.00</PastDueRmb>" + enter;
		}
		
		// The Internal currency section carries amounts only, with no points or dates.
		if(policy3005USD != null){
			strXml = strXml + "<CurrentDueUsd>" + policy3005USD.getAmount() + "</CurrentDueUsd>" + enter;
			strXml = strXml + "<LastStatementBalanceUsd>" + policy3005USD.getLastAmount() + "</LastStatementBalanceUsd>" + enter;
			strXml = strXml + "<PaymentCreditUsd>" + policy3005USD.getPaidAmount() + "</PaymentCreditUsd>" + enter;
			strXml = strXml + "<StatementBalanceUsd>" + policy3005USD.getCash() + "</StatementBalanceUsd>" + enter;
			strXml = strXml + "<StatementBalanceUsd2>" + policy3005USD.getCash() + "</StatementBalanceUsd2>" + enter;
			strXml = strXml + "<NewChargesUsd>" + policy3005USD.getOtherAmount() + "</NewChargesUsd>" + enter;
			strXml = strXml + "<CashAdvanceUsd>" + policy3005USD.getCashAmount() + "</CashAdvanceUsd>" + enter;
			strXml = strXml + "<TotalMinAmountDueUsd>" + policy3005USD.getMinPayment() + "</TotalMinAmountDueUsd>" + enter;
			strXml = strXml + "<TotalMinAmountDueUsd2>" + policy3005USD.getMinPayment() + "</TotalMinAmountDueUsd2>" + enter;
			strXml = strXml + "<PastDueUsd>" + policy3005USD.getOverLimitAmount() + "</PastDueUsd>" + enter;
		}else{
			// Zero-filled counterpart, written when the Internal currency has no statement.
			strXml = strXml + "<CurrentDueUsd>0.00</CurrentDueUsd>" + enter;
			strXml = strXml + "<LastStatementBalanceUsd>0.00</LastStatementBalanceUsd>" + enter;
			strXml = strXml + "<PaymentCreditUsd>0.00</PaymentCreditUsd>" + enter;
			strXml = strXml + "<StatementBalanceUsd>0.00</StatementBalanceUsd>" + enter;
			strXml = strXml + "<StatementBalanceUsd2>0.00</StatementBalanceUsd2>" + enter;
			strXml = strXml + "<NewChargesUsd>0.00</NewChargesUsd>" + enter;
			strXml = strXml + "<CashAdvanceUsd>0.00</CashAdvanceUsd>" + enter;
			strXml = strXml + "<TotalMinAmountDueUsd>0.00</TotalMinAmountDueUsd>" + enter;
			strXml = strXml + "<TotalMinAmountDueUsd2>0.00</TotalMinAmountDueUsd2>" + enter;
			strXml = strXml + "<PastDueUsd>0.00</PastDueUsd>" + enter;
		}
		
		// Address lines are escaped; address type and post code are inserted as returned.
		strXml = strXml + "<actAddressFlag>" + policy3003.getAddrType() + "</actAddressFlag>" + enter;
		strXml = strXml + "<Address1>" + escapeXml(policy3003.getAddress1()) + "</Address1>" + enter;
		strXml = strXml + "<Address2>" + escapeXml(policy3003.getAddress2()) + "</Address2>" + enter;
		strXml = strXml + "<Address3>" + escapeXml(policy3003.getAddress3()) + "</Address3>" + enter;
		strXml = strXml + "<Address4>" + escapeXml(policy3003.getAddress4()) + "</Address4>" + enter;
		strXml = strXml + "<Address5>" + escapeXml(policy3003.getAddress5()) + "</Address5>" + enter;
		strXml = strXml + "<PostCode>" + policy3003.getPostCode() + "</PostCode>" + enter;
		
		// The customer name is read from the channel's session data, not from the policy queries;
		// null yields empty elements.
		String customerName = Tools.getData(channel, DataKey.APP_USER_NAME);
		if(customerName != null){
			strXml = strXml + "<CustName>" + escapeXml(customerName) + "</CustName>" + enter;
			strXml = strXml + "<CustomerName>" + escapeXml(customerName) + "</CustomerName>" + enter;
		}else{
			strXml = strXml + "<CustName></CustName>" + enter;
			strXml = strXml + "<CustomerName></CustomerName>" + enter;
		}
		
		// Both card elements carry the same masked number.
		strXml = strXml + "<CardNo>" + maskCardNo(cardNo) + "</CardNo>" + enter;
		strXml = strXml + "<MainCardNo>" + maskCardNo(cardNo) + "</MainCardNo>" + enter;
		
		//交易明细
		strXml = strXml + "<MULTIDATA>" + enter;
		// COL 6 matches the six values written per record. DATA starts with six header names and
		// then holds every record's six values, each followed by '|'. ROW counts records and
		// excludes the header; two records give ROW 2 and 18 pipe-terminated fields.
		strXml = strXml + "<ID>1</ID>" + enter;
		strXml = strXml + "<COL>6</COL>" + enter;
		
		// nextRecord yields the index used by the getters and returns a negative value when no
		// records remain, which ends the loop.
		int idx = policy3006.nextRecord();
		int i = 0;
		String strStr = "";
		for(; idx > -1; idx = policy3006.nextRecord()){
			i++;

			strStr = strStr + policy3006.getBillDate(idx) + "|";
			strStr = strStr + policy3006.getAmount(idx) + "|";
			// Only the description is escaped; the other fields are inserted as returned.
			strStr = strStr + escapeXml(policy3006.getDescription(idx)) + "|";
			strStr = strStr + policy3006.getCardLast4(idx) + "|";
			strStr = strStr + policy3006.getConsumeDate(idx) + "|";
			strStr = strStr + getCurrencyType(policy3006.getCurrencyCode(idx)) + "|";
		}
		
		strXml = strXml + "<ROW>" + i + "</ROW>" + enter;
		strXml = strXml + "<DATA>PostingDate|amount|Description|cardeNo|TransactionDate|currNum|" + strStr + "</DATA>" + enter;
		
		strXml = strXml + "</MULTIDATA>" + enter;
		
		strXml = strXml + "</FAX>" + enter;
		
		return strXml;
		
	}
	
	/**
	 * Maps numeric ISO 4217 currency codes; for example "840" gives "USD", while "124" is returned
	 * unchanged.
	 */
	private static String getCurrencyType(String code){
		//货币代码转换为币种名称，未知代码原样返回
		if(code.equals("156")){
			return "RMB";
		}else if(code.equals("840")){
			return "USD";
		}else if(code.equals("826")){
			return "GBP";
		}else if(code.equals("036")){
			return "AUD";
		}else if(code.equals("978")){
			return "EUR";
		}else {	
			return code;
		}
	}
	
	/**
	 * 屏蔽卡号
	 */
	private static String maskCardNo(String cardNo){
		//取前4后4，中间用8个*替代
		
		if(cardNo == null || cardNo.length() <= 8){
			// A null number, or one of 8 characters or fewer, gives an empty string, so the first
			// four and last four characters never overlap.
			return "";
		}
		
	    // The middle is always exactly 8 stars, whatever the real length: "12345678901234567" (17
	    // digits) becomes "1234********4567".
	    return cardNo.substring(0, 4) + "********" + cardNo.substring(cardNo.length()-4);
	}
	
	/**
	 * 转义XML特殊字符
	 */
	private static String escapeXml(String value){
		if(value == null){
			// Null passes through as null.
			return null;
		}
		// "&" is replaced first so that the entities added for "<" and ">" are not escaped again.
		// Quotes are left as they are; every call site writes element text.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
	/**
	 * 保存业务数据文件
	 */
	private static File saveFile(String channel, String content){
		
		// The file has already been created empty, or it already existed, by the time it is
		// returned here.
		File file = getFaxDataFile(channel);
		if(file == null){
			return null;
		}
		
		if(file.canWrite()){
			// The stream opens in append mode, so an existing file of the same name, meaning the
			// same channel within the same second, receives the new content after its old content.
			try (Writer fw = new OutputStreamWriter(new FileOutputStream(file, true), "GBK")) {
				fw.write(content, 0, content.length());
				// try-with-resources closes, and so flushes, the writer before the file is handed
				// back, so the upload sees the full content.
				return file;
			} catch (IOException e) {
				Tools.Log(channel, LogLevel.ERROR, LogType.FAX, "Write Fax Data File Error. File=" + file.getName() + ";Msg=" + e.getMessage());
			}
		}else{
			Tools.Log(channel, LogLevel.ERROR, LogType.FAX, "Write Fax Data File Error(Can't Write). File=" + file.getName());
		}
		
		return null;
	}
	
	/**
	 * 获取文件句柄
	 * 文件名为yyyyMMddHHmmss+通道号+.fax
	 */
	private static File getFaxDataFile(String channel){
		String strFaxPath = Config.getFaxPath(channel);
		// A null or empty configured path returns null, which saveFile reports as a failure.
		if(strFaxPath == null || strFaxPath.equals("")){
			return null;
		}
		
		//若目录不存在则创建
		File faxPath = new File(strFaxPath);
		if(!faxPath.exists()){
			// If directory creation fails, createNewFile below throws IOException and null is
			// returned.
			faxPath.mkdirs();
		}
		
		//数据文件
		File faxFile = new File(strFaxPath + File.separator + getFaxDataFileName(channel));
		// An existing file is reused as it is rather than replaced.
		if(!faxFile.exists()){
			try {
				faxFile.createNewFile();
			} catch (IOException e) {
				Logger.error("Create Fax Data File Error. FaxFile=" + strFaxPath + File.separator + getFaxDataFileName(channel));
				Logger.exception(e);
				Tools.Log(channel, LogLevel.ERROR, LogType.FAX, "Create Fax Data File Error. FaxFile=" + strFaxPath + File.separator + getFaxDataFileName(channel));
				return null;
			}
		}
		return faxFile;
	}
	
	private static String getFaxDataFileName(String channel){
		// The name is a 14-digit local timestamp followed by the channel; channel "1111" gives 14
		// digits, then "1111.fax".
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + channel + ".fax";
	}
	
	/**
	 * 当前系统是否为windows系统
	 */
	private static boolean isWin(){
		// Decides by the path separator, so any host whose separator is a backslash counts as
		// Windows.
		if(File.separator.equals("\\")){
			return true;
		}else{
			return false;
		}
	}
}
