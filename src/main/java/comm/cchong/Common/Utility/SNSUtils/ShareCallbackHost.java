/*
 * A QQ share platform, built on ShareBase. The constructor packs every share argument into a
 * parameter Bundle. share() checks that QQ is installed, shows a QQProgressDialog, and hands the
 * Bundle to the Tencent SDK with a QQShareListener wrapping this object. onComplete, onError and
 * onCancel all dismiss that progress dialog. Because progressDialog is assigned only in share(),
 * these three methods need share() to have run first.
 */
package comm.cchong.Common.Utility.SNSUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.tauth.Tencent;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Dialog.ProgressDialogFragment;
import comm.cchong.Common.Utility.AppInstallUtils;

public class ShareCallbackHost extends ShareBase {
    private FragmentActivity mActivity;

    private Bundle params;
    ProgressDialogFragment progressDialog;
    private boolean mQQInstalled, mQZoneInstalled;

    public ShareCallbackHost(FragmentActivity a, String title, String summary, String url, String site, String imageUrl) {
        super(a);
        this.setName("QQ分享");
        mActivity = a;
        params = new Bundle();
        // Without a title only a local image is shared (type 5), otherwise a text/link share (type 1)
        if (TextUtils.isEmpty(title)) {
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", imageUrl);
        } else {
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", summary);
            if (TextUtils.isEmpty(site)) {
                params.putString("targetUrl", "http://" + mActivity.getString(R.string.app_site));
            } else {
                params.putString("targetUrl", site);
            }
            // url takes priority over imageUrl as the image. If both are null, no imageUrl entry
            // is added.
            if (url != null) {
                params.putString("imageUrl", url);
            } else if (imageUrl != null) {
                params.putString("imageUrl", imageUrl);
            }
        }
    }

    final void onError(Object o) {
        progressDialog.dismiss();
        mActivity.runOnUiThread(new ShareFailedToast(this));
    }

    final void showToast(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected final void shareWithImageUrl(String imageUrl) {
        // The listener is given this host, and the prebuilt params are sent with the application
        // context.
        Tencent.createInstance("YOUR_QQ_APP_ID", getContext().getApplicationContext()).shareToQQ(mActivity, params, new QQShareListener(this));
    }

    /**
     * A cancelled share only closes the progress dialog. No toast is shown and no broadcast is
     * sent.
     */
    public final void onCancel() {
        progressDialog.dismiss();
    }

    public final void onComplete(Object obj) {
        progressDialog.dismiss();
        mActivity.runOnUiThread(new ShareSuccessToast(this));
        // After a successful share, a local "share_succeed" broadcast is sent within this app
        // only.
        Intent intent = new Intent("share_succeed");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public final void share() {
        if (!AppInstallUtils.isQQInstalled(mActivity)) {
            Toast.makeText(mActivity, "您没有安装QQ客户端", Toast.LENGTH_SHORT).show();
        } else {
            progressDialog = new QQProgressDialog(this);
            // The dialog is shown before the SDK call, so the result callbacks always have a
            // dialog to dismiss.
            progressDialog.setTitle("正在分享到QQ").show(mActivity.getSupportFragmentManager(), "");
            shareWithImageUrl("");
        }
    }
}
