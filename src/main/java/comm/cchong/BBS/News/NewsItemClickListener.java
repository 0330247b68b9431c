/*
 * Click handler for one list cell that opens the detail screen for the cell's article.
 */
package comm.cchong.BBS.News;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

final class NewsItemClickListener implements View.OnClickListener {
    final NewsItem news;
    final Context context;
    final NewsItemViewHolder holder;

    NewsItemClickListener(NewsItemViewHolder holder, Context context, NewsItem news) {
        this.holder = holder;
        this.context = context;
        this.news = news;
    }

    @Override
    public final void onClick(View view) {
        // The string id is parsed to an int and passed under key z0; a non-numeric info_id throws
        // NumberFormatException here.
        NV.o(this.context, NewsDetailActivity.class, "z0", Integer.valueOf(Integer.parseInt(this.news.info_id)));
    }
}
