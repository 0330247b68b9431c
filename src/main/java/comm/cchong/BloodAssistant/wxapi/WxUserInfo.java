/*
 * Reply of the user info request, filled from JSON keys; WxUserInfoCallback treats a non-zero
 * errcode or non-empty errmsg as failure.
 */
package comm.cchong.BloodAssistant.wxapi;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class WxUserInfo extends JSONableObject
{
	@JSONDict(key = "openid")
	public String openId;
	
	@JSONDict(key = "unionid")
	public String unionId;
	
	@JSONDict(key="nickname")
	public String nickname;
	
	@JSONDict(key = "headimgurl")
	public String headimgurl;
	
	@JSONDict(key = "errcode")
	int errcode;
	
	@JSONDict(key = "errmsg")
	String errmsg;
}
