package comm.cchong.BloodAssistant.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import comm.cchong.AppTestBase;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.account.AccountInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class WXEntryActivityTest extends AppTestBase {

    @Before
    public void signedOut() {
        BloodApp.getInstance().setCCUser(new AccountInfo());
        WXAPIFactory.setWXAppInstalled(true);
    }

    @After
    public void noAuthCode() {
        WXAPIFactory.setAuthCode(null);
    }

    /** The login screen's WeChat button sends SendAuth; WeChat answers in WXEntryActivity. */
    static WXEntryActivity signInWithWechat() {
        Activity login = Robolectric.buildActivity(CChongLoginActivity40.class).setup().get();
        login.findViewById(R.id.login_button_wechat_login).performClick();
        SendAuth.Req req = (SendAuth.Req) WXAPIFactory.getLastReq();
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals(Integer.toString(login.hashCode()), req.state);
        return Robolectric.buildActivity(WXEntryActivity.class, Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** WeChat grants a code; the app's https token call cannot be made here, so it says so and signs no one in. */
    @Test
    public void wechatSignInStopsAtTheTokenCall() throws Exception {
        WXAPIFactory.setAuthCode("wx-code-1");
        final WXEntryActivity entry = signInWithWechat();
        waitFor(() -> entry.isFinishing());
        assertEquals(entry.getString(R.string.get_wechat_accesstoken_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("", BloodApp.getInstance().getCCUser().Username);
    }

    /** The user cancels in WeChat: the entry screen says so and closes at once. */
    @Test
    public void cancelledSignIn() throws Exception {
        WXAPIFactory.setAuthCode(null);
        WXEntryActivity entry = signInWithWechat();
        assertTrue(entry.isFinishing());
        assertEquals(entry.getString(R.string.wechat_auth_cancel), ShadowToast.getTextOfLatestToast());
    }
}
