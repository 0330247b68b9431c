/*
 * Handles a click by asking the shared TopicFavorManager for the opposite of the topic's current
 * favored state.
 */
package comm.cchong.BBS;

import android.view.View;

final class FavorClickListener2 implements View.OnClickListener {

    final BBSDetailActivity activity;

    FavorClickListener2(BBSDetailActivity bbsDetailActivity) {
        this.activity = bbsDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        // The listener is set before toggleFavor so the reply of this request reports back to this
        // activity.
        TopicFavorManager.getInstance(activity).setOnFavorSuccessListener(activity);
        TopicFavorManager.getInstance(activity).toggleFavor(activity.mTopicId, (!activity.isTopicFavored()));
    }
}
