/*
 * Click handler in SuggestionActivity that opens MyFeedbackTopicActivity with a plain intent.
 * Unlike the user-center listeners, it makes no login check before navigating.
 */
package comm.cchong.PersonCenter;

import android.content.Intent;
import android.view.View;

import comm.cchong.PersonCenter.MyTopic.MyFeedbackTopicActivity;

final class SuggestionClickListener implements View.OnClickListener
{
    final SuggestionActivity activity;

    SuggestionClickListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(this.activity, MyFeedbackTopicActivity.class);
        this.activity.startActivity(intent);
    }
}
