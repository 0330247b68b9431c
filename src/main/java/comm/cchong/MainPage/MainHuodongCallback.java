/*
 * Receives the promotion result for MainActivity. When the status is "success", it opens
 * HuodongActivity with the image, image target, page URL and title as extras. A failed request
 * does nothing, and any exception, such as a result that is not a HuodongResult, is printed and
 * dropped.
 */
package comm.cchong.MainPage;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.G7Annotation.Navigator.NV;

final class MainHuodongCallback implements OperationCallback {

	final MainActivity activity;

	MainHuodongCallback(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
		try {
			HuodongResult hd = (HuodongResult) result.getData();
			// Only the exact string "success" opens the screen; any other status, including an
			// empty one, leaves the user where they are.
			if ("success".equals(hd.status)) {
				NV.o(activity, HuodongActivity.class, 
						"huodong_img", hd.image, 
						"huodong_imgURL", hd.image_target, 
						"huodong_url", hd.url, 
						"huodong_title", hd.title);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

		@Override
	public final void operationExecutedFailed(ApiRequest request, Exception ex) {}

}
