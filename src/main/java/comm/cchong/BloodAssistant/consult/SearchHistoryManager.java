/*
 * Keeps recent search strings, newest first and capped at 20, as a singleton over LocalDataStore.
 * Each change reads the current list, edits it and writes it back with setLocalData. The list is
 * stored as a single string, with entries joined by three newlines, and is split on the same
 * separator when loaded. No remote data is fetched.
 */
package comm.cchong.BloodAssistant.consult;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.data.LocalDataStore;
import comm.cchong.BloodAssistant.data.RemoteDataListener;
import comm.cchong.Common.Utility.StringUtils;

import java.util.ArrayList;

public final class SearchHistoryManager extends LocalDataStore<ArrayList<String>> {

    private static final int MAXINUMBER_SEARCH_HISTORY_ITEMS = 20;

    private static SearchHistoryManager sSearchHistoryManager = null;

    /**
     * Created on the first call and reused on every later call.
     */
    public static SearchHistoryManager sharedInstance() {
        if (sSearchHistoryManager == null) {
            sSearchHistoryManager = new SearchHistoryManager();
        }

        return sSearchHistoryManager;
    }

    // search history list
    public final void addSearchHistory(String searchContent) {
        ArrayList<String> historyList = getLocalData();
        // A repeated search is skipped entirely, so it keeps its old position rather than moving
        // to the front.
        if (!historyList.contains(searchContent)) {
            historyList.add(0, searchContent);
            // For example, with 20 stored entries a new search makes 21, and the oldest one, at
            // index 20, is removed.
            if (historyList.size() > MAXINUMBER_SEARCH_HISTORY_ITEMS) {
                historyList.remove(historyList.size() - 1);
            }
            setLocalData(historyList);
        }
    }

    public final void clearSearchHistoryList() {
        setLocalData(new ArrayList<String>());
    }

    @Override
    protected final String getDataFileName() {
        return "SearchHistoryManager";
    }

    @Override
    protected final ArrayList<String> localDataFromString(String string) {
        ArrayList<String> dataList = new ArrayList<String>();
        if (!TextUtils.isEmpty(string)) {
            // Blank pieces are skipped and each kept entry is trimmed. An entry that itself
            // contains the separator would load back as several entries.
            String[] dataArr = string.split("\n\n\n");
            for (String item : dataArr) {
                if (!TextUtils.isEmpty(item)) {
                    dataList.add(item.trim());
                }
            }
        }

        return dataList;
    }

    @Override
    protected final String localDataToString(ArrayList<String> data) {
        return StringUtils.join("\n\n\n", data);
    }

    public final ArrayList<String> getSearchHistoryList() {
        return getLocalData();
    }

    /**
     * Left empty, so the listener is never called.
     */
    @Override
    public final void getRemoteData(Context context, RemoteDataListener listener) {

    }

}
