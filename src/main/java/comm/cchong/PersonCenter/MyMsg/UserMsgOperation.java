package comm.cchong.PersonCenter.MyMsg;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class UserMsgOperation extends GetRequest
{
	private String				mURL;

    public static final int		DEFAULT_BOARD_ID	= 1;

	public UserMsgOperation(String url, OperationCallback callback)
	{
		super(callback);
		
		mURL = url;
	}

	@Override
	public final String buildUrlQuery()
	{
		return mURL;
	}

	@Override
	protected final JSONableObject prepareResultObject()
	{
		return new UserMsgListResult(this);
	}
}
