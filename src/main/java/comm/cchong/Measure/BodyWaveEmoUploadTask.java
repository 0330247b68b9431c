/*
 * Handles the reply to an emotion upload from the measuring screen. It stores the main and minor
 * results plus the extra text as one "emo" record tagged as a mobile reading, then closes the
 * activity when its mbGetEmoAuto flag is set. Failures are ignored.
 */
package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.DataRecorder.emo.RecordData;

class BodyWaveEmoUploadTask extends ToastOperationCallback {
    private final BodyWaveActivity activity;
    private final String extra;

    BodyWaveEmoUploadTask(BodyWaveActivity activity, Context context, String extra) {
        super(context);
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        RecordData data = (RecordData) result.getData();
        // Fields are joined with ";", e.g. main "a", minor "b" and extra "72" give "a;b;72".
        DataWriter.writeDataWithExtra(activity.getApplicationContext(), "emo", data.rc_main + ";" + data.rc_minor + ";" +
                extra, "type:mobile;");
        if (activity.mbGetEmoAuto) {
            activity.finish();
        }
    }

    @Override
    public void operationExecutedFailed(ApiRequest request, Exception ex) {
    }
}
