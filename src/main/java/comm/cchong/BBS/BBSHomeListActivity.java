/*
 * Shows the forum list screen from its layout. The activity itself only sets the forum tab title
 * after the base creation step.
 */
package comm.cchong.BBS;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_bbs_list)
public class BBSHomeListActivity extends CCSupportNetworkActivity {

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.tab_bar_forum_forum));
    }
}
