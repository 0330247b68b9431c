/*
 * Handles the reply to a banner request made by BloodPressureResultActivity. On a "success" status
 * it shows the activity's web image and loads the banner picture into it. It then fits the banner
 * height, resets the activity layout, and attaches a BannerClickListener that carries the same
 * record.
 */
package comm.cchong.Measure.bloodpressure;

import android.view.View;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.MainPage.HuodongInfoResult;

final class BannerLoadListener implements OperationCallback
{
    final BloodPressureResultActivity activity;

    BannerLoadListener(BloodPressureResultActivity bloodpressureresultactivity)
    {
        super();
        activity = bloodpressureresultactivity;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest apirequest, Exception exception)
    {
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestresult)
    {	
    	HuodongInfoResult info = null;
    	
		try {
			info = (HuodongInfoResult)requestresult.getData();
			// Any status other than "success" returns before the image is made visible, so the
			// banner stays in its earlier state.
			if (! "success".equals(info.status))
				return;
			
			activity.mWebImage.setVisibility(View.VISIBLE);
			activity.mWebImage.setImageURL(info.image, activity);

        	BitmapUtil.adjustHeight_for_banner(activity.mWebImage);
       	
        	// The layout is reset only after the banner height has been adjusted.
        	activity.resetLayout();
        	
        	activity.mWebImage.setOnClickListener(new BannerClickListener(this, info));
		} catch(Exception e) {
			e.printStackTrace();
		}
    }
}
