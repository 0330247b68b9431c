package comm.cchong.DataRecorder.request;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.DataRecorder.emo.RecordData;
import comm.cchong.G7Annotation.Json.JSONableObject;

/** Asks the server for the mood read from a series of heart rates ("72, 75, ..."); answers an emo RecordData. */
public final class DataRecorderUtils extends GetRequest {
    private final String mHr;

    public DataRecorderUtils(String hr, OperationCallback callback) {
        super(callback);
        mHr = hr.replace(" ", "");
    }

    @Override
    public String buildUrlQuery() {
        return "http://www.health-service.example/api/do_emo.php?Action=getEmo&hr=" + mHr;
    }

    @Override
    protected JSONableObject prepareResultObject() {
        return new RecordData();
    }
}
