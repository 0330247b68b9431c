package comm.cchong.BloodAssistant.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.MainPage.MainActivity;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.MeTestBase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** WeChat sign-in from the Me tab: WeChat hands the app a code, which the app swaps over https for the WeChat user. */
public class WXEntryActivityTest extends MeTestBase {

    @After
    public void noAuthCode() {
        // The auth code is static on the factory and outlives a test; cancelledSignIn relies on it
        // being null.
        WXAPIFactory.setAuthCode(null);
    }

    /** The Me tab's login screen, its WeChat button; WeChat answers in WXEntryActivity. */
    static WXEntryActivity signInWithWechat(ActivityController<MainActivity> main) throws Exception {
        click(main.get(), R.id.user_center_linear_layout_login_button);
        CChongLoginActivity40 login = next(main.get(), CChongLoginActivity40.class);
        click(login, R.id.login_button_wechat_login);
        // The login must ask WeChat for the snsapi_userinfo scope.
        SendAuth.Req req = (SendAuth.Req) WXAPIFactory.getLastReq();
        assertEquals("snsapi_userinfo", req.scope);
        // The activity the login screen started is opened as WXEntryActivity, the way WeChat's
        // reply would arrive.
        Intent wx = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(WXEntryActivity.class, wx);
    }

    static ActivityController<MainActivity> meTab() throws Exception {
        // Signing out first makes the Me tab show its login button.
        signOut();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("f0", 4)).setup();
        settle();
        return main;
    }

    /** The code of data.json's WeChat account: signed in as that WeChat user, whose nickname the Me tab shows. */
    @Test
    public void wechatSignIn() throws Exception {
        final ActivityController<MainActivity> main = meTab();
        WXAPIFactory.setAuthCode("wx-code-anna");
        final WXEntryActivity entry = signInWithWechat(main);
        // The code-for-token exchange and the user fetch are asynchronous, so this waits for the
        // username.
        waitFor(() -> "weixinwx-anna".equals(BloodApp.getInstance().getCCUser().Username));
        assertTrue(entry.isFinishing());
        assertEquals("Anna", BloodApp.getInstance().getCCUser().Nickname);
        // Pausing and resuming makes the Me tab reload the signed-in user's name.
        main.pause().resume();
        waitFor(() -> "Anna".equals(text(main.get().getWindow().getDecorView(), R.id.usercenter_tv_name)));
    }

    /** A code WeChat never handed out: the token call is refused, the entry screen says so, no one is signed in. */
    @Test
    public void refusedCode() throws Exception {
        WXAPIFactory.setAuthCode("wx-code-forged");
        final WXEntryActivity entry = signInWithWechat(meTab());
        waitFor(() -> entry.isFinishing());
        assertEquals(entry.getString(R.string.get_wechat_accesstoken_failed), toast());
        // An empty username means no one is signed in.
        assertEquals("", BloodApp.getInstance().getCCUser().Username);
    }

    /** The user cancels in WeChat: the entry screen says so and closes at once. */
    @Test
    public void cancelledSignIn() throws Exception {
        // No auth code is set, so WeChat's reply carries none, which the entry screen treats as a
        // cancel.
        WXEntryActivity entry = signInWithWechat(meTab());
        assertTrue(entry.isFinishing());
        assertEquals(entry.getString(R.string.wechat_auth_cancel), toast());
    }
}
