/*
 * Receives scores from the cardioface library after a body-wave measurement and stores blood
 * pressure, heart rate, kkk, oxygen and the wave string as separate mobile-tagged records.
 * Afterwards the activity is closed unless it is set to show results or to fetch emotion
 * automatically. The three-value result and score updates are ignored.
 */
package comm.cchong.Measure;

import comm.cchong.BloodAssistant.coin.DataWriter;
import com.fennonex.cardioface.ScoreResultListener;

class BodyWaveSyncCallback implements ScoreResultListener {
    private final BodyWaveActivity activity;

    BodyWaveSyncCallback(BodyWaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void syncResult(int bloodPressureHeight, int bloodPressureLow, String r) {
    }

    @Override
    public void syncResult(int bloodPressureHeight, int bloodPressureLow, int hr, int oxygen, float k, String r) {
        // Blood pressure is stored as "high/low", e.g. 120 and 80 give "120/80".
        DataWriter.writeDataWithExtra(this.activity, "bloodPressure", bloodPressureHeight + "/" + bloodPressureLow, "type:mobile;");
        DataWriter.writeDataWithExtra(this.activity, "heartRate", String.valueOf(hr), "type:mobile;");
        DataWriter.writeDataWithExtra(this.activity, "kkk", String.valueOf(k), "type:mobile;");
        DataWriter.writeDataWithExtra(this.activity, "oxygen", String.valueOf(oxygen), "type:mobile;");
        DataWriter.writeDataWithExtra(this.activity, "wave", r, "type:mobile;");
        if (!this.activity.mbShowRst && !this.activity.mbGetEmoAuto) {
            this.activity.finish();
        }
    }

    @Override
    public void addScore(int new_score) {
    }
}
