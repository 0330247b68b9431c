/*
 * Handles the reply to a data-restore request from SettingsActivity and writes the returned
 * history records to local storage. Successful replies increment the activity's shared mDoneNumber
 * counter. The "restore_data" dialog is dismissed once that counter equals items.length. A
 * "stepCounter" payload is saved as per-day files through the activity's mManager, and every other
 * type is passed to DataWriter.restoreData2Local. An exception or a failed request dismisses the
 * dialog at once.
 */
package comm.cchong.PersonCenter;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.DataRecorder.web.HistoryLoadResult;
import comm.cchong.BreathRatePro.R;

import java.io.File;

final class RestoreDataCallback extends ToastOperationCallback
{
    final SettingsActivity activity;
    /**
     * Only the length of this array is used here, as the number of successful replies expected
     * before the dialog closes.
     */
    final String[] items;

    RestoreDataCallback(SettingsActivity activity, Context context, String[] items) {
        super(context);
        this.activity = activity;
        this.items = items;

    }

    @Override
    public final void operationExecutedSuccess(final ApiRequest request, final RequestResult mResponseObject) {
        try {
            final HistoryLoadResult res = (HistoryLoadResult) mResponseObject.getData();
            // A status other than "success" writes nothing, but it still counts as a finished
            // reply below.
            if ("success".equals(res.status)) {
                if ("stepCounter".equals(res.type)) {
                    for (int i = 0; i < res.list.size(); i++) {
                        final File tempFile = this.activity.mManager.getFileByName(res.list.get(i).getDay());
                        // A day file that already exists is left untouched, so restoring never
                        // overwrites step data that is already on the device.
                        if (!tempFile.exists()) {
                            FileUtil.saveStringToFile(tempFile, res.list.get(i).getValue());
                        }
                    }
                } else {
                    for (int i = 0; i < res.list.size(); i++) {
                        DataWriter.restoreData2Local(this.activity, res.type, res.list.get(i));
                    }
                }
            }
            // For example, with three items, the third successful reply raises mDoneNumber to 3
            // and dismisses the dialog.
            this.activity.mDoneNumber += 1;
            if (this.activity.mDoneNumber == this.items.length) {
                this.activity.dismissDialog("restore_data");
            }
        } catch (Exception e) {
            // Any exception, such as a failed cast of the reply data, closes the dialog without
            // counting the reply.
            this.activity.dismissDialog("restore_data");
            e.printStackTrace();
        }
    }

    @Override
    public final void operationExecutedFailed(final ApiRequest request, final Exception e) {
        // A null exception falls back to the generic network-error string. Otherwise the exception
        // text itself is shown.
        if (e == null) {
            Toast.makeText(this.activity, this.activity.getString(R.string.default_network_error), 0).show();
        } else {
            Toast.makeText(this.activity, e.toString(), 0).show();
        }
        this.activity.dismissDialog("restore_data");
    }
}
