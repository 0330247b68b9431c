/*
 * Drives the emotion result page under Robolectric from an intent that carries story, description,
 * detail, emotion and icon extras. open builds that intent and runs the activity through setup,
 * and text reads a TextView by id. One case logs a user in, checks the four texts, and waits for
 * the page to hide its coin button by itself. It then checks the server's coins table and the
 * locally saved emoCoin list. The other case has nobody logged in: it expects no coin record and a
 * login screen when the button is tapped.
 */
package comm.cchong.Measure.emoface;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Measure.MeasureTestBase;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The emotion result page shows its extras and gives its coins. */
public class EmokitResultTest extends MeasureTestBase {

    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmokitResultActivity.class)
                .putExtra("story", "A walk in the park").putExtra("icon_desc", "Calm").putExtra("icon_detail", "Your pulse is even.")
                .putExtra("emo_content", "calm").putExtra("icon", "http://www.health-app.example/images/emo_calm.png");
        // setup() takes the activity through create, start and resume, so the views checked by the
        // tests are already filled from the extras.
        return Robolectric.buildActivity(EmokitResultActivity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theExtrasAreShownAndTheCoinsTakenByThemselves() throws Exception {
        login("ann");
        final Activity screen = open();
        assertEquals("A walk in the park", text(screen, R.id.image_emo_story));
        assertEquals("Calm", text(screen, R.id.image_emo_desc));
        assertEquals("Your pulse is even.", text(screen, R.id.image_emo_detail));
        // The emo_content extra appears after a fixed prefix, not on its own.
        assertEquals("您的情绪：calm", text(screen, R.id.image_emo_content));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.coin_gain).getVisibility());
        until(new Callable<Boolean>() { // after 1.5 s the page takes its coins
            public Boolean call() {
                return screen.findViewById(R.id.coin_gain).getVisibility() == View.GONE;
            }
        });
        assertEquals("emoCoin", server.store().table("coins").get(0).getString("coin_tag"));
        // Besides the server row, one entry, "1", is kept under emoCoin.
        assertEquals(Arrays.asList("1"), saved("emoCoin"));
        assertEquals(screen.getString(R.string.cc_measure_check_you_had_gained_today), text(screen, R.id.coin_info));
    }

    @Test
    public void withNobodyLoggedInTheCoinsAskForALogin() throws Exception {
        Activity screen = open();
        // The same 1.5 s as in the logged-in case passes. With no user, the coins table stays
        // empty and the button stays visible.
        idle(1.5);
        settle();
        assertEquals(0, server.store().table("coins").size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.coin_gain).getVisibility());
        screen.findViewById(R.id.coin_gain).performClick();
        // The next started activity, not a coin record, shows that the click asks for a login.
        assertEquals(CChongLoginActivity40.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
