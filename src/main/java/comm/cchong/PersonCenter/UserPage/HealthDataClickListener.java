/*
 * Opens the WebHistoryBarChatActivity chart for one health-data row. The type and the viewed
 * user's name are read from the DataItemResultListener that set this listener up.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.WebHistoryBarChatActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class HealthDataClickListener implements View.OnClickListener
{
    final DataItemResultListener clicklistener;
    
    HealthDataClickListener(DataItemResultListener dataitemresultlistener)
    {
        clicklistener = dataitemresultlistener;
    }

    @Override
    public final void onClick(View view)
    {
        // The type is passed as both type and type_name. d5 carries a title built from the
        // cc_userpage_health_data_of string, a space and mUserName.
        NV.o(clicklistener.userPageDataListFragment.getActivity(), WebHistoryBarChatActivity.class, "type", clicklistener.type, 
                "type_name", clicklistener.type, "username", clicklistener.userPageDataListFragment.mUserName, 
                "d5", (new StringBuilder()).append(clicklistener.userPageDataListFragment.getString(R.string.cc_userpage_health_data_of)).append(" ").append(clicklistener.userPageDataListFragment.mUserName).toString());
    }
}
