package comm.cchong.PersonCenter.MyMsg;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class UserMsgListResult extends JSONableObject
{
	final UserMsgOperation operation;
	@JSONDict(key={"res"}) 	public ArrayList<UserMsgItem> list;	
	@JSONDict(key={"status"}) public String status;
	@JSONDict(key={"msg"}) public String msg;
	
	public UserMsgListResult(UserMsgOperation operation)
	{
		super();
		this.operation = operation;
	}
}
