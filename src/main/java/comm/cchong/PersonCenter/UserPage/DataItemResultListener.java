/*
 * Fills one health-data row of UserPageDataListFragment when the server answers a query for one
 * data type. On a success status it finds the index whose entry in the static mTypeList equals
 * this listener's type. It ticks that row's checkbox and shows the value. For the vEmo row it
 * shows only what DataRecorderUtils.getStrBy_rc returns for the first ';'-separated part. It then
 * makes the row open the history chart through HealthDataClickListener. mCheckboxList, mValueList
 * and mLayoutList are read at the same index, so they must follow mTypeList's order.
 */
package comm.cchong.PersonCenter.UserPage;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.DataRecorder.DataRecorderUtils;

final class DataItemResultListener implements OperationCallback
{
    final UserPageDataListFragment userPageDataListFragment;
    final String            type;
    
    DataItemResultListener(UserPageDataListFragment userpagedatalistfragment, String s)
    {
        userPageDataListFragment = userpagedatalistfragment;
        type = s;
    }

    /**
     * Failures are ignored, leaving the row as it was.
     */
    @Override
    public final void operationExecutedFailed(ApiRequest apirequest, Exception exception)
    {}

    @Override
    public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestResult)
    {
        try
        {
            SimpleResult simpleresult = (SimpleResult)requestResult.getData();
            // Any other status, including a null one, leaves the row untouched.
            if("success".equals(simpleresult.status))
            {
                // find the row index of this data type
                int i = 0;
                // With types {a, b, c} and type b, the loop stops at i = 1. With no match it stops
                // at i = mTypeList.length.
                do
                    if(i >= UserPageDataListFragment.mTypeList.length || UserPageDataListFragment.mTypeList[i].equals(type))
                        break;
                    else
                        i++;
                while(true);
                ((CheckBox)userPageDataListFragment.mCheckboxList.get(i)).setChecked(true);
                // View does not override equals, so this is an identity check that the row's value
                // view is the vEmo view itself.
                if(((TextView)userPageDataListFragment.mValueList.get(i)).equals(userPageDataListFragment.vEmo))
                {
                    if(!TextUtils.isEmpty(simpleresult.value))
                    {
                        String s = simpleresult.value;
                        // For the value "x;y", only "x" is converted. A value of just ";" splits
                        // to an empty array and is skipped, so vEmo keeps its old text.
                        String as[] = s.split(";");
                        if(as.length > 0)
                            userPageDataListFragment.vEmo.setText(DataRecorderUtils.getStrBy_rc(userPageDataListFragment.getActivity(), as[0]));
                    }
                }
                else
                {
                    ((TextView)userPageDataListFragment.mValueList.get(i)).setText(simpleresult.value);
                }
                ((View)userPageDataListFragment.mLayoutList.get(i)).setOnClickListener(new HealthDataClickListener(this));
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
