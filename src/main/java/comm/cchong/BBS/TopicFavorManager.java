/*
 * Process-wide single instance that sends like and unlike requests and routes each outcome to one
 * listener. The context from the first getInstance call is kept for every later request and toast.
 * Each result goes to whichever listener was set last.
 */
package comm.cchong.BBS;

import android.content.Context;

import comm.cchong.BloodAssistant.net.RequestScheduler;

/***
 * 点赞Manager
 * 
 *
 */
public final class TopicFavorManager {
	private static TopicFavorManager mTopicFavorManager = null;
	
	Context mContext;

	TopicFavorListener successListener;

	private TopicFavorManager(Context c) {
		mContext = c;
	}

	public static TopicFavorManager getInstance(Context c) {
		// The context argument is ignored once the instance exists.
		if (mTopicFavorManager == null)
			mTopicFavorManager = new TopicFavorManager(c);
		return mTopicFavorManager;
	}

	public final void setOnFavorSuccessListener(TopicFavorListener listener) {
		successListener = listener;
	}

	public final void toggleFavor(int topic_id, boolean isFavored) {
		// true becomes 1 and false becomes 0, and the same number goes both to the server and to
		// the callback.
		int favored = (isFavored == true ? 1 : 0);
		TopicFavorRequest mFavorRequest = new TopicFavorRequest(topic_id,
				favored, new FavorOperationCallback(this, favored));
		new RequestScheduler(mContext).sendOperation(mFavorRequest);
	}
}
