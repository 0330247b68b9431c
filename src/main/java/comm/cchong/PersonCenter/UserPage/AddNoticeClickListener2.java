/*
 * Click handler that initNoticeBtn installs when isFun is false; a tap forwards the captured
 * context and user id to the holder's addNotice, which sends the request.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

final class AddNoticeClickListener2 implements View.OnClickListener {
    final Context context;
    final NoticeItemViewHolder holder;
    final String userId;

    AddNoticeClickListener2(NoticeItemViewHolder noticeItemViewHolder, Context context, String userId) {
        this.holder = noticeItemViewHolder;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public final void onClick(View view) {
        this.holder.addNotice(this.context, this.userId);
    }
}
