/*
 * Tests the question-detail screen for someone else's question. The detail screen opens on one
 * question id, and the test waits until that question has loaded. The same screen is opened twice,
 * once signed out and once with a session. Signed out, a favourite is kept only on the device.
 * Signed in, the favourite goes to the backend's problem_favors table and is removed from it
 * again.
 */
package comm.cchong.PersonCenter.AskQuestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import comm.cchong.AppTestBase;
import comm.cchong.BreathRatePro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OthersProblemDetailActivityTest extends AppTestBase {

    /**
     * Builds and starts the activity with the question id in extra "f1". It returns only once
     * mProblemDetail is set, so callers can read the loaded conversation and press the favourite
     * button right away.
     */
    static OthersProblemDetailActivity open() throws Exception {
        final OthersProblemDetailActivity activity = Robolectric.buildActivity(OthersProblemDetailActivity.class,
                new Intent().putExtra("f1", "900001")).setup().get();
        waitFor(() -> activity.mProblemDetail != null);
        return activity;
    }

    /** Another user's question: the conversation reads; without a signed-in session the favourite stays on the device. */
    @Test
    public void readAndFavourite() throws Exception {
        OthersProblemDetailActivity activity = open();
        assertTrue(texts(activity).contains("|Yes, 150/95 is high."));
        activity.mFavorButton.performClick();
        assertTrue(activity.mFavorButton.isChecked());
        assertEquals(activity.getString(R.string.favor_add_ok), ShadowToast.getTextOfLatestToast());
        // A second, fresh instance still shows the button checked, which proves the favourite was
        // kept on the device and not only in the first screen's state.
        assertTrue(open().mFavorButton.isChecked());
        // With no session the favourite never reaches the backend.
        assertTrue(server.store().table("problem_favors").isEmpty());
    }

    /** With a signed-in session the favourite is stored by the backend, and removed again. */
    @Test
    public void favouriteSyncsWhenSignedIn() throws Exception {
        login("13800001111");
        // Both the app login and the session helper from MineProblemDetailActivityTest run before
        // the screen opens, so it starts signed in.
        MineProblemDetailActivityTest.sessionLogin("13800001111");
        final OthersProblemDetailActivity activity = open();
        activity.mFavorButton.performClick();
        // Saving goes through a request, so the test waits for the backend row and the toast
        // instead of asserting at once.
        waitFor(() -> server.store().table("problem_favors").size() == 1);
        waitFor(() -> activity.getString(R.string.favor_add_ok).equals(ShadowToast.getTextOfLatestToast()));
        activity.mFavorButton.performClick();
        waitFor(() -> server.store().table("problem_favors").isEmpty());
        waitFor(() -> activity.getString(R.string.favor_remove_ok).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.mFavorButton.isChecked());
    }
}
