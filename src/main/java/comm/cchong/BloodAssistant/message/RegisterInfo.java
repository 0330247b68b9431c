/*
 * Holds the result of a registration exchange: a channel number, a username, a password and a
 * first-registration flag. isRegisterSucceed combines the flag with the two credentials to decide
 * success. getSMSReceiverNumber is the only accessor for the channel number, and it has no setter.
 */
package comm.cchong.BloodAssistant.message;

import android.text.TextUtils;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class RegisterInfo extends JSONableObject {
	private static final long serialVersionUID = 3441169784895238672L;

	public RegisterInfo() {

	}

	@JSONDict(key = "correct_channel_number")
	private String mNumber;

	@JSONDict(key = "username")
	private String mUsername;
	@JSONDict(key = "password")
	private String mPassword;
	/**
	 * The default is written as the string "true" in the annotation, although the field is a
	 * boolean.
	 */
	@JSONDict(key = "first_reg", defValue = "true")
	private boolean mIsFirstReg;

	public boolean getIsFirstReg() {
		return this.mIsFirstReg;
	}

	public String getPassword() {
		return this.mPassword;
	}

	/**
	 * Returns the field tagged "correct_channel_number"; the getter's name differs from the key.
	 */
	public String getSMSReceiverNumber() {
		return this.mNumber;
	}

	public String getUsername() {
		return this.mUsername;
	}

	/**
	 * All three must hold. Example: flag true, username "a", password "" gives false, because
	 * TextUtils.isEmpty treats both null and "" as empty.
	 */
	public boolean isRegisterSucceed() {
		return (this.mIsFirstReg) && (!TextUtils.isEmpty(this.mUsername)) && (!TextUtils.isEmpty(this.mPassword));
	}

	public void setIsFirstReg(boolean isFirstReg) {
		this.mIsFirstReg = isFirstReg;
	}

	public void setPassword(String password) {
		this.mPassword = password;
	}

	public void setUsername(String username) {
		this.mUsername = username;
	}
}
