/*
 * Defines the GET request that fetches the banner list, choosing the endpoint by the app's region
 * flag. The reply is parsed into a BannerListResult.
 */
package comm.cchong.Banner;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class BannerListRequest extends GetRequest {

	public BannerListRequest(OperationCallback cb) {
		super(cb);
	}

	@Override
	public String buildUrlQuery() {
		// China users get the getBannerList action; everyone else gets getBannerList_en on the
		// same script.
		if (BloodApp.getInstance().isChinaUser()) {
			return "https://www.health-portal.example/api/do_banner.php?Action=getBannerList";
		}
		return "https://www.health-portal.example/api/do_banner.php?Action=getBannerList_en";
	}

	@Override
	protected JSONableObject prepareResultObject() {
		// Returns a new result object on each call, for the base request to fill from the
		// response.
		return new BannerListResult();
	}
}
