/*
 * Closes the direct hearing measure page when the three-argument syncResult arrives, ignoring
 * index, score and tip. The six-argument syncResult and addScore do nothing and exist only to fill
 * out ScoreResultListener.
 */
package comm.cchong.Measure.listening;

import com.fennonex.cardioface.ScoreResultListener;

/** The direct measure: the fragment has saved the hearing range; close the page. */
final class DirectMeasureCallback implements ScoreResultListener {
    final ListenDirectMeasureActivity activity;

    DirectMeasureCallback(ListenDirectMeasureActivity activity) {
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
