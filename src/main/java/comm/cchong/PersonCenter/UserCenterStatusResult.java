/*
 * Holds the parsed reply of the user-center status request. Each field is filled from the JSON key
 * named in its @JSONDict annotation, and the initializers give the starting values. Each instance
 * keeps the task that created it.
 */
package comm.cchong.PersonCenter;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class UserCenterStatusResult extends JSONableObject
{
	@JSONDict(key = { "status" })
	public String status = "";

	@JSONDict(key = { "msg" })
	public String msg = "";

	@JSONDict(key = { "hasNewMsg" })
	public boolean hasNewMsg = false;

	@JSONDict(key = { "hasNewReply" })
	public boolean hasNewReply = false;

	@JSONDict(key = { "hasNewSetting" })
	public boolean hasNewSetting = false;

	@JSONDict(key = { "coinNum" })
	public int coinNum = 0;

	final UserCenterStatusTask outer;

	public UserCenterStatusResult(UserCenterStatusTask task)
	{
		this.outer = task;
	}
}
