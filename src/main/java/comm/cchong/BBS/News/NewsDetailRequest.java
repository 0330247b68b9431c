/*
 * Builds the GET URL for one article's content and a page of its comments, using the
 * region-specific action, and parses the reply as a NewsDetailResponse.
 */
package comm.cchong.BBS.News;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class NewsDetailRequest extends GetRequest {
	private int mNewsId;
	private int mStart;
	private int mSize;

	public NewsDetailRequest(int newsId, int start, int size, OperationCallback callback) {
		super(callback);

		mNewsId = newsId;
		mSize = size;
		mStart = start;
	}

	@Override
	public final String buildUrlQuery() {
		String url = "http://www.bbs-service.example/api/do_bbs.php?Action=";
		if (BloodApp.getInstance().isChinaUser()) {
			url = url + "getInfoContent";
		} else {
			url = url + "getInfoContent_en";
		}
		
		url = url + "&info_id=";
		url = url + mNewsId;

		url = url + "&pages=";
		// The start offset becomes a 1-based page: start 40 gives 40/20+1 = page 3. The page size
		// in the URL is fixed at 20.
		url = url + (mStart / 20 + 1);

		url = url + "&nums=20";

		return url;
	}

	@Override
	protected final JSONableObject prepareResultObject() {
		return new NewsDetailResponse();
	}
}
