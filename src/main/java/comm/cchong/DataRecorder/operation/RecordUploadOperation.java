package comm.cchong.DataRecorder.operation;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.PostRequest;
import comm.cchong.DataRecorder.item.RecordData;

/**
 * Uploads one day's record of a type ("stepCounter": gold taken and the half-hour steps) to the data recorder's table.
 */
public final class RecordUploadOperation extends PostRequest {
    private final String mType;
    private final RecordData mData;

    public RecordUploadOperation(String type, RecordData data, OperationCallback callback) {
        super(callback);
        mType = type;
        mData = data;
    }

    @Override
    public String buildUrlQuery() {
        return "http://www.health-service.example/api/do_data.php?Action=uploadData";
    }

    @Override
    protected String[] getPostData() {
        return new String[] {
                "username", mData.getUserName(),
                "table", mType,
                "cc_value", mData.getValue(),
                "cc_day", mData.getDay(),
                "cc_month", mData.getMonth(),
                "cc_time", mData.getTime(),
                "cc_tick", mData.getTick(),
                "cc_extra", mData.getExtra()
        };
    }
}
