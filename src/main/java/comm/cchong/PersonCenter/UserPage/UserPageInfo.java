/*
 * JSON-mapped record for a user's page: each field is filled from the key named in its JSONDict
 * annotation. The counts start at 0 and is_fun at false until set.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class UserPageInfo extends JSONableObject
{
 	@JSONDict(key = "username")
	public String username;

	@JSONDict(key = "nickname")
	public String nickname;

	@JSONDict(key = "userface")
	public String userface;

	@JSONDict(key = "topic_num")
	public int topic_num = 0;

	@JSONDict(key = "fun_num")
	public int fun_num = 0;

	@JSONDict(key = "is_fun")
	public boolean is_fun = false;
}
