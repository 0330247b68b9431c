/*
 * Maps the reply shared by login and registration: status, msg and the account details under the
 * res key.
 */
package comm.cchong.PersonCenter.api;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.account.AccountInfo;

public final class LoginResult extends JSONableObject {
	
	@JSONDict(key = "status")
	public String status;
	
	@JSONDict(key = "msg")
	public String msg;
	
	@JSONDict(key = "res")
	public AccountInfo res;
}
