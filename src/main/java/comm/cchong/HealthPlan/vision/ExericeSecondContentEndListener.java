/*
 * When the second content audio ends, the player is released and the activity's field set to null,
 * then playContent continues with the next audio.
 */
package comm.cchong.HealthPlan.vision;

import android.media.MediaPlayer;

final class ExericeSecondContentEndListener implements MediaPlayer.OnCompletionListener {
    final VisionTrainExericeActivity activity;

    ExericeSecondContentEndListener(VisionTrainExericeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        this.activity.mediaPlayer.release();
        this.activity.mediaPlayer = null;
        this.activity.playContent();
    }
}
