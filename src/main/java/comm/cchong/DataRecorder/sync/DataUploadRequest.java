/*
 * Posts a single record to the upload action. The table name comes from the caller, and the values
 * come from the record given at construction.
 */
package comm.cchong.DataRecorder.sync;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.PostRequest;
import comm.cchong.DataRecorder.item.RecordData;

/**
 * 上传一条测量记录：表名(测量项目)及记录各字段
 */
public class DataUploadRequest extends PostRequest {
    private final String mTableName;
    private final RecordData mData;

    public DataUploadRequest(String tableName, RecordData data, OperationCallback callback) {
        super(callback);
        mTableName = tableName;
        mData = data;
    }

    @Override
    public String buildUrlQuery() {
        // Only the action goes in the URL; everything that identifies the record travels in the
        // POST body.
        return "http://www.health-service.example/api/do_data.php?Action=uploadData";
    }

    @Override
    protected String[] getPostData() {
        // Laid out as alternating name and value entries. The record's getters are read when the
        // body is built, not at construction.
        return new String[] {
                "username", mData.getUserName(),
                "table", mTableName,
                "cc_value", mData.getValue(),
                "cc_day", mData.getDay(),
                "cc_month", mData.getMonth(),
                "cc_time", mData.getTime(),
                "cc_tick", mData.getTick(),
                "cc_extra", mData.getExtra()
        };
    }
}
