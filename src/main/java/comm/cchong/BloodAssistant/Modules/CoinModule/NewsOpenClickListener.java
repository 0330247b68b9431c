/*
 * On tap, passes the task activity, the news list activity class and the extra d5, holding the
 * long localized news title, to NV.o.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class NewsOpenClickListener implements View.OnClickListener{

    final MyTaskActivity activity;

    NewsOpenClickListener(MyTaskActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NV.o(this.activity, NewsListActivity.class, "d5", this.activity.getString(R.string.tab_bar_forum_news_long));
    }
}
