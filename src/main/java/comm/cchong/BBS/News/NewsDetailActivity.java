/*
 * Screen that hosts the news detail fragment. After base creation it sets the title and passes the
 * news id to the fragment declared in the layout; the id is read from intent argument "z0" and
 * defaults to 0.
 */
package comm.cchong.BBS.News;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;

@ContentView(id = R.layout.activity_news_detail)
public class NewsDetailActivity extends CCSupportNetworkActivity {
	
	@IntentArgs(key="z0")
	private int  mNewsId = 0;
	
	private NewsDetailFragment mDetailFragment = null;   
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        
        setTitle(getString(R.string.tab_bar_forum_news_long));
        
        // The fragment is looked up by id in the inflated layout rather than created here, so it
        // is not null after the content view exists.
        mDetailFragment = (NewsDetailFragment)this.getSupportFragmentManager().findFragmentById(R.id.news_detail_fragment);
        mDetailFragment.setNewsId(mNewsId);
    }
}
