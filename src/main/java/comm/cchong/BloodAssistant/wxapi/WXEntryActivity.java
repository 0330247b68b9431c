/*
 * Receives the WeChat SDK's login and share results and drives the login follow-up. onCreate
 * builds the IWXAPI and hands it the launching intent, which dispatches to onReq or onResp on this
 * handler. A successful SendAuth reply opens a progress dialog tagged "request_wechat_auth" and
 * starts a chain. The access token reply goes to WxAccessTokenCallback, which requests user info
 * reported to WxUserInfoCallback; those callbacks later dismiss the dialog and finish this
 * activity. Every other outcome shows a toast if one applies and finishes at once, and a
 * successful share also sends a local "share_succeed" broadcast.
 */
package comm.cchong.BloodAssistant.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;
import comm.cchong.G7Annotation.Dialog.ProgressDialogFragment;

import java.util.HashMap;

public class WXEntryActivity extends FragmentActivity implements
		IWXAPIEventHandler {

	/**
	 * Created in onCreate; onResp is reached only through its handleIntent call.
	 */
	private IWXAPI wxApi;

	/**
	 * Joins the parameters onto the endpoint and sends them on a new RequestScheduler; the
	 * callback gets the reply as a WxAccessToken.
	 */
	public static void getWXAccessToken(String appID, String appSecret,
			String code, OperationCallback callback, Context context) {
		RequestScheduler requestScheduler = new RequestScheduler(context);

		String url = "https://api.weixin.qq.com/sns/oauth2/access_token?";

		url += "appid=" + appID;
		url += "&secret=" + appSecret;
		url += "&code=" + code;
		url += "&grant_type=authorization_code";

		requestScheduler.sendOperation(new GenericRequest(url,
				WxAccessToken.class, callback));
	}

	/**
	 * Same pattern as getWXAccessToken, for the user info endpoint, with the reply read as
	 * WxUserInfo.
	 */
	public static void getWXUserInfo(String accessToken,
			String openId, OperationCallback callback, Context context) {
		RequestScheduler requestScheduler = new RequestScheduler(context);

		String url = "https://api.weixin.qq.com/sns/userinfo?";

		url += "access_token=" + accessToken;
		url += "&openid=" + openId;

		requestScheduler.sendOperation(new GenericRequest(url,
				WxUserInfo.class, callback));
	}

	/**
	 * No-op when no fragment has the tag; an IllegalStateException is logged and swallowed, so
	 * callers still go on to finish().
	 */
	public void dismissDialog(String aTag) {
		DialogFragment newFragment = (DialogFragment) getSupportFragmentManager()
				.findFragmentByTag(aTag);
		if (newFragment != null) {
			try {
				newFragment.dismiss();
			} catch (IllegalStateException ise) {
				ise.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		wxApi = WXAPIFactory.createWXAPI(this, WeixinSharePlatform.WX_APP_ID,
				false);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		Toast.makeText(this, "req", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResp(BaseResp resp) {
		// result becomes 1 only for a successful login, the one case where the activity stays open
		// for the callback chain; a tipId of 0 means no toast.
		int result = 0, tipId = 0;

		if (resp instanceof SendAuth.Resp) {
			SendAuth.Resp authResp = (SendAuth.Resp) resp;
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				tipId = 0;
				result = 1;
				showDialog(R.string.wechat_retrieving_info,
						"request_wechat_auth");

				WxAccessTokenCallback accessTokenCallback = new WxAccessTokenCallback(
						this, this, authResp.state);
				// The auth reply's token is sent as the code argument, and its state is carried
				// through both callbacks into the final broadcast.
				getWXAccessToken(WeixinSharePlatform.WX_APP_ID,
						WeixinSharePlatform.WX_APP_SECRET, authResp.token,
						accessTokenCallback, this);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				tipId = R.string.wechat_auth_cancel;
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				tipId = R.string.wechat_auth_deny;
				break;
			default:
				tipId = R.string.wechat_login_failed;
				break;
			}
		} else {
			// Every reply that is not a SendAuth response is treated as a share result.
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				tipId = R.string.weixin_share_success;

				HashMap<String, String> map = new HashMap<String, String>();
				map.put("WeiXinShareResponse", "Success");

				// 分享结果分发通知
				Intent intent = new Intent("share_succeed");
				LocalBroadcastManager broadcast = LocalBroadcastManager
						.getInstance(this);
				broadcast.sendBroadcast(intent);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				tipId = R.string.weixin_share_cancel;
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				tipId = R.string.weixin_share_deny;
				break;
			default:
				tipId = R.string.weixin_share_unknown;
				break;
			}
		}

		// For example, a login cancelled by the user sets tipId to wechat_auth_cancel and leaves
		// result at 0, so a toast shows and the activity finishes.
		if (tipId != 0)
			Toast.makeText(this, tipId, Toast.LENGTH_SHORT).show();
		if (result != 1)
			finish();
	}

	public void showDialog(int resId, String aTag) {
		showDialog(getString(resId), aTag);
	}

	/**
	 * A failed show is logged and ignored, so onResp carries on.
	 */
	public void showDialog(DialogFragment newFragment, String aTag) {
		try {
			newFragment.show(getSupportFragmentManager(), aTag);
		} catch (IllegalStateException ise) {
			ise.printStackTrace();
		}
	}

	public void showDialog(String title, String aTag) {
		DialogFragment newFragment = new ProgressDialogFragment().setTitle(
				title);
		showDialog(newFragment, aTag);
	}
}
