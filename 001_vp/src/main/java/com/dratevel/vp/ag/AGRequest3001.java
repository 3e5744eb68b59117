/*
 * Request with code "3001" whose body holds a card code, a password flag and a password.
 * isAvailable rejects a blank card code. It also rejects a non-zero flag paired with a blank
 * password.
 */
package com.dratevel.vp.ag;

public class AGRequest3001 extends AGRequest {
	
	private static final long serialVersionUID = 1697191640055141496L;

	public static final String KEY_CardCode = "cardCode";
	
	public static final String KEY_IsPassword = "isPassword";
	
	public static final String KEY_Password = "password";
	
	/**
	 * Seeding the fields with "" and 0 means the body always lists all three, in the order
	 * cardCode, isPassword, password.
	 */
	public AGRequest3001(){
		super("3001");
		setValue(KEY_CardCode,"");
		setValue(KEY_IsPassword,0);
		setValue(KEY_Password,"");
	}
	
	public void setCardCode(String cardCode){
		setValue(KEY_CardCode,cardCode);
	}
	
	public String getCardCode(){
		return getValue(KEY_CardCode);
	}
	
	public void setPasswordFlag(int isPassword){
		setValue(KEY_IsPassword, isPassword);
	}
	
	/**
	 * Only a positive flag counts as true, and unparsable flag text reads as 0, which gives false.
	 */
	public boolean isPassword() {
		if (getIntValue(KEY_IsPassword) > 0) {
			return true;
		}
		return false;
	}
	
	public void setPassword(String password){
		setValue(KEY_Password, password);
	}
	
	public String getPassword(){
		return getValue(KEY_Password);
	}

	@Override
	public boolean isAvailable() {
		
		String cardCode = getValue(KEY_CardCode);
		if (cardCode == null || cardCode.equals("")) {
			this.lastErrorMsg = "CardCode Is Empty.";
			return false;
		}
		
		// Unparsable flag text reads as 0 here, so a password is then not required.
		int isPassword = getIntValue(KEY_IsPassword);
		if (isPassword != 0) {
			String password = getValue(KEY_Password);
			if (password == null || password.isEmpty()) {
				this.lastErrorMsg = "Password Is Empty.";
				return false;
			}
		}
		
		return true;
		
	}
	
}
