/*
 * First step of the login chain. On a clean token reply it requests user info with a
 * WxUserInfoCallback, handing on the same activity, context and state. On any failure it shows a
 * toast, dismisses the "request_wechat_auth" dialog and finishes the activity.
 */
package comm.cchong.BloodAssistant.wxapi;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

public final class WxAccessTokenCallback implements OperationCallback {

	Context mContext;
	String mState;
	final WXEntryActivity activity;

	public WxAccessTokenCallback(WXEntryActivity theActivity,
			Context _context, String state) {
		activity = theActivity;
		mContext = _context;
		mState = state;
	}

	@Override
	public final void operationExecutedFailed(ApiRequest request, Exception e) {
		Toast.makeText(
				mContext,
				mContext.getResources().getString(
						R.string.get_wechat_accesstoken_failed),
				Toast.LENGTH_SHORT).show();

		activity.dismissDialog("request_wechat_auth");
		activity.finish();
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request,
			RequestResult result) {
		WxAccessToken accessToken = (WxAccessToken) result.getData();
		// A reply can arrive as a success yet carry an error body; a non-zero errcode or any
		// errmsg goes to the failure path with a null exception.
		if(accessToken.errcode != 0 || !TextUtils.isEmpty(accessToken.errmsg))
		{
			operationExecutedFailed(request, null);
			return;
		}
		
		WxUserInfoCallback wxUserInfoCallback = new WxUserInfoCallback(activity,
				mContext, mState);

		// Both values come from this reply; the openid pairs with the token.
		WXEntryActivity.getWXUserInfo(accessToken.accessToken,
				accessToken.openID, wxUserInfoCallback, mContext);
	}

}
