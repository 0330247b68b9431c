/*
 * Hosts the family chat screen: it builds the title from the partner's mobile and nickname, then
 * hands the intent values to the chat fragment from its layout.
 */
package comm.cchong.PersonCenter.Family;

import android.os.Bundle;

import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;

@ContentView(id = R.layout.family_chat_detail)
public class FamilyChatDetailActivity extends CCSupportNetworkActivity {
    /**
     * These keys match the extras that FamilyChatDetailFragment.resetFragment passes when it
     * reopens this screen. The fields start as empty strings.
     */
    @IntentArgs(key = "mobile")
    private String mobile = "";
    @IntentArgs(key = "nickname")
    private String nickname = "";
    @IntentArgs(key = "userface")
    private String userface = "";
    @IntentArgs(key = "relation")
    private String relation = "";

    private FamilyChatDetailFragment mDetailFragment = null;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_chat_chat) + " - " + BBSTextUtils.getDisplayName(mobile, nickname));

        // The fragment comes from the content layout, so it must exist before initData is called
        // on it. initData then starts the user-info request.
        mDetailFragment = (FamilyChatDetailFragment) getSupportFragmentManager().findFragmentById(R.id.list_detail_fragment);
        mDetailFragment.initData(mobile, nickname, userface, relation);
    }

}
