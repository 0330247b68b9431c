/*
 * Click handler that initNoticeBtn installs when isFun is true; a tap calls the holder's
 * cancelNotice with the context and user id captured when the button was set up.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

final class CancelNoticeClickListener2 implements View.OnClickListener {
    final Context context;
    final NoticeItemViewHolder holder;
    final String userId;

    CancelNoticeClickListener2(NoticeItemViewHolder noticeItemViewHolder, Context context, String userId) {
        this.holder = noticeItemViewHolder;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public final void onClick(View view) {
        this.holder.cancelNotice(this.context, this.userId);
    }
}
