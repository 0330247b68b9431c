/*
 * Keeps up to 20 recent search terms, newest first, stored through LocalDataStore as
 * newline-separated text. addHistory trims the key and moves an existing equal entry to the front
 * instead of duplicating it. It then drops the oldest entry when over capacity. A single instance
 * is created lazily and shared.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.Common.Utility.StringUtils;

import java.util.ArrayList;

/**
 * 搜索历史
 */
public final class SearchHistory extends LocalDataStore<ArrayList<String>> {
    
    private static final int MAX_CAPACITY = 20;
    
    private static SearchHistory sInstance = null;

    
    public static SearchHistory getInstance() {
        if (sInstance == null) {
            sInstance = new SearchHistory();
        }
        return sInstance;
    }
    
    
    public final void addHistory(String key) {
        // A null key throws here; trimming makes " tea " and "tea" the same entry.
        key = key.trim();
        
        ArrayList<String> history = this.getLocalData();
        for (String str:history) {
            if (str.equals(key)) {
                // The break right after removing avoids a ConcurrentModificationException from the
                // for-each loop.
                history.remove(str);
                break;
            }
        }
        
        history.add(0, key);
        // Only one item is added per call, so removing one keeps the size at 20.
        if (history.size() > MAX_CAPACITY) {
            // 超出容量时丢弃最旧的一条
            history.remove(history.size() - 1);
        }
        
        this.setLocalData(history);
    }
    
    public final void clearHistory() {
        ArrayList<String> history = this.getLocalData();
        history.clear();
        this.setLocalData(history);
    }
    
    @Override
    protected final String getDataFileName() {
        return "SearchHistoryManager";
    }
    
    @Override
    public final void getRemoteData(Context appCtx, RemoteDataListener listener) {
        return; // no need to do so
    }

    @Override
    protected final ArrayList<String> localDataFromString(String data) {
        ArrayList<String> history = new ArrayList<String>();
        if (!TextUtils.isEmpty(data)) {
            // Blank lines between entries are kept as empty terms.
            String[] tmpList = data.split("\n");
            for (String str:tmpList) {
                history.add(str);
            }
        }
        return history;
    }

    @Override
    protected final String localDataToString(ArrayList<String> history) {
        // Entries are joined with "\n", so a term containing a newline splits into several terms
        // when read back.
        return StringUtils.join("\n", history);
    }
}
