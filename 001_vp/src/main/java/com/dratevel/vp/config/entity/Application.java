/*
 * Maps one row of the TAPPLYPLAN table through javax.persistence @Table, @Id and @Column
 * annotations, with AAPPLYID as the key. Every field except lastChangeTime is a String, so the
 * apply date and the status codes stay as text and are never parsed here. The fields are
 * package-private, so code in the same package can read and write them without the accessors.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TAPPLYPLAN")
public class Application implements Serializable {

	private static final long serialVersionUID = -8921613891377393557L;
	
	@Id
	@Column(name="AAPPLYID")
	String id;

	@Column(name="AMAINFLAG")
	String mainFlag;
	
	@Column(name="ACARDTYPE")
	String cardType;
	
	/**
	 * Held as a String, unlike lastChangeTime, so whatever format AAPPLYDATE stores passes through
	 * unparsed.
	 */
	@Column(name="AAPPLYDATE")
	String applyDate;
	
	@Column(name="AAPPLYSOURCE")
	String source;
	
	/**
	 * The Java name makeCode differs from the column AMARKECODE, so search by column name when
	 * tracing queries.
	 */
	@Column(name="AMARKECODE")
	String makeCode;
	
	@Column(name="ALASTAPPLYSTAT")
	String lastStat;
	
	/**
	 * The only java.util.Date field; how DLASTCHANGETIME is converted into it is up to the
	 * persistence layer.
	 */
	@Column(name="DLASTCHANGETIME")
	Date lastChangeTime;
	
	@Column(name="AWORKMODE")
	String workMode;

	@Column(name="ACUSTNAME")
	String custName;
	
	@Column(name="AAPPLYSTAT")
	String stat;
	
	@Column(name="ACOMPNAME")
	String compName;
	
	@Column(name="ATELPHONE")
	String telphone;
	
	@Column(name="ACERTYPE")
	String idCardType;
	
	/**
	 * ACERTNO is also the column that ApplicationCondition matches exactly.
	 */
	@Column(name="ACERTNO")
	String idCardNo;
	
	
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMainFlag() {
		return mainFlag;
	}

	public void setMainFlag(String mainFlag) {
		this.mainFlag = mainFlag;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getMakeCode() {
		return makeCode;
	}

	public void setMakeCode(String makeCode) {
		this.makeCode = makeCode;
	}

	public String getLastStat() {
		return lastStat;
	}

	public void setLastStat(String lastStat) {
		this.lastStat = lastStat;
	}

	public Date getLastChangeTime() {
		return lastChangeTime;
	}

	public void setLastChangeTime(Date lastChangeTime) {
		this.lastChangeTime = lastChangeTime;
	}

	public String getWorkMode() {
		return workMode;
	}

	public void setWorkMode(String workMode) {
		this.workMode = workMode;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getStat() {
		return stat;
	}

	public void setStat(String stat) {
		this.stat = stat;
	}

	public String getCompName() {
		return compName;
	}

	public void setCompName(String compName) {
		this.compName = compName;
	}

	public String getTelphone() {
		return telphone;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public String getIdCardType() {
		return idCardType;
	}

	public void setIdCardType(String idCardType) {
		this.idCardType = idCardType;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	/**
	 * Static accessor for the serialization constant; it has no column behind it.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * No-argument constructor that leaves every field null, so a mapper can create an instance by
	 * reflection and fill it afterwards.
	 */
	public Application() {

	}


}
