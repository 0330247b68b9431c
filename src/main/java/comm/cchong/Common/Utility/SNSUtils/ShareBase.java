package comm.cchong.Common.Utility.SNSUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A share target (WeChat, Weibo, QQ, SMS): its name in the share dialogs and the message it hands over.
 * share() first loads an image given by web address or file path (off the UI thread), then
 * shareWithImageUrl hands the message to the platform on the UI thread.
 */
public abstract class ShareBase {
    private final FragmentActivity mActivity;
    private String mName;
    protected String mImageUrl;
    protected Bitmap mImage;

    public ShareBase(FragmentActivity activity) {
        mActivity = activity;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Context getContext() {
        return mActivity;
    }

    protected FragmentActivity getActivity() {
        return mActivity;
    }

    public void share() {
        if (mImage != null || TextUtils.isEmpty(mImageUrl)) {
            shareWithImageUrl(mImageUrl);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                mImage = loadImage(mImageUrl);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        shareWithImageUrl(mImageUrl);
                    }
                });
            }
        }.start();
    }

    // a local file, else a web image; null when it can't be had (the message then goes without it)
    private static Bitmap loadImage(String url) {
        if (new File(url).exists()) {
            return BitmapFactory.decodeFile(url);
        }
        try {
            InputStream in = new URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    protected abstract void shareWithImageUrl(String imageUrl);
}
