/*
 * Shows the topics of one forum. The forum id and name come from the launch intent; the name
 * becomes the title and the id goes to the BBSHomeTabFragment declared in the layout. The
 * action-bar image button's clicks go to ForumPostClickListener.
 */
package comm.cchong.BBS;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;

@ContentView(id = R.layout.activity_bbs_forum_list)
public class BBSForumAcitivity extends CCSupportNetworkActivity {

    @IntentArgs(key = "forum_id")
    int forumID;

    @IntentArgs(key = "forum_name")
    String forumName;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(forumName);
        getCCSupportActionBar().setNaviImgBtn(R.drawable.bbs_add_article_icon, new ForumPostClickListener(this));
        ((BBSHomeTabFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).setForumID(forumID);
    }
}
