/*
 * Forwards the emotion result string from the cardioface library to the measuring activity's
 * getEmoData.
 */
package comm.cchong.Measure;

import com.fennonex.cardioface.StringResultListener;

class BodyWaveEmoCallback implements StringResultListener {
    private final BodyWaveActivity activity;

    BodyWaveEmoCallback(BodyWaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void syncResult(String ret) {
        this.activity.getEmoData(ret);
    }
}
