package com.dratevel.vp.cti;

/**
 * Key names exchanged with the CTI. They match exactly and are case-sensitive; note the lowercase
 * "dnis" beside "ANI". The Language codes below start at 0, while LanguageType starts at 1, so
 * convert when moving a value between the two.
 */
public class CTIKey {
	public final static String CTI_SITE="SITE";//菜单调用location_site

	public final static String CTI_ANI="ANI";
	public final static String CTI_DNIS="dnis";
	public final static String CTI_CALLID="CallId";
	public final static String CTI_CALL_TYPE="CallType";//0:呼入,1:呼出,2:内部呼叫
	public final static String CTI_PHONE_TYPE="PhoneType";//0:固话,1:移动电话,2:小灵通,3:虚拟网
	public final static String CTI_TRANS_TYPE="TransType";//0:转IVR,1:转人工,2:数据访问
	public final static String CTI_COMMAND="Command";
	public final static String CTI_CALLINTIME="CallInTime";//应为CTI的系统时间
	/**树节点编号*/
	public final static String CTI_TREENODE="TreeNode";
	public final static String CTI_ROUND="Round";
	public final static String CTI_BIRTHDAY="BirthDay";//客户生日,格式为YYYY-MM-DD(如:1900-01-01)
	/**主叫所在地区*/
	public final static String CTI_CFP_NAME="CFP_NAME";//主叫所在地区（如：江苏）
	/**号码归属地*/
	public final static String CTI_ANINO="ANINo";//主叫所在地区（如：苏州市）
	/**主叫部门*/
	public final static String CTI_DEPARTMENT_NAME="departmentName";//主叫所在部门（如：市场部）
	/**主叫职位*/
	public final static String CTI_POST_NAME="postName";//主叫所在职位（如：经理）
	public final static String CTI_COMPANY="company";//发起人单位名称（如：实体）

	public final static String CTI_CUSTTYPE="custType";//值为normal则为普通客户，值为vip则为VIP客户
	public final static String CTI_CURRENCY="Currency";//币种0=人民币    1=美元
	public final static String CTI_G_CHOICE="G_CHOICE";//0=信用卡    1=借记卡
	public final static String CTI_CARDTYPE="CardType";//0=白金卡    1=联名卡
	/**缺省是1
	坐席会根据此数值来播放短信的模板来发送
1表示查询
2表示无效卡
3表示锁卡
4表示无效密码
5表示限制交易
6表示卡被没收
7表示挂失卡
8表示过期卡
9表示已转入呆帐
10表示已取现
11表示已销户
12表示账户余额不足
13表示IC卡
14表示无此类交易
15表示不能支取现金
16表示错误的卡号
17表示错误的帐号
18表示号码已支取
19表示重复报教
20表示验证号码错误
21表示交易终止*/
	public final static String CTI_TOAGENTREASON="ToAgentReason";
/*	 0表示中文
	 1表示英文
	 2表示日语
	 缺省为0*/
	public final static String CTI_LANGUAGE="Language";

/**0表示帐号未查询1表示帐号一致2表示帐号不一致 */
	public final static String CTI_ACCCHECKFLAG="AccCheckFlag";
	public final static String CTI_ACCNO="AccNo";
	public final static String CTI_CUSTNAME="CustName";
	public final static String CTI_CUSTSEX="CustSex";
	public final static String CTI_CUSTIDTYPE="CustIdType";
	public final static String CTI_CUSTIDNO="CustIdNo";
	public final static String CTI_GROUP_ID="group_id";
	public final static String CTI_TYPE_ID="type_id";
	public final static String CTI_VIPFLAG="VipFlag";


	/**
	 * Up to three transaction code and result pairs, numbered 1 to 3. Keep each TranCodeN next to
	 * its TranResultN.
	 */
	public final static String CTI_TRANCODE1="TranCode1";
	public final static String CTI_TRANRESULT1="TranResult1";
	public final static String CTI_TRANCODE2="TranCode2";
	public final static String CTI_TRANRESULT2="TranResult2";
	public final static String CTI_TRANCODE3="TranCode3";
	public final static String CTI_TRANRESULT3="TranResult3";

	public final static String CTI_BUSINESS_TYPE = "BusinessType";//业务类型 CTI
	/**
	 * The constant name differs from the key it sends: CTI_AGENT_NO carries "TransAgentId".
	 */
	public final static String CTI_AGENT_NO = "TransAgentId";//坐席工号 CTI
	/**
	 * CTI_TRAN_CODE and CTI_TRAN_RESULT send "TranCodeMsg" and "TranResultMsg", not the TranCodeN
	 * keys above.
	 */
	public final static String CTI_TRAN_CODE = "TranCodeMsg";//交易代码 CTI
	public final static String CTI_TRAN_RESULT = "TranResultMsg";//交易结果 CTI
	
	public final static String CTI_IVR_SERVER_NAME = "IVR_SERVER_NAME";//IVR服务器名称
	public final static String CTI_IS_NEW_CALL = "IS_NEW_CALL";//是否新呼入
	public final static String CTI_CERTIFIED_RISK_LEVEL = "CERTIFIED_RISK_LEVEL";//投资风险等级
	public final static String CTI_SERVICE_CATEGERY = "SERVICE_CATEGERY";//服务客户类型
	public final static String CTI_IVR_OP_HIST = "IVR_OP_HIST";//业务办理历史
	public final static String CTI_CALL_LOG_ID = "CALL_LOG_ID";//呼叫主键
	public final static String CTI_DDD = "DDD";
	public final static String CTI_LINE_TYPE = "LineType";// 人工小组-村镇行类别
}
