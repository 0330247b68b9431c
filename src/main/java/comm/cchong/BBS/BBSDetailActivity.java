/*
 * Hosts the topic detail screen. It takes the topic and review ids from its launch intent, hands
 * them to the BBSDetailFragment declared in its layout, and forwards activity results to it. It
 * also builds share links for the loaded topic. After a favorite change succeeds it shows a toast,
 * reading the current favorite state to choose the wording.
 */
package comm.cchong.BBS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.BloodAssistant.data.FavorReturnListener;
import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;

import java.net.URLEncoder;

@ContentView(id = R.layout.activity_bbs_detail)
public class BBSDetailActivity extends CCSupportNetworkActivity implements TopicFavorListener, FavorReturnListener {

    public static final String TOPIC_COLLECT_PRE_KEY = "topic_collect_pre_key";
    /**
     * Bound to the launch extra keyed topic_id. It is also the key, as a string, for the favorite
     * store.
     */
    @IntentArgs(key = "topic_id")
    int mTopicId;

    @IntentArgs(key = "hx2")
    private int mReviewId;
    /**
     * Read by both share URL builders, which dereference it, so it must be set before either of
     * them runs.
     */
    TopicItem mTopicInfo;

    BBSDetailFragment mDetailFragment = null;

    /**
     * Always reports not favored, whatever TopicCollectManager holds.
     */
    public boolean isTopicFavored() {
        return false;
    }

    private View.OnClickListener mCollectClickListener = new FavorClickListener(this);

    final void setActionFunctions(boolean medalNow) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the fragment, which clears its chosen picture on request code
        // 82. mDetailFragment is null until onContinueCreate has run.
        mDetailFragment.onActivityResult(requestCode, resultCode, data);
    }

    private View.OnClickListener mFavorClickListener = new FavorClickListener2(this);

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.tab_bar_forum_forum));

        // The fragment comes from the layout under id list_fragment. The ids set here are what it
        // sends in its list requests.
        mDetailFragment = ((BBSDetailFragment) getSupportFragmentManager().findFragmentById(R.id.list_fragment));
        mDetailFragment.setTopicId(mTopicId);
        mDetailFragment.setmReviewId(mReviewId);
    }

    private boolean isTopicCollected() {
        return TopicCollectManager.getInstance(this).isFavored(mTopicId + "");
    }

    private String buildShareUrl() {
        // Example: host H, news id 12, a 1080-pixel-wide display and short version v give
        // H/articles/12?w=1080&source=wx&platform=android&version=v. Only the version is
        // URL-encoded.
        return String.format("%s/articles/%d?w=%d&source=wx&platform=android&version=%s", HostConfig.getInstance(getApplicationContext()).onlineShareHost(),
                mTopicInfo.newsID,
                getWindowManager().getDefaultDisplay().getWidth(),
                URLEncoder.encode(AppVersion.getShortApiVersion()));
    }

    protected String getWeiboShareUrl() {
        return HostConfig.getInstance(getApplicationContext()).onlineShareHost() + "/articles/" + mTopicInfo.newsID;
    }

    private void getOverflowList() {
    }

    private void getTopicInfo() {
        // Requests the topic with review id -1, start 0 and a count of one, and hands the result
        // to TopicDetailCallback.
        NewsContentRequest op = new NewsContentRequest(mTopicId, -1, 0, 1, new TopicDetailCallback(this));
        getScheduler().sendOperation(op);
    }

    @Override
    public void onTopicFavorSuccess(int errType) {}

    @Override
    public void onOperationFavorReturn(String action, boolean bSuccess) {
        // A failed operation shows nothing. On success the store is read again, so the toast
        // reports an added favorite when the topic is now collected and a removed one otherwise.
        if (bSuccess) {
            if (this.isTopicCollected()) {
                showToast("收藏成功");
            } else {
                showToast("取消收藏成功");
            }
        }
    }
}
