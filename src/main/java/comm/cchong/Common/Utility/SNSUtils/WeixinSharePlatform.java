/*
 * Builds one WeChat message and sends it through the WeChat SDK. The constructor stores title,
 * summary, link and scene, and picks the display name from the scene. shareWithImageUrl chooses a
 * webpage, image or text payload and attaches a square thumbnail when a bitmap exists. It then
 * sends the request under a timestamp transaction id. The static helpers create and register a new
 * IWXAPI on every call and answer the install and timeline-support queries.
 */
package comm.cchong.Common.Utility.SNSUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import comm.cchong.BreathRatePro.R;

/**
 * Shares to WeChat: a link (title, summary, the image as thumbnail), an image without a link, or else the text.
 * Scene 0 is a chat, 1 the Moments timeline. WeChat answers in WXEntryActivity.
 */
public class WeixinSharePlatform extends ShareBase {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    // the first WeChat API level that shares to the timeline
    private static final int TIMELINE_SUPPORTED_SDK_INT = 0x21020001;
    /**
     * Thumbnail edge in pixels; the bitmap is scaled to a square, so a non-square image is
     * stretched.
     */
    private static final int THUMB_SIZE = 120;

    private final String mTitle;
    private final String mSummary;
    private final String mTargetUrl;
    private final int mScene;

    public WeixinSharePlatform(FragmentActivity activity, String title, String summary, String image, String targetUrl, int scene) {
        this(activity, title, summary, targetUrl, scene);
        mImageUrl = image;
    }

    public WeixinSharePlatform(FragmentActivity activity, String title, String summary, Bitmap image, String targetUrl, int scene) {
        this(activity, title, summary, targetUrl, scene);
        mImage = image;
    }

    private WeixinSharePlatform(FragmentActivity activity, String title, String summary, String targetUrl, int scene) {
        super(activity);
        mTitle = title;
        mSummary = summary;
        mTargetUrl = targetUrl;
        mScene = scene;
        // Only the timeline scene gets the timeline label; any other scene value is labelled as a
        // plain WeChat share.
        setName(activity.getString(scene == SendMessageToWX.Req.WXSceneTimeline ? R.string.share_weixin_timeline : R.string.share_weixin));
    }

    /**
     * Each call creates a new API object and registers WX_APP_ID on it; no instance is kept
     * between calls.
     */
    public static IWXAPI getWechatAPI(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        return api;
    }

    public static boolean isWXAppSupported(Context context) {
        return getWechatAPI(context).isWXAppInstalled();
    }

    public static boolean isWXTimelineSupported(Context context) {
        // True when the installed WeChat reports an API level at or above
        // TIMELINE_SUPPORTED_SDK_INT.
        return getWechatAPI(context).getWXAppSupportAPI() >= TIMELINE_SUPPORTED_SDK_INT;
    }

    @Override
    protected void shareWithImageUrl(String imageUrl) {
        WXMediaMessage msg;
        // A non-empty target URL wins even when a bitmap exists, the image object is used only
        // when there is no link, and the summary text is used otherwise. For example, an empty URL
        // with mImage set gives an image message.
        if (!TextUtils.isEmpty(mTargetUrl)) {
            msg = new WXMediaMessage(new WXWebpageObject(mTargetUrl));
        } else if (mImage != null) {
            msg = new WXMediaMessage(new WXImageObject(mImage));
        } else {
            msg = new WXMediaMessage(new WXTextObject(mSummary));
        }
        msg.title = mTitle;
        msg.description = mSummary;
        // The thumbnail is added for webpage and image payloads alike, scaled with filtering to
        // THUMB_SIZE on each side.
        if (mImage != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(mImage, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds, as a string, labels this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = mScene;
        getWechatAPI(getContext()).sendReq(req);
    }
}
