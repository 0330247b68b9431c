/*
 * Tests the feedback conversation end to end, with no login. The first screen sends a suggestion,
 * and the test waits for it in the feedback table. A reply is then added for the device id that
 * this screen reports. A second screen instance must show both the reply and the original text.
 */
package comm.cchong.PersonCenter;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import backend.AskApi;

import comm.cchong.AppTestBase;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.DeviceInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeedbackActivityTest extends AppTestBase {

    /** The feedback conversation: a suggestion is sent, the reply to it shows when the screen opens again. */
    @Test
    public void feedbackConversation() throws Exception {
        final FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.myproblem_edittext_content)).setText("The chart is too small");
        activity.findViewById(R.id.myproblem_button_send).performClick();
        waitFor(() -> server.store().table("feedback").size() == 1);
        // The reply is keyed by the device id the activity itself reports, so it lands in the same
        // device's conversation that the suggestion started.
        AskApi.feedbackReply(server, DeviceInfo.getInstance(activity).getDeviceId(), "Thanks, a larger chart is coming");
        // A new instance is needed because the reply only comes in when the screen loads its
        // conversation.
        final FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        waitFor(() -> texts(again).contains("|Thanks, a larger chart is coming|"));
        assertTrue(texts(again).contains("|The chart is too small|"));
    }
}
