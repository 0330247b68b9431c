/*
 * Click handler that forwards every tap on its view to the owning UserMsgActivity's onBackPressed,
 * acting like the back key.
 */
package comm.cchong.PersonCenter.MyMsg;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final UserMsgActivity activity;

    BackClickListener(UserMsgActivity userMsgActivity) {
        this.activity = userMsgActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
