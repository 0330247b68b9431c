/*
 * A dialog base that holds up to four preset share targets: WeChat chat, WeChat timeline (stored
 * as mFriendsPlatform), QZone and Weibo. It also acts as the default Weibo callback. setActivity
 * must be called before any setter, because every platform is built from mActivity, and showToast
 * uses it too. The shareTo methods share through a platform only if it has been set. For WeChat,
 * the app support check comes first.
 */
package comm.cchong.Common.Utility.SNSUtils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;

public class SNSSimpleDialogFragment extends DialogFragment implements WeiboShareCallback {
    protected WeixinSharePlatform mWeixinPlatform, mFriendsPlatform;
    protected QZoneShare mQZonePlatform;
    protected SinaWeiboShare mWeiboPlatform;
    protected FragmentActivity mActivity;

    /**
     * A target that was never set produces a share-failed toast instead of an exception.
     */
    private void checkAndShare(ShareBase platform) {
        if (platform == null) {
            showToast(getString(R.string.share_failed));
            return;
        }
        platform.share();
    }

    final void showToast(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.cyDialogTheme);
        setCancelable(true);
    }

    @Override
    public void onWeiboShareFailed(String error) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new SimpleShareFailedToast(this, error));
        }
    }

    @Override
    public void onWeiboShareOK() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new SimpleShareSuccessToast(this));
        }
    }

    public void setActivity(FragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Scene 1 is the WeChat timeline, the same scene value that SNSDialogFragment uses for its
     * timeline button.
     */
    public void setFriendsPlatform(String title, String summary, Bitmap image, String targetUrl) {
        this.mFriendsPlatform = new WeixinSharePlatform(this.mActivity, title, summary, image, targetUrl, 1);
    }

    public void setFriendsPlatform(String title, String summary, String image, String targetUrl) {
        this.mFriendsPlatform = new WeixinSharePlatform(this.mActivity, title, summary, image, targetUrl, 1);
    }


    /**
     * The two QZone overloads take their arguments in different orders. This one expects site and
     * url before the Bitmap.
     */
    public void setQZonePlatform(String title, String summary, String site, String url, Bitmap image) {
        this.mQZonePlatform = new QZoneShare(this.mActivity, title, summary, site, url, image);
    }

    public void setQZonePlatform(String title, String summary, String image, String targetUrl, String site) {
        this.mQZonePlatform = new QZoneShare(this.mActivity, title, summary, image, targetUrl, site);
    }

    /**
     * When no callback is given, this fragment itself receives the Weibo result and shows the
     * toasts.
     */
    public void setWeiboPlatform(String text, Bitmap image) {
        setWeiboPlatform(text, image, this);
    }

    public void setWeiboPlatform(String text, Bitmap image, WeiboShareCallback callback) {
        this.mWeiboPlatform = new SinaWeiboShare(this.mActivity, text, image);
        this.mWeiboPlatform.setCallback(callback);
    }

    public void setWeiboPlatform(String text, String image) {
        setWeiboPlatform(text, image, this);
    }

    public void setWeiboPlatform(String text, String image, WeiboShareCallback callback) {
        this.mWeiboPlatform = new SinaWeiboShare(this.mActivity, text, image);
        this.mWeiboPlatform.setCallback(callback);
    }

    public void setWeiboPlatform(String text, String image, String append_text) {
        setWeiboPlatform(text, image, append_text, this);
    }

    /**
     * The text is capped at 130 characters, including append_text, as in SNSDialogFragment. An
     * append_text longer than 130 characters makes substring throw.
     */
    public void setWeiboPlatform(String text, String image, String append_text, WeiboShareCallback callback) {
        if (text.length() > 130 - append_text.length()) {
            text = text.substring(0, 130 - append_text.length());
        }
        this.setWeiboPlatform(text + append_text, image, callback);
    }

    public void setWeixinPlatform(String title, String summary, Bitmap image, String targetUrl) {
        this.mWeixinPlatform = new WeixinSharePlatform(this.mActivity, title, summary, image, targetUrl, 0);
    }

    public void setWeixinPlatform(String title, String summary, String image, String targetUrl) {
        this.mWeixinPlatform = new WeixinSharePlatform(this.mActivity, title, summary, image, targetUrl, 0);
    }

    public void shareToFriends() {
        // Only the timeline capability is checked here, so the no-WeChat toast can appear even
        // when chat sharing would work.
        if (!WeixinSharePlatform.isWXTimelineSupported(mActivity)) {
            showToast(getString(R.string.no_weixin_app));
        } else {
            checkAndShare(mFriendsPlatform);
        }
    }

    public void shareToQZone() {
        checkAndShare(mQZonePlatform);
    }

    public void shareToWeibo() {
        checkAndShare(mWeiboPlatform);
    }

    public void shareToWeixin() {
        if (!WeixinSharePlatform.isWXAppSupported(mActivity)) {
            showToast(getString(R.string.no_weixin_app));
        } else {
            checkAndShare(mWeixinPlatform);
        }
    }
}
