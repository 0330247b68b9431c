/*
 * Hosts the followings or followers list fragment that is declared in its layout. It titles the
 * screen from the "title" extra and gives the fragment the viewed user id and the list type.
 */
package comm.cchong.PersonCenter.UserPage;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;

@ContentView(id = R.layout.activity_userpage_notice_list)
public class UserPageNoticeListActivity extends CCSupportNetworkActivity {

    @IntentArgs(key = "title")
    private String title;
    @IntentArgs(key = "user_id")
    private String user_id;
    /**
     * Defaults to "notice"; the fragment treats any other value as the follower list.
     */
    @IntentArgs(key = "type")
    private String type = "notice";

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(title);
        UserPageNoticeListFragment fragment = (UserPageNoticeListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // This runs during creation, so the values are set before the fragment's onResume builds
        // its first request URL.
        fragment.initData(user_id, type);
    }
}
