/*
 * Adapts the shared favorites manager to forum topics. A single app-wide instance marks or unmarks
 * one topic by POSTing to its collect URL, and it keeps no remote list of its own. The favor flag
 * given when the URL is built is stored, then sent as the is_collected parameter.
 */
package comm.cchong.BBS;

import android.content.Context;

import comm.cchong.BloodAssistant.data.FavorManager;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import java.util.List;

public final class TopicCollectManager extends FavorManager {

    private static TopicCollectManager mManager = null;
    private boolean mFavor;

    /**
     * The first caller's context is used for the whole life of the instance.
     */
    public static TopicCollectManager getInstance(Context context) {
        if (mManager == null) {
            mManager = new TopicCollectManager(context);
        }

        return mManager;
    }

    private TopicCollectManager(Context context) {
        super(context);
    }

    @Override
    protected final String[] getFetchListParams(boolean reload) {
        return new String[0];
    }

    @Override
    protected final G7HttpMethod getModRequestMethod(boolean favor) {
        return G7HttpMethod.POST;
    }

    @Override
    protected final String[] getModRequestParams() {
        // Sends the flag recorded by the latest getModRequestUrl call, so the URL must be built
        // first.
        return new String[]{"is_collected", (this.mFavor ? 1 : 0) + ""};
    }

    @Override
    protected final String getModRequestUrl(String id, boolean append) {
        this.mFavor = append;
        // Example: id "42" gives "/api/forum/topic/collect/42/".
        return String.format("/api/forum/topic/collect/%s/", id);
    }

    @Override
    protected final Class<?> getItemClass() {
        return TopicItem.class;
    }

    @Override
    protected final String getDataFileName() {
        return "TopicCollectManager";
    }

    @Override
    protected final String getFetchListUrl(int start, int count, boolean reload) {
        return null;
    }

    @Override
    protected final void processRemoteList(List list) {
    }

    @Override
    protected final boolean needForceLoad() {
        return false;
    }

    @Override
    protected final int getCacheDuration() {
        return 30;
    }
}
