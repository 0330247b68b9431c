/*
 * Last step of the login chain, run after WxAccessTokenCallback has obtained a token. On a clean
 * reply it sends a local "auth_succeed" broadcast carrying the profile fields and the original
 * state. On any failure it shows a toast instead. Both paths dismiss the "request_wechat_auth"
 * dialog and finish the activity.
 */
package comm.cchong.BloodAssistant.wxapi;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

public final class WxUserInfoCallback implements OperationCallback {

	Context mContext;
	String mState;
	final WXEntryActivity activity;

	public WxUserInfoCallback(WXEntryActivity theActivity,
			Context _context, String state) {
		activity = theActivity;
		mContext = _context;
		mState = state;
	}

	@Override
	public final void operationExecutedFailed(ApiRequest request, Exception e) {
		Toast.makeText(mContext,
				mContext.getResources().getString(R.string.get_wechat_userinfo_failed), Toast.LENGTH_SHORT).show();
		activity.dismissDialog("request_wechat_auth");
		activity.finish();
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request,
			RequestResult result) {
		WxUserInfo userInfo = (WxUserInfo) result.getData();
		// A success can still carry an error body; a non-zero errcode or non-empty errmsg is
		// routed to the failure path.
		if(userInfo.errcode != 0 || !TextUtils.isEmpty(userInfo.errmsg))
		{
			operationExecutedFailed(request, null);
			return;
		}

		// The extras keys are what a receiver must read: headimgurl, nickname, unionId, openId and
		// state.
		Intent intent = new Intent("auth_succeed");
		intent.putExtra("headimgurl", userInfo.headimgurl);
		intent.putExtra("nickname", userInfo.nickname);
		intent.putExtra("unionId", userInfo.unionId);
		intent.putExtra("openId", userInfo.openId);
		intent.putExtra("state", mState);
		LocalBroadcastManager broadcast = LocalBroadcastManager
				.getInstance(mContext);
		broadcast.sendBroadcast(intent);
		
		// The tag must match the one WXEntryActivity passed to showDialog, or nothing is
		// dismissed.
		activity.dismissDialog("request_wechat_auth");
		activity.finish();
	}
}
