/*
 * Keeps the user's favourite problems as a local list of problem id strings, and fills in the
 * per-type settings that FavorManager asks for: cache duration, data file name, request URLs and
 * parameters, and the item class. Because needForceLoad returns false, the non-forced branches
 * apply unless FavorManager passes forceLoad true itself. Those branches send the locally stored
 * ids joined with '|' to the server. processRemoteList then maps the returned Answer items back to
 * problem ids and passes them to addFavord.
 */
package comm.cchong.BloodAssistant.data;

import android.annotation.SuppressLint;
import android.content.Context;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import comm.cchong.BloodAssistant.consult.Answer;
import comm.cchong.Common.Utility.StringUtils;

@SuppressLint("DefaultLocale")
public final class FavorProblemManager extends FavorManager {
    /**
     * The first call's context builds the single instance; contexts passed to later calls are
     * ignored.
     */
    private static FavorProblemManager sInstance = null;
    private FavorProblemManager(Context context) {
        super(context);
    }
    public static FavorProblemManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FavorProblemManager(context);
        }
        return sInstance;
    }
	@Override
    protected final int getCacheDuration() {
        return 30;
    }

	@Override
    protected final String getDataFileName() {
        return "ProblemFavorManager40";
    }

	@Override
    protected final String[] getFetchListParams(boolean forceLoad) {
        // A forced load sends no parameters; paging is carried by start_num and count in the URL
        // instead.
        if (forceLoad) {
            return new String[0];
        } else {
            // Ids are joined with '|', so the local ids "12" and "34" are sent as "12|34".
            return new String[] {"problem_id", StringUtils.join("|", (Collection<String>) getLocalData())};
        }
    }

	@Override
    protected final String getFetchListUrl(int startNum, int limit, boolean forceLoad) {
        if (forceLoad) {
            // For example, startNum 0 and limit 20 give
            // "/api/v4/problem/favor/?start_num=0&count=20".
            return String.format("/api/v4/problem/favor/?start_num=%d&count=%d", startNum, limit);
        } else {
        	// The joined list is URL-encoded because it sits in the query string, so "12|34" is
        	// sent as "12%7C34".
        	return String.format("/api/v4/problem_list/?problem_id=%s",URLEncoder.encode(StringUtils.join("|", (Collection<String>) getLocalData())));
        }
    }

	@Override
    final protected Class<?> getItemClass() {
        // Remote items are parsed as Answer objects, which is why processRemoteList casts its list
        // to Answer.
        return Answer.class;
    }

	@Override
    protected final String[] getModRequestParams() {
        // Add and remove requests both carry the whole local id list, while the target id travels
        // in the URL.
        return new String[]{"problem_id", StringUtils.join("|", (Collection<String>) getLocalData())};
    }

	@Override
    protected final String getModRequestUrl(String targetId, boolean isAdd) {
        // isAdd does not change the URL, so adding and removing use the same address.
        return String.format("/api/v4/problem/favor/?problem_id=%s", targetId);
    }

	@Override
    final protected boolean needForceLoad() {
        return false;
    }

	@Override
    final protected void processRemoteList(List remote) {
        // A null remote list adds nothing.
        if (remote != null) {
            List<String> ids = new ArrayList<String>();
            for (Answer problem : (List<Answer>) remote) {
                ids.add(problem.getProblemId());
            }
            addFavord(ids);
        }
    }
}
