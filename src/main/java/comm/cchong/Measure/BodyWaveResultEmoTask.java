/*
 * Handles the reply to an emotion request made from the result screen. It shows the localized text
 * for the main result code, or clears the text when that code is null or empty. It then stores the
 * main code, the minor code and the activity's mHr value as one "emo" record tagged as a mobile
 * reading.
 */
package comm.cchong.Measure;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.DataRecorder.DataRecorderUtils;
import comm.cchong.DataRecorder.emo.RecordData;

class BodyWaveResultEmoTask extends ToastOperationCallback {
    private final BodyWaveResultActivity activity;

    BodyWaveResultEmoTask(BodyWaveResultActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        RecordData data = (RecordData) result.getData();
        if (!TextUtils.isEmpty(data.rc_main)) {
            this.activity.mEmoContent.setText(DataRecorderUtils.getStrBy_rc(activity, data.rc_main));
        } else {
            this.activity.mEmoContent.setText("");
        }
        // The record is written even when rc_main is empty, so a null code ends up as the text
        // "null" at the start of the value.
        DataWriter.writeDataWithExtra(activity, "emo", data.rc_main + ";" + data.rc_minor + ";" +
                activity.mHr.toString(), "type:mobile;");
    }
}
