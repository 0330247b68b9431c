/*
 * Receives the banner request result for VisionSemangResultActivity. On a "success" status it
 * shows and loads the activity's mWebImage, adjusts its height, calls resetLayout and installs an
 * AdClickListener holding the result; any other status leaves the banner as it was.
 */
package comm.cchong.Measure.vision;

import android.view.View;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.MainPage.HuodongInfoResult;

final class AdInfoListener implements OperationCallback
{
	final VisionSemangResultActivity activity;

	AdInfoListener(VisionSemangResultActivity _activity)
	{
		activity = _activity;
	}

	/**
	 * A failed request is ignored, so the banner keeps its current visibility.
	 */
	@Override
	public final void operationExecutedFailed(ApiRequest request, Exception ex)
	{

	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult obj)
	{
		// Any exception, such as a failed cast when the data is not a HuodongInfoResult, is
		// printed and swallowed; steps already done stay applied.
		try
		{
			HuodongInfoResult result = (HuodongInfoResult) obj.getData();
			if ("success".equals(result.status))
			{
				activity.mWebImage.setVisibility(View.VISIBLE);

				activity.mWebImage.setImageURL(result.image, activity);
				BitmapUtil.adjustHeight_for_banner(activity.mWebImage);
				activity.resetLayout();
				
				activity.mWebImage.setOnClickListener(new AdClickListener(this, result));
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
