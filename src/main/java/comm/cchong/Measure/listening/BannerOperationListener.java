/*
 * Handles the reply to the banner request made for ListenMeasureResultActivity. When the result's
 * status is "success", it shows the activity's web image, loads the result's image URL into it,
 * adjusts its height, resets the activity layout and attaches a BannerClickListener holding the
 * same result. A failed request or any other status leaves the banner as it was.
 */
package comm.cchong.Measure.listening;

import android.view.View;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.MainPage.HuodongInfoResult;

final class BannerOperationListener implements OperationCallback 
{
	BannerOperationListener(ListenMeasureResultActivity activit) 
	{
		this.activity = activit;
	}
	@Override
	public final void operationExecutedFailed(ApiRequest request, Exception ex) 
	{
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult requestResult) 
	{
		// Any exception is only printed, so a bad reply never reaches the caller; this includes a
		// ClassCastException when the data is not a HuodongInfoResult.
		try
		{
			HuodongInfoResult result = (HuodongInfoResult) requestResult.getData();
			if ("success".equals(result.status)) 
			{
				activity.mWebImage.setVisibility(View.VISIBLE);
				activity.mWebImage.setImageURL(result.image, activity);
				BitmapUtil.adjustHeight_for_banner(activity.mWebImage);
				
				// Runs after the banner has been made visible and its height has been adjusted.
				activity.resetLayout();
				activity.mWebImage.setOnClickListener(new BannerClickListener(this, result));
			}
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	final ListenMeasureResultActivity activity;
}
