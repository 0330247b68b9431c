/*
 * Click handler that hands NV.o the task activity, the forum activity class, the forum_id extra
 * and the localized forum title as forum_name.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.BBS.BBSForumAcitivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class ForumOpenClickListener implements View.OnClickListener {
    final int forumIndex;
    final MyTaskActivity activity;

    ForumOpenClickListener(MyTaskActivity activity, int forumIndex){
        this.activity = activity;
        this.forumIndex = forumIndex;
    }

    @Override
    public final void onClick(View view) {
        // The id sent is one more than forumIndex. For example, index 1 sends forum_id 2.
        NV.o(this.activity,
                BBSForumAcitivity.class,
                "forum_id",
                this.forumIndex + 1,
                "forum_name", this.activity.getString(R.string.tab_bar_forum_forum)
        );
    }
}
