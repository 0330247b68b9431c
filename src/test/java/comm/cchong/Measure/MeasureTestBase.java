package comm.cchong.Measure;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioRecord;

import comm.cchong.AppTestBase;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.account.AccountInfo;


import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/** Tests of the microphone, speaker, screen and quiz measurements: an empty database, nobody logged in, a silent microphone. */
public abstract class MeasureTestBase extends AppTestBase {

    /**
     * Runs before each test. With no arguments, the first read of the microphone already returns
     * 0, so any recording ends at once.
     */
    @Before
    public void emptyDatabaseAndSilence() {
        // A blank account object replaces the current one, so nobody is logged in.
        ReflectionHelpers.setField(BloodApp.getInstance(), "mMe", new AccountInfo());
        microphone();
    }

    /**
     * What the microphone (8 kHz) hears: pairs of {seconds, loudness in dB} of a 200 Hz tone, then the end of the
     * recording (reads answer 0, so the recorder's thread ends).
     */
    protected static void microphone(final double... secondsAndLevels) { // up to 90 dB (full scale)
        // Reset so that heardAll() waits for this recording and not an earlier one.
        heardToTheEnd = false;
        ShadowAudioRecord.setSourceProvider(new ShadowAudioRecord.AudioRecordSourceProvider() {
            AudioRecord recording;
            int part;
            long sample;
            long partEnd;

            @Override
            public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
                // A new AudioRecord starts again from the first part. Repeated calls for the same
                // record keep its position.
                if (record != recording) {
                    recording = record;
                    part = 0;
                    sample = 0;
                    partEnd = 0;
                }
                return new ShadowAudioRecord.AudioRecordSource() {
                    @Override
                    public int readInShortArray(short[] buf, int offset, int size, boolean blocking) {
                        // Loops so that parts rounding to zero samples are skipped, and the next
                        // part is taken once the current one is used up.
                        while (sample >= partEnd) {
                            if (part >= secondsAndLevels.length) {
                                heardToTheEnd = true;
                                return 0;
                            }
                            // For example, 1.5 s becomes 12000 samples at 8 kHz.
                            partEnd += Math.round(secondsAndLevels[part] * 8000);
                            // The index steps in pairs, so part - 1 is the level of the current
                            // part.
                            part += 2;
                        }
                        // A sine of amplitude A has mean power A²/2, so A = sqrt(2·10^(dB/10)).
                        // For example, 60 dB gives sqrt(2·10^6) ≈ 1414.
                        double amplitude = Math.sqrt(2 * Math.pow(10, secondsAndLevels[part - 1] / 10));
                        // A read never crosses into the next part, so each read holds one level
                        // and may return fewer than size samples.
                        int n = (int) Math.min(size, partEnd - sample);
                        for (int i = 0; i < n; i++, sample++) {
                            // The sample count runs across reads and parts, so the tone's phase
                            // never jumps. At 200 Hz one cycle is 40 samples.
                            buf[offset + i] = (short) Math.round(amplitude * Math.sin(2 * Math.PI * 200 * sample / 8000.0));
                        }
                        return n;
                    }
                };
            }
        });
    }

    /**
     * Volatile because the recorder's thread sets it and the test thread reads it.
     */
    private static volatile boolean heardToTheEnd;

    /** Lets the clock run until the recorder has started and read the microphone's recording to its end. */
    protected static void heardAll() throws InterruptedException {
        // At most 50 rounds: 5 s of app clock, with a short real sleep each round so the
        // recorder's thread can run.
        for (int i = 0; i < 50 && !heardToTheEnd; i++) {
            idle(0.1);
            Thread.sleep(20);
        }
        assertTrue("the recording was not read to its end", heardToTheEnd);
    }

    /** Lets the clock run until the condition holds (requests answer on other threads). */
    protected static void until(Callable<Boolean> condition) throws Exception {
        // At most 100 rounds, 10 s of app clock, before the last check fails.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            idle(0.1);
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** Lets the clock run, a second at a time at most (so the app's timers that repost themselves keep up). */
    protected static void idle(double seconds) {
        // For example, 2.5 s runs as 1000, 1000 and 500 ms. A value rounding to 0 ms runs nothing.
        for (long left = Math.round(seconds * 1000); left > 0; left -= 1000) {
            ShadowLooper.idleMainLooper(Math.min(left, 1000), TimeUnit.MILLISECONDS);
        }
    }

    /** Opens the screen an activity started last, by class or by action (none: null). */
    protected static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // An intent with only an action is resolved to its activity through the package manager.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : from.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        try {
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of being declared.
            throw new AssertionError(e);
        }
    }
}
