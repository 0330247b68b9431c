/*
 * Builds the GET URL that fetches one page of food entries, picking the Chinese or English action
 * by the user's region, and parses the reply as a NewsListResponse.
 */
package comm.cchong.BBS.News;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class FoodListRequest extends GetRequest {
	private int mPageNum;

	public FoodListRequest(int pageIndex, OperationCallback callback) {
		super(callback);
		// Turns an item offset into a 1-based page of 20: offset 0 gives page 1, offset 20 gives
		// page 2, and offset 39 still gives page 2.
		mPageNum = ((pageIndex / 20) + 1);
	}

	@Override
	public final String buildUrlQuery() {
		String url = "http://www.bbs-service.example/api/do_bbs.php?Action=";
		if (BloodApp.getInstance().isChinaUser()) {
			url = url + "getFoodsList";
		} else {
			url = url + "getFoodsList_en";
		}
		
		url = url + "&pages=";
		url = url + mPageNum;
		
		url = url + "&nums=20";
		
		return url;
	}
	
	@Override
	protected final JSONableObject prepareResultObject() {
		return new NewsListResponse();
	}
}
