/*
 * Adds nothing to DataUploadRequest. The constructor forwards the table name, record and callback
 * unchanged, so the URL and posted fields are identical.
 */
package comm.cchong.DataRecorder.operation;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.DataRecorder.sync.DataUploadRequest;

/**
 * 计步器用这个名字上传一天的步数记录，与DataUploadRequest相同
 */
public final class RecordUploadOperation extends DataUploadRequest {
    public RecordUploadOperation(String tableName, RecordData data, OperationCallback callback) {
        super(tableName, data, callback);
    }
}
