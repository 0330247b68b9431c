/*
 * Posts mText with mImage as a Weibo status through StatusesAPI. shareWithImageUrl reads a kept
 * token and posts at once when its a() returns true. Otherwise it runs the SDK authorisation with
 * this class's key, redirect and scope, hands a usable new token to AccessTokenKeeper, and then
 * posts. Both the post and the authorisation report through failed or mCallback, and with no
 * callback set every outcome is dropped.
 */
package comm.cchong.Common.Utility.SNSUtils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;

import comm.cchong.BreathRatePro.R;

/**
 * Shares to Sina Weibo: posts the text (with the image) as the signed-in Weibo user. Without a valid kept token
 * it signs in through Weibo's SSO first and keeps the new token. The outcome goes to the callback.
 */
public class SinaWeiboShare extends ShareBase {
    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * Comma-separated permission names requested during authorisation.
     */
    private static final String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";

    private final String mText;
    /**
     * May stay null; every report checks it before calling.
     */
    private WeiboShareCallback mCallback;

    public SinaWeiboShare(FragmentActivity activity, String text, String image) {
        this(activity, text);
        mImageUrl = image;
    }

    public SinaWeiboShare(FragmentActivity activity, String text, Bitmap image) {
        this(activity, text);
        mImage = image;
    }

    private SinaWeiboShare(FragmentActivity activity, String text) {
        super(activity);
        mText = text;
        setName(activity.getString(R.string.share_sina_weibo));
    }

    public void setCallback(WeiboShareCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void shareWithImageUrl(String imageUrl) {
        b_2 token = AccessTokenKeeper.readAccessToken(getContext());
        // When a() is true the kept token is used directly and no authorisation screen runs.
        if (token.a()) {
            post(token);
            return;
        }
        com.sina.weibo.sdk.a.a_2 auth = new com.sina.weibo.sdk.a.a_2(getContext(), APP_KEY, REDIRECT_URL, SCOPE);
        // Of the three listener callbacks, a(Bundle) carries the returned values and a(c_2) an
        // error; the empty no-argument a() produces no report at all.
        new com.sina.weibo.sdk.a.a.a_2(getActivity(), auth).a(new com.sina.weibo.sdk.a.c_2() {
            @Override
            public void a() {
            }

            @Override
            public void a(Bundle values) {
                // The token built from the returned values is stored before posting, and only when
                // its a() holds.
                b_2 newToken = b_2.a(values);
                if (newToken.a()) {
                    AccessTokenKeeper.writeAccessToken(getContext(), newToken);
                    post(newToken);
                } else {
                    // No SDK message exists on this path, so null is passed as the error.
                    failed(null);
                }
            }

            @Override
            public void a(com.sina.weibo.sdk.f.c_2 exception) {
                failed(exception.getMessage());
            }
        });
    }

    private void post(b_2 token) {
        // Sends the text and bitmap through update; the response string is not inspected, and any
        // onComplete counts as success.
        new StatusesAPI(token).update(mText, mImage, new RequestListener() {
            @Override
            public void onComplete(String response) {
                if (mCallback != null) {
                    mCallback.onWeiboShareOK();
                }
            }

            @Override
            public void onWeiboException(com.sina.weibo.sdk.f.c_2 exception) {
                failed(exception.getMessage());
            }
        });
    }

    /**
     * Common failure report for the authorisation and the post; error may be null.
     */
    private void failed(String error) {
        if (mCallback != null) {
            mCallback.onWeiboShareFailed(error);
        }
    }
}
