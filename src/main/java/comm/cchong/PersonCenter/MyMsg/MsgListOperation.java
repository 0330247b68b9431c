package comm.cchong.PersonCenter.MyMsg;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class MsgListOperation extends GetRequest
{
	private String				mMsgType;
	private String				mUserName;

	private int					mPageNum;
	
    public static final int		DEFAULT_BOARD_ID	= 1;

	public MsgListOperation(String userName, String type, int startIndex, OperationCallback callback)
	{
		super(callback);
		
		mMsgType = type;
		mUserName = userName;
		mPageNum = startIndex/20 + 1;
	}

	@Override
	public final String buildUrlQuery()
	{
		return String.format("http://www.app-server.example/api/do_msg.php?Action=getMsgList" +
				"&username=%s&type=%s&pages=%d&nums=20", mUserName, mMsgType, mPageNum);
	}

	@Override
	protected final JSONableObject prepareResultObject()
	{
		return new MsgListResult(this);
	}
}
