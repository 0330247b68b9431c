/*
 * Sends a support vote for one article as a GET to the infoPostSupport action with its id. It
 * defines no result object of its own.
 */
package comm.cchong.BBS.News;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;

public final class PostSupportRequest extends GetRequest {
	private int mInfoId;

	public PostSupportRequest(int infoId, OperationCallback callback) {
		super(callback);

		mInfoId = infoId;
	}

	@Override
	public final String buildUrlQuery() {
		String url = "http://www.bbs-service.example/api/do_bbs.php?Action=";
		url = url + "infoPostSupport";
		url = url + "&info_id=";
		url = url + mInfoId;
		return url;
	}
}
