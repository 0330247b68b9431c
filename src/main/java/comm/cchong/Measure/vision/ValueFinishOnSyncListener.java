/*
 * Score listener that acts only on the three-argument syncResult callback, closing the activity
 * when its mbFinishSelf flag is set. The addScore callback and the per-file syncResult callback
 * have empty bodies.
 */
package comm.cchong.Measure.vision;

import com.fennonex.cardioface.ScoreResultListener;

final class ValueFinishOnSyncListener implements ScoreResultListener {
    final VisionValueActivity activity;

    ValueFinishOnSyncListener(VisionValueActivity activity) {
        this.activity = activity;
    }

    @Override // com.fennonex.cardioface.ScoreResultListener
    public final void addScore(int nMeasFileID) {
    }

    @Override // com.fennonex.cardioface.ScoreResultListener
    public final void syncResult(int run, int nScoreId, int nMeasFileID, int measId, float score, String time) {
    }

    @Override // com.fennonex.cardioface.ScoreResultListener
    public final void syncResult(int isForMeasure, int score, String szHistogram) {
        // When the flag is not set, the sync leaves the activity open.
        if (this.activity.mbFinishSelf) {
            this.activity.finish();
        }
    }
}
