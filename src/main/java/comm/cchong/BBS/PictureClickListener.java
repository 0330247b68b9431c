/*
 * Opens the full-size picture screen for an image tapped in a reply.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

final class PictureClickListener implements View.OnClickListener {
    final TopicReplyViewHolder topic;
    final Context context;
    final String imageName;

    PictureClickListener(TopicReplyViewHolder topic1, Context context1, String s) {
        topic = topic1;
        context = context1;
        imageName = s;
    }

    @Override
    public final void onClick(View view) {
        // The stored file name is appended to the same upload base URL that setWebImageView uses,
        // so the detail screen loads the same image.
        NV.o(context, PictureDetailActivity.class, "g8",
                "http://www.forum.example/api/upload/" + imageName);
    }
}
