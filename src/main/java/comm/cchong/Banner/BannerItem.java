/*
 * Holds one banner entry parsed from JSON and turns it into the Intent that opens its target. The
 * type string picks the target screen, and the other fields supply that screen's arguments.
 */
package comm.cchong.Banner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import comm.cchong.BBS.BBSDetailActivity;
import comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps.GoldModuleDownloadAppsActivity;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HealthPlan.vision.VisionTrainFocusActivity;
import comm.cchong.HealthPlan.vision.VisionTrainLeftRightBallActivity;
import comm.cchong.PersonCenter.Account.BmiCalActivity;

public final class BannerItem extends JSONableObject {
	@JSONDict(key = "image")
	public String image;
	@JSONDict(key = "type")
	public String type;
	@JSONDict(key = "news_id")
	public String newsId;
	@JSONDict(key = "url")
	public String url;
	@JSONDict(key = "title")
	public String title;

	public static final String TYPE_NEWS = "news";
	public static final String TYPE_AD = "ad";
	public static final String TYPE_INSTALL_APP = "install_app";
	public static final String TYPE_URL = "url";
	public static final String TYPE_EYES_CIRCLE = "eyes_circle";
	public static final String TYPE_EYES_LEFT_RIGHT = "eyes_left_right";
	public static final String TYPE_BMI_CALC = "bmi_calc";

	/**
	 * Each TYPE_ constant is compared against type with the constant first, so a null type falls
	 * through to null instead of throwing. Any unknown type also returns null, so callers must
	 * check the result before starting an activity.
	 */
	public Intent getIntent(Context context) {
		if(TYPE_NEWS.equals(type)) {
			// newsId must be an integer string. "12" is passed as topic_id 12, while null or text
			// like "12a" makes Integer.parseInt throw NumberFormatException.
			return NV.buildIntent(context, BBSDetailActivity.class, "topic_id", Integer.parseInt(newsId));
		} else if(TYPE_INSTALL_APP.equals(type)) {
			return NV.buildIntent(context, GoldModuleDownloadAppsActivity.class);
		} else if(TYPE_EYES_CIRCLE.equals(type)) {
			return NV.buildIntent(context, VisionTrainFocusActivity.class);
		} else if(TYPE_EYES_LEFT_RIGHT.equals(type)) {
			return NV.buildIntent(context, VisionTrainLeftRightBallActivity.class);
		} else if(TYPE_BMI_CALC.equals(type)) {
			return NV.buildIntent(context, BmiCalActivity.class);
		}else if(TYPE_URL.equals(type)) {
			return NV.buildIntent(context, CommonWebViewActivity40.class,
					"z5", url,
					"z6", title);
		} else if(TYPE_AD.equals(type)) {
			// Ad entries leave the app: an ACTION_VIEW intent with the url as its data lets the
			// system pick a handler for it.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			return intent;
		}
		return null;
	}
}
