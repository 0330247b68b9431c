/*
 * Callback for a save request started from BluetoothMeasureListener. A successful reply is
 * ignored. Other outcomes are handled by the ToastOperationCallback base, which is built with the
 * given context.
 */
package comm.cchong.Measure.bloodpressure;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;

final class SaveDataTask extends comm.cchong.BloodAssistant.net.ToastOperationCallback
{
    final BluetoothMeasureListener bluetoothMeasureListener;

    SaveDataTask(BluetoothMeasureListener bluetoothmeasurelistener, Context context)
    {
        super(context);
        bluetoothMeasureListener = bluetoothmeasurelistener;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestresult)
    {
    }
}
