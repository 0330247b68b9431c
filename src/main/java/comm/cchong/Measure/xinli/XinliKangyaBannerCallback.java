/*
 * Handles the reply to a banner request for XinliKangyaResultActivity. On a success status it
 * shows the web image, loads the returned image URL, fixes the banner height and lays the screen
 * out again. It then sets a click handler for the reply. A failure or a non-success status leaves
 * the banner as it was.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.MainPage.HuodongInfoResult;

final class XinliKangyaBannerCallback implements OperationCallback
{
	final XinliKangyaResultActivity activity;
	XinliKangyaBannerCallback(XinliKangyaResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest req, RequestResult result)
	{
		// Any exception here, such as a failed cast of the result data, is printed and dropped, so
		// it never reaches the network caller.
		try {
			HuodongInfoResult r = (HuodongInfoResult)(result.getData());
			if (!"success".equals(r.status)) {
				return;
			}
			
			
			activity.mWebImage.setVisibility(View.VISIBLE);
			activity.mWebImage.setImageURL(r.image, activity);
			
			// 调整网页高度
			BitmapUtil.adjustHeight_for_banner(activity.mWebImage);
			
			activity.resetLayout();
			activity.mWebImage.setOnClickListener(new AdItemClickListener(this, r));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public final void operationExecutedFailed(ApiRequest req, Exception e)
	{
	}
}
