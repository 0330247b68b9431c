/*
 * Score listener for the direct depression measurement screen. It closes that activity when the
 * three-argument result arrives and ignores score increments and the six-argument result.
 */
package comm.cchong.Measure.xinli;

import com.fennonex.cardioface.ScoreResultListener;

final class YiyuDirectMeasureCallback implements ScoreResultListener {
    final XinliYiyuDirectMeasureActivity activity;

    YiyuDirectMeasureCallback(XinliYiyuDirectMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void syncResult(int color, int red, String string) {

        // Any result closes the screen, whatever the color, red and message values are.
        activity.finish();
    }

    @Override
    public final void addScore(int plus_num) {
    }

    @Override
    public final void syncResult(int bpm, int ir, int red, int green,
                                 float confidence, String msg) {

    }
}
