/*
 * Sets the weight picker of AddDetailInfoActivity from a server reply, but uses the current day's
 * local weight record instead when that record is newer. The server's value and tick come from
 * SimpleResult, and the local record comes from the activity's helper. The chosen text loses its
 * unit suffix and any fraction, then is parsed to an int that sets both the gallery and mWeight. A
 * failed request does nothing.
 */
package comm.cchong.PersonCenter.Account;

import android.text.TextUtils;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.PersonCenter.UserPage.SimpleResult;

final class WeightLoadHandler implements OperationCallback {
    final AddDetailInfoActivity activity;

    WeightLoadHandler(AddDetailInfoActivity adddetailinfoactivity)
    {
        activity = adddetailinfoactivity;
    }

    public final void operationExecutedFailed(ApiRequest apirequest, Exception exception)
    {
    }

    public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestresult)
    {
        try
        {
            SimpleResult simpleresult = (SimpleResult)requestresult.getData();
            String s = simpleresult.value;
            String date = DataWriter.getCurrentDate();
            RecordData recorddata = activity.helper.getTijianItemByDay(date, "weight");
            // the locally recorded value wins when it is newer than the server's
            String s1 = s;
            if(!TextUtils.isEmpty(recorddata.getValue_multilang(activity)))
            {
                // Ticks are compared as numbers; on an equal tick the server's value is kept.
                long i = Long.parseLong(recorddata.getTick());
                long j = Long.parseLong(simpleresult.tick);
                if(i > j)
                    s1 = recorddata.getValue_multilang(activity);
            }
            // Worked example: "65.8公斤" becomes "65.8", is cut at the dot to "65", and parses to
            // 65, so the fraction is dropped rather than rounded.
            s1 = s1.replace("公斤", "");
            int j = s1.indexOf(".");
            // The check is j > 0, so text starting with "." is not cut and fails in parseInt,
            // which the catch below absorbs.
            if(j > 0)
                s1 = s1.substring(0, j);
            j = Integer.parseInt(s1);
            activity.mWeightGallery.setCurrentValue(j);
            activity.mWeight = j;
        }
        catch(Exception exception)
        {
            // A null reply, a non-numeric tick or unparsable text lands here and is only printed,
            // leaving the picker unchanged.
            exception.printStackTrace();
        }
    }
}
