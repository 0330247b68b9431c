/*
 * Tap handler for a whole notice-list row, built in setData with that row's UserPageInfo. On click
 * it passes UserPageDetailActivity and the item's username, under the key username, to NV.o.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

final class NoticeItemClickListener implements View.OnClickListener {
    final Context context;
    final NoticeItemViewHolder holder;
    final UserPageInfo item;

    NoticeItemClickListener(NoticeItemViewHolder noticeItemViewHolder, Context context, UserPageInfo userPageInfo) {
        this.holder = noticeItemViewHolder;
        this.context = context;
        this.item = userPageInfo;
    }

    @Override
    public final void onClick(View view) {
        NV.o(this.context, UserPageDetailActivity.class, "username", item.username);
    }
}
