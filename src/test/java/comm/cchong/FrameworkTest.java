/*
 * Checks the app's framework pieces under Robolectric: the application class and its singletons,
 * and screens opened through NV-built intents whose extras fill annotated fields. It also checks
 * the request path from RequestScheduler to an OperationCallback. Each test builds its own
 * activity or request, and the request test relies on the base class's backend server answering
 * the version check.
 */
package comm.cchong;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.BloodDoctorApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.VersionCheckRequest;
import comm.cchong.BloodAssistant.net.request.VersionInfo;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.ExActivity.TextInputActivity;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.G7Annotation.Navigator.NV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app object starts, screens open through NV with their annotated args, requests come back parsed. */
public class FrameworkTest extends AppTestBase {

    @Test
    public void appStarts() {
        // The runtime creates the app's own application class, and its static instance is already
        // set when the tests run.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BloodDoctorApp);
        assertNotNull(BloodApp.getInstance());
        assertEquals("http://www.health-service.example", HostConfig.getInstance(BloodApp.getAppContext()).onlineHost());
        // the client id comes from the native cctool stand-in, the same for the same device
        String id = DeviceInfo.getInstance(BloodApp.getAppContext()).getClientId();
        // Two calls on the same device return the same client id.
        assertEquals(id, DeviceInfo.getInstance(BloodApp.getAppContext()).getClientId());
    }

    @Test
    public void textInputOpensWithItsArgAndReturnsTheText() {
        // hp12 carries the starting text into the edit field and is also the key under which the
        // edited text is returned.
        Intent intent = NV.buildIntent(RuntimeEnvironment.getApplication(), TextInputActivity.class, "hp12", "hello");
        ActivityController<TextInputActivity> controller = Robolectric.buildActivity(TextInputActivity.class, intent).setup();
        TextInputActivity activity = controller.get();
        EditText text = (EditText) activity.findViewById(R.id.edit_text);
        assertEquals("hello", text.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.input_hinter)).getText().toString().contains("125"));
        text.setText("changed");
        // The action bar's navi button finishes the screen with RESULT_OK and the current text.
        activity.getCCSupportActionBar().getNaviButton().performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("changed", shadowOf(activity).getResultIntent().getStringExtra("hp12"));
    }

    @Test
    public void webPageLoadsItsUrlAndShowsItsTitle() {
        // z5 is the URL to load and z6 is the screen title.
        Intent intent = NV.buildIntent(RuntimeEnvironment.getApplication(), CommonWebViewActivity40.class,
                "z5", "http://www.health-app.example/help.htm", "z6", "Help");
        CommonWebViewActivity40 activity = Robolectric.buildActivity(CommonWebViewActivity40.class, intent).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview));
        assertEquals("http://www.health-app.example/help.htm", web.getLastLoadedUrl());
        assertEquals("Help", activity.getTitle().toString());
        // Back finishes the screen rather than leaving it open.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requestIsAnsweredParsedAndHandedToItsCallback() throws Exception {
        // A one-element array lets the anonymous callback hand its result out to the test method.
        final RequestResult[] got = new RequestResult[1];
        new RequestScheduler(RuntimeEnvironment.getApplication()).sendOperation(new VersionCheckRequest(new OperationCallback() {
            @Override
            public void operationExecutedSuccess(ApiRequest request, RequestResult result) {
                got[0] = result;
            }

            @Override
            public void operationExecutedFailed(ApiRequest request, Exception e) {
                // A failure callback becomes an assertion error that carries the request's
                // exception.
                throw new AssertionError(e);
            }
        }));
        // The answer arrives asynchronously, so the test polls until the callback has stored it.
        waitFor(() -> got[0] != null);
        VersionInfo info = (VersionInfo) got[0].getData();
        // The parsed VersionInfo takes latest_version from the version object the server serves.
        assertEquals(server.data().getJSONObject("version").getString("latest_version"), info.latest_version);
        // A version check result carries no coin task.
        assertNull(got[0].getCoinTask());
    }
}
