/*
 * Shows the health video list screen: it takes a title and an info ID from the launching intent,
 * falls back to a string resource when no title came, and passes the ID to the list fragment
 * declared in the layout.
 */
package comm.cchong.BBS.Video;

import android.os.Bundle;
import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;

@ContentView(id = R.layout.activity_video_list)
public class VideoListActivity extends CCSupportNetworkActivity {

    @IntentArgs(key = "d5")
    private String mTitle = "";

    @IntentArgs(key = "z0")
    private int mInfoID = 0;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        if (TextUtils.isEmpty(mTitle)) {
            mTitle = getResources().getString(R.string.cc_health_video);
        }
        setTitle(mTitle);

        // The fragment must be in the layout under R.id.fragment; this runs during activity
        // creation, so the ID is set before the fragment's onResume starts loading.
        final VideoListFragment fragment = (VideoListFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setInfoID(mInfoID);
    }
}
