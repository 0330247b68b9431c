/*
 * Closes the direct lung-capacity measure page when the three-argument syncResult arrives,
 * ignoring its values. The six-argument syncResult and addScore are empty, present only because
 * ScoreResultListener requires them.
 */
package comm.cchong.Measure.lungsbreathe;

import com.fennonex.cardioface.ScoreResultListener;

/** The direct measure: the fragment has saved the capacity; close the page. */
final class BreathCallbackAdapter implements ScoreResultListener {
    final LungsBreathDirectMeasureActivity activity;

    BreathCallbackAdapter(LungsBreathDirectMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void syncResult(int index, int score, String tip) {
        activity.finish();
    }

    @Override
    public final void syncResult(int highPressure, int lowPress, int heartRate, int breath, float bodyAge, String report) {
    }

    @Override
    public final void addScore(int score) {
    }
}
