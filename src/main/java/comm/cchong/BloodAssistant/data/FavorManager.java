/*
 * Base class for a local list of favorite entity ids, stored by LocalDataStore as newline-joined
 * text, with optional server sync. toggleFavor flips the local state first. When needSyncToServer
 * is true (by default when logged in) it then sends an add (POST) or remove (DELETE) request,
 * built by syncFavorOperation from a URL and params the subclass supplies; otherwise it reports
 * success to the listener at once. fetchRemoteList builds an ObjectListRequest from subclass hooks
 * and wraps the caller's callback in ListFetchCallback, which hands the returned list to
 * processRemoteList.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.request.ObjectListRequest;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.Common.Utility.StringUtils;
import comm.cchong.Common.account.UserSession;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地收藏管理者基类
 */
public abstract class FavorManager extends LocalDataStore<ArrayList<String>> {

    public FavorManager(Context ctx) {
        super();
    }
    
    /**
     * Builds the request and sends it through the scheduler obtained for ctx.
     */
    private void syncFavor(String entityId, boolean isAdd, FavorReturnListener listener, Context ctx) {
        ApiRequest operation = this.syncFavorOperation(entityId, isAdd, listener);
        this.getScheduler(ctx).sendOperation(operation);
    }
    
    /**
     * Appends each id not already favored, saving the list after every single addition.
     */
    public void addFavord(List<String> newFavors) {
        for(final String entityId: newFavors) {
            if(this.isFavored(entityId)) {
                continue;
            }
            ArrayList<String> favo = this.getLocalData();
            favo.add(entityId);
            this.setLocalData(favo);
        }
    }
    
    /**
     * Default callback for sync requests; subclasses can override it to change how results reach
     * the listener.
     */
    protected OperationCallback defaultOperationCallback(String entityId, FavorReturnListener listener) {
        return new FavorOperationCallback(this, listener, entityId);
    }
    
    /**
     *
     * @param ctx Activity 的 context
     */
    public ApiRequest fetchRemoteList(int startPos, int fetchCount, OperationCallback callback, final Context ctx) {
        // loggedIn feeds the params, while the method choice below reads the session again.
        boolean loggedIn = UserSession.getUser(ctx).isLoggedIn();
        boolean syncToServer = this.needSyncToServer(ctx);
        // syncToServer, by default equal to loggedIn, selects the URL variant.
        String reqUrl = this.getFetchListUrl(startPos, fetchCount, syncToServer);
        
        return new ObjectListRequest(
                reqUrl,
                this.getItemClass(),
                this.getFetchListParams(loggedIn),
                this.getFetchListMethod(UserSession.getUser(ctx).isLoggedIn()),
                this.needForceLoad(),
                this.getCacheDuration(), 
                new ListFetchCallback(this, callback));
    }

    protected abstract int getCacheDuration();

    protected G7HttpMethod getFetchListMethod(boolean isSyncToServer) {
        // 已登录时用 GET，否则用 POST
        return isSyncToServer ? G7HttpMethod.GET : G7HttpMethod.POST;
    }

    protected abstract String[] getFetchListParams(boolean isSyncToServer);

    protected abstract String getFetchListUrl(int startPos, int fetchCount, boolean syncToServer);

    protected abstract Class<?> getItemClass();

    /**
     * Adding a favorite posts, removing deletes.
     */
    protected G7HttpMethod getModRequestMethod(boolean isAdd) {
        return isAdd ? G7HttpMethod.POST : G7HttpMethod.DELETE;
    }

    protected abstract String[] getModRequestParams();

    protected abstract String getModRequestUrl(String entityId, boolean isAdd);

    @Override
    public void getRemoteData(Context appCtx, RemoteDataListener listener) {
        // 收藏不从这里拉取远端数据，所以忽略这个接口
        return;
    }

    /**
     * Linear equals scan of the stored list; decoding through localDataFromString always yields a
     * list, never null.
     */
    public boolean isFavored(String entityId) {
        ArrayList<String> favo = this.getLocalData();
        for (String fav:favo) {
            if (fav.equals(entityId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected ArrayList<String> localDataFromString(String list) {
        ArrayList<String> arrayList = new ArrayList<String>();
        if(!TextUtils.isEmpty(list)) {
            // One id per line; blank lines are skipped, so "a\n\nb" yields [a, b].
            String[] data = list.split("\n");
            for (String entityId:data) {
                if (!TextUtils.isEmpty(entityId)) {
                    arrayList.add(entityId);
                }
            }
        }
        return arrayList; // local data 为空时，返回为数组，而不是null！！
    }
    
    @Override
    protected String localDataToString(ArrayList<String> list) {
        // Null and empty lists both store "", which decodes back to an empty list.
        return list == null || list.size() == 0 ? "" : StringUtils.join("\n", list);
    }
    
    /**
     * 拉取列表时是否强制重新加载
     */
    protected abstract boolean needForceLoad();
    
    /**
     * 是否需要与服务器同步（默认：已登录时同步）
     */
     public boolean needSyncToServer(Context ctx) {
        return UserSession.getUser(ctx).isLoggedIn();
     }
     
     /**
      * 处理远端的列表
      */
     protected abstract void processRemoteList(List remoteList);

    /**
     * 生成向服务器同步收藏状态的请求
     */
    protected ApiRequest syncFavorOperation(String entityId, boolean isAdd, FavorReturnListener listener) {
        String reqUrl = this.getModRequestUrl(entityId, isAdd);
        return new GenericRequest(
                reqUrl,
                null, 
                this.getModRequestParams(), 
                this.getModRequestMethod(isAdd),
                this.defaultOperationCallback(entityId, listener));
                        
    }
    
    public void toggleFavor(String entityId, FavorReturnListener listener, Context ctx) {
        // Holds the new state: the negation of the current one, so a favored id is removed and
        // synced with DELETE.
        boolean isFavored = !this.isFavored(entityId);
        // The local state changes before any request is sent.
        this.toggleFavorLocally(entityId, isFavored);
        
        if(this.needSyncToServer(ctx)) {
            this.syncFavor(entityId, isFavored, listener, ctx);
        }
        else {
            if(listener != null) {
                listener.onOperationFavorReturn(entityId, true); // 本地收藏总是成功
            }
        }
    }
    
    protected void toggleFavorLocally(String entityId, boolean isFavor) {
        // Null or empty ids are ignored. remove drops only the first match, and add does not check
        // for duplicates; toggleFavor avoids duplicates by negating isFavored.
        if (!TextUtils.isEmpty(entityId)) {
            ArrayList<String> favo = this.getLocalData();
            if (!isFavor) { // cancel
                favo.remove(entityId);
            } else { // do
                favo.add(entityId);
            }
            this.setLocalData(favo);
            return;
        }
        return;
    }
}
