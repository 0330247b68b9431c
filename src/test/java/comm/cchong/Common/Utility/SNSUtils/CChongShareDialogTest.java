/*
 * Drives a news item's share dialog against the WeChat, Weibo and QQ entry points, checking the
 * message each platform receives and the toast shown. Setup sets the language to zh-rCN, marks
 * WeChat installed and installs the QQ package in the shadow package manager; teardown resets the
 * WeChat flag and the Weibo authorize result, which are set through static calls. news() waits for
 * the item's title, share() opens the dialog found by the "DAUshare" tag, clicks one platform and
 * waits for the dialog to close, and wechatAnswers replays WeChat's reply through WXEntryActivity.
 * With the language set to en, the same action bar button opens the system share chooser instead.
 */
package comm.cchong.Common.Utility.SNSUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import comm.cchong.AppTestBase;
import comm.cchong.BBS.News.NewsDetailActivity;
import comm.cchong.BloodAssistant.wxapi.WXEntryActivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class CChongShareDialogTest extends AppTestBase {
    /**
     * The link every platform must receive for news item 1.
     */
    static final String LINK = "http://health-portal.example/info/infocontent.php?share=1&info_id=1";
    /**
     * Title and summary joined by one newline: a WeChat chat gets it as description with an empty
     * title, the timeline and QQ get it as title.
     */
    static final String TEXT = "Why a resting heart rate matters\nWhat your pulse at rest says about your heart.";

    @Before
    public void chinaUserWithApps() {
        // The language preference picks the share path: zh-rCN leads to the platform dialog, en to
        // the system chooser.
        PreferenceUtils.set(RuntimeEnvironment.getApplication(), "lang", "zh-rCN");
        WXAPIFactory.setWXAppInstalled(true);
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // A package named com.tencent.mobileqq makes the QQ check pass; the failure test deletes
        // it to make that check fail.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    /** The SDK stand-ins' hooks outlive a test: back to an installed WeChat and no Weibo sign-in. */
    @After
    public void resetStandIns() {
        WXAPIFactory.setWXAppInstalled(true);
        // Null leaves no Weibo authorize result set for the next test.
        com.sina.weibo.sdk.a.a.a_2.setAuthorizeResult(null);
    }

    /** Opens a news item (id 1 of the stand-in's news) once loaded. */
    static FragmentActivity news() throws Exception {
        // The "z0" extra carries news id 1.
        final FragmentActivity activity = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent().putExtra("z0", 1)).setup().get();
        // The title is set only when the item has loaded, so after this wait the share content is
        // present.
        waitFor(() -> "Why a resting heart rate matters".equals(activity.getTitle().toString()));
        return activity;
    }

    /** The action bar's share button, then a platform button of the share dialog. */
    static void share(final FragmentActivity activity, int platform) throws Exception {
        activity.findViewById(R.id.action_bar_button_navi).performClick();
        // The dialog is added asynchronously; the tag lookup returns null until then.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DAUshare") != null);
        ((CChongShareDialog) activity.getSupportFragmentManager().findFragmentByTag("DAUshare")).getView()
                .findViewById(platform).performClick();
        // Waiting for the tag to go ensures the dialog dismissed itself after the click, so the
        // next share opens a new one.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DAUshare") == null);
    }

    /** WeChat answers in WXEntryActivity, which shows the outcome. */
    static void wechatAnswers(Activity activity) {
        // The intent last started for WeChat is fed to WXEntryActivity, which shows the outcome
        // toast.
        Robolectric.buildActivity(WXEntryActivity.class, Shadows.shadowOf(activity).getNextStartedActivity()).setup();
    }

    /** Each platform button of a news item's share dialog hands the platform the message the news screen means. */
    @Test
    public void shareNewsToEachPlatform() throws Exception {
        FragmentActivity activity = news();
        share(activity, R.id.dialog_dau_share_wx);
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        // The chat button sends to the session scene, with the link as web page URL and the whole
        // text as description.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(LINK, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("", req.message.title);
        assertEquals(TEXT, req.message.description);
        wechatAnswers(activity);
        assertEquals(activity.getString(R.string.weixin_share_success), ShadowToast.getTextOfLatestToast());

        share(activity, R.id.dialog_dau_share_wx_timeline);
        req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(TEXT, req.message.title);
        assertEquals(LINK, ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        Bundle weibo = new Bundle();
        weibo.putString("uid", "5001");
        weibo.putString("access_token", "wb-token");
        weibo.putString("expires_in", "3600");
        // uid, token and a positive expires_in make the Weibo authorize succeed; the status posted
        // is the title, CRLF, a label, the link and a fixed tag.
        com.sina.weibo.sdk.a.a.a_2.setAuthorizeResult(weibo);
        // Clearing toasts keeps the earlier WeChat success toast from satisfying the wait below.
        ShadowToast.reset();
        share(activity, R.id.dialog_dau_share_weibo);
        assertEquals("Why a resting heart rate matters\r\n资讯内容:" + LINK + " #体检宝-用手机做体检#", StatusesAPI.getLastStatus());
        waitFor(() -> activity.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        share(activity, R.id.dialog_dau_share_qq);
        // The bundle last passed to the QQ share: text as title, empty summary, link as target
        // URL.
        Bundle qq = Tencent.getLastQQShare();
        assertEquals(TEXT, qq.getString("title"));
        assertEquals("", qq.getString("summary"));
        assertEquals(LINK, qq.getString("targetUrl"));
        waitFor(() -> activity.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Failures: no WeChat, no QQ, a Weibo sign-in that gives no valid token: the screen says so, nothing is sent. */
    @Test
    public void shareFailuresShowTheirToasts() throws Exception {
        FragmentActivity activity = news();
        WXAPIFactory.setWXAppInstalled(false);
        // Keeping the last request from before the click lets the equality prove no new WeChat
        // request was sent.
        Object before = WXAPIFactory.getLastReq();
        share(activity, R.id.dialog_dau_share_wx);
        assertEquals(activity.getString(R.string.no_weixin_app), ShadowToast.getTextOfLatestToast());
        assertEquals(before, WXAPIFactory.getLastReq());

        Shadows.shadowOf(activity.getPackageManager()).deletePackage("com.tencent.mobileqq");
        share(activity, R.id.dialog_dau_share_qq);
        assertEquals("您没有安装QQ客户端", ShadowToast.getTextOfLatestToast());

        Bundle expired = new Bundle();
        expired.putString("uid", "5001");
        expired.putString("access_token", "wb-token");
        // A negative expires_in gives a token that is not valid, so the Weibo share ends with
        // share_failed.
        expired.putString("expires_in", "-10");
        com.sina.weibo.sdk.a.a.a_2.setAuthorizeResult(expired);
        share(activity, R.id.dialog_dau_share_weibo);
        waitFor(() -> activity.getString(R.string.share_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Outside China the share button offers the system's share sheet with the news title and the download link. */
    @Test
    public void otherUsersGetTheSystemShareSheet() throws Exception {
        PreferenceUtils.set(RuntimeEnvironment.getApplication(), "lang", "en");
        FragmentActivity activity = news();
        activity.findViewById(R.id.action_bar_button_navi).performClick();
        // The started activity is a chooser whose EXTRA_INTENT holds the ACTION_SEND intent with
        // title, tag, CRLF and download link.
        Intent send = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Why a resting heart rate matters. #iCare Health Monitor# \r\nDownload link: "
                + "http://www.share-page.example/share_en.php", send.getStringExtra(Intent.EXTRA_TEXT));
        // The chooser path never adds the dialog fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DAUshare"));
    }
}
