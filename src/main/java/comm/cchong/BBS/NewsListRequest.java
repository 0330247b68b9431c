/*
 * Builds the GET request for one page of topics in a board and parses the reply into
 * NewsListResult. The server action variant depends on the user's region. Both constructors
 * convert a zero-based item offset into a page number.
 */
package comm.cchong.BBS;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

/***
 * 论坛帖子列表Request请求实体
 * 
 *
 */
public final class NewsListRequest extends GetRequest {
	private int mPageNum;
	private int mForumid;

	/**
	 * The board used by the constructor that takes no board id.
	 */
	public static final int DEFAULT_BOARD_ID = 1;

	public NewsListRequest(int boardid, int pageStart, OperationCallback operationCallback) {
		super(operationCallback);
		// Converts a zero-based item offset into a 1-based page of 20: offset 0 gives page 1 and
		// offset 40 gives page 3.
		this.mPageNum = pageStart/20 + 1;
		this.mForumid = boardid;
	}
	
    public NewsListRequest(int pageStart, OperationCallback operationCallback) {
        super(operationCallback);
        this.mPageNum = pageStart/20 + 1;
        this.mForumid = DEFAULT_BOARD_ID;
    }

	@Override
	public final String buildUrlQuery() {
		String url = "";
		if (BloodApp.getInstance().isChinaUser()) {
			url += "http://www.bbs-service.example/api/do_bbs.php?Action=" + "getNewsListWithTop";
		} else {
			url += "http://www.bbs-service.example/api/do_bbs.php?Action=" + "getNewsListWithTop_en";
		}
		
		url += "&class_id=" + mForumid;
		
		url += "&pages=" + mPageNum;
		
		// This page size must stay 20 to match the division by 20 in both constructors.
		url += "&nums=20";

		return url;
	}

	@Override
	protected final JSONableObject prepareResultObject() {
		return new NewsListResult();
	}
}
