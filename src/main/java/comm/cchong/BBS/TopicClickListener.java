/*
 * Opens the detail screen for a tapped topic row, passing the topic's id, parsed from its string
 * newsID, as the topic_id extra.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

final class TopicClickListener implements View.OnClickListener {

    final TopicViewHolder holder;
    final Context context;
    final TopicItem item;

    TopicClickListener(TopicViewHolder holder, Context context, TopicItem item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // A non-numeric newsID throws NumberFormatException here.
        NV.o(context, BBSDetailActivity.class, "topic_id", Integer.valueOf(Integer.parseInt(item.newsID)));
    }
}
