package comm.cchong.PersonCenter.MyMsg;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class MsgListResult extends JSONableObject
{
	final MsgListOperation operation;
	@JSONDict(key={"res"}) 	public ArrayList<MsgItem> list;	
	@JSONDict(key={"status"}) public String status;
	@JSONDict(key={"msg"}) public String type;
	
	public MsgListResult(MsgListOperation operation)
	{
		super();
		this.operation = operation;
	}
}
