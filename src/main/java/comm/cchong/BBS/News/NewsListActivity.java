/*
 * Screen that hosts the news list fragment. It sets the title from intent argument "d5", falling
 * back to the health news string, and hands the info id from "z0" (default 1) to the fragment
 * declared in the layout.
 */
package comm.cchong.BBS.News;

import android.os.Bundle;
import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;

@ContentView(id = R.layout.activity_news_list)
public class NewsListActivity extends CCSupportNetworkActivity {
	@IntentArgs(key="d5")
    private String mTitle = "";
	@IntentArgs(key="z0")
	private int  mInfoID = 1;
	
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        // TextUtils.isEmpty treats both a null and an empty title as missing, so either one gets
        // the fallback.
        if(TextUtils.isEmpty(mTitle)) {
        	mTitle = getResources().getString(R.string.cc_health_news);
        }
        setTitle(mTitle);
        
        NewsListFragment fragment = (NewsListFragment)this.getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setInfoID(mInfoID);
    }
}
