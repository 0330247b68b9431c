/*
 * Shows the user's feedback history. It sets its title, then takes the topic list fragment already
 * placed in its layout and switches that fragment into feedback mode.
 */
package comm.cchong.PersonCenter.MyTopic;

import android.os.Bundle;

import comm.cchong.BBS.BBSHomeTabFragment;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_my_feedback_list)
public class MyFeedbackTopicActivity extends CCSupportActivity {

	private BBSHomeTabFragment mDetailFragment = null;
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getString(R.string.cc_feedback_hisory));
		// The fragment is looked up rather than created, so it must already be in the fragment
		// manager under list_fragment.
		mDetailFragment = (BBSHomeTabFragment)getSupportFragmentManager().findFragmentById(R.id.list_fragment);
		mDetailFragment.mbFeedBackMode = true;
	}

}
