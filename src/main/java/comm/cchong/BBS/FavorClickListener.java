/*
 * Toggles the favorite state of the topic shown in the detail screen, but sends a user with an
 * empty username to the login screen instead.
 */
package comm.cchong.BBS;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

final class FavorClickListener implements View.OnClickListener {

    final BBSDetailActivity activity;

    FavorClickListener(BBSDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            NV.o(activity, CChongLoginActivity40.class);
            return;
        }

        // The numeric topic id becomes the string id placed in the collect URL.
        TopicCollectManager.getInstance(activity).toggleFavor(activity.mTopicId + "", activity, activity);
    }
}
