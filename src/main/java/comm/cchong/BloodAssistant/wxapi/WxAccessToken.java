/*
 * Reply of the access token request, filled from the named JSON keys; WxAccessTokenCallback reads
 * only accessToken, openID, errcode and errmsg.
 */
package comm.cchong.BloodAssistant.wxapi;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class WxAccessToken extends JSONableObject
{
	@JSONDict(key="access_token")
	String accessToken;
	
	@JSONDict(key = "expires_in")
	int expiresIn;
	
	@JSONDict(key="refresh_token")
	String refreshToken;
	
	@JSONDict(key = "openid")
	String openID;
	
	@JSONDict(key = "scope")
	String scope;
	
	@JSONDict(key = "errcode")
	int errcode;
	
	@JSONDict(key = "errmsg")
	String errmsg;
}
