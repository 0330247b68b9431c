package comm.cchong.G7Annotation.Network.Http;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7CookieStore;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7CookieStore22;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequest;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.OS.CookieManager;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.OS.CookiePolicy;
import comm.cchong.G7Annotation.OS.AsyncTask;

import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/**
 * G7HttpClient, one instance per process and shared by all activities in your
 * app.
 */
public class G7HttpClient {
    /**
     * The maximum priority.
     */
    public static final int MAX_PRIORITY = 0;
    /**
     * The minimum priority.
     */
    public static final int MIN_PRIORITY = -1;
    
    /**
     * Main-thread handler the tasks post callbacks to. It stays null until getInstance runs.
     */
    static Handler sHandler = null;
    private static final int DEF_PRIORITY_LEVEL = 3;
    private static final int DEF_CORE_POOL_SIZE = 2;
    private static final int DEF_MAX_POOL_SIZE = 2;
    
    /**
     * Read only when the single instance is built, so set these before the first getInstance.
     * Later changes leave existing executors as they are, except that sMaxPoolSize also bounds the
     * free-thread check in dispatchRequest.
     */
    private static int sPriorityLevel = DEF_PRIORITY_LEVEL;
    private static int sCorePoolSize = DEF_CORE_POOL_SIZE;
    private static int sMaxPoolSize = DEF_MAX_POOL_SIZE;
    
    private static G7HttpClient sHttpClient = null;
    
    private Context mContext;
    
    private ThreadPoolExecutor[] mExecutors = null;
    
    protected List<Pair<Integer, WeakReference<AsyncTask>>> mTasks;
    /**
     * Shared counter. Ids start at 1 and grow by one per request.
     */
    private static int TASK_ID = 0;
    
    private G7HttpClient(Context context) {
        mContext = context;
        mTasks = new ArrayList<Pair<Integer, WeakReference<AsyncTask>>>();
        // One executor per priority level, index 0 being the highest.
        mExecutors = new ThreadPoolExecutor[sPriorityLevel];
        for (int i = 0; i < mExecutors.length; i++) {
            mExecutors[i] = new ThreadPoolExecutor(sCorePoolSize, sMaxPoolSize, 60, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>());
        }
        
        if (android.os.Build.VERSION.SDK_INT < 8) {
            /*
             * disable connection keep-alive on old platforms
             */
            System.setProperty("http.keepAlive", "false");
        }
        // Installs a process-wide cookie handler backed by persistent stores, replacing any
        // handler set before.
        if (android.os.Build.VERSION.SDK_INT < 9) {
            CookieHandler.setDefault(new CookieManager(new G7CookieStore22(context), CookiePolicy.ACCEPT_ALL));
        } else {
            CookieHandler.setDefault(new java.net.CookieManager(new G7CookieStore(context), java.net.CookiePolicy.ACCEPT_ALL));
        }
    }
    
    private int dispatchRequest(AsyncTask task, int priority) {
        mTasks.add(new Pair<Integer, WeakReference<AsyncTask>>(++TASK_ID, new WeakReference<AsyncTask>(task)));
        // MIN_PRIORITY (-1) maps to the lowest level. Any other value must lie in 0..level-1, or
        // the array access throws.
        int freeExecutorIndex = sPriorityLevel - 1;
        if (priority != -1)
            freeExecutorIndex = priority;
        // use the first executor with a free thread, otherwise the one with the shortest queue
        int minPriority = -1;
        int minPrirorityIndex = 0;
        // Only levels at or below the requested one are tried. With three levels and priority 1,
        // executors 1 and 2 are checked. If both are busy, the one with fewer queued tasks wins,
        // the lower index on a tie.
        for (int k = freeExecutorIndex; k < sPriorityLevel; ++k) {
            if (mExecutors[k].getActiveCount() < G7HttpClient.sMaxPoolSize) {
                task.executeOnExecutor(mExecutors[k]);
                return TASK_ID;
            }
            int priorityCount = mExecutors[k].getQueue().size();
            if (minPriority < 0 || priorityCount < minPriority) {
                minPriority = priorityCount;
                minPrirorityIndex = k;
            }
        }
        task.executeOnExecutor(mExecutors[minPrirorityIndex]);
        return TASK_ID;
    }
    
    public static G7HttpClient getInstance(Context context) {
        // The first context passed is kept. Later contexts are ignored.
        if (sHttpClient == null) {
            sHttpClient = new G7HttpClient(context);
            sHandler = new Handler(context.getMainLooper());
        }
        return sHttpClient;
    }
    
    private AsyncTask obtainTask(G7HttpRequest request, G7HttpRequestCallback... callbacks) {
        return new HttpRequestTask(this, callbacks, request);
    }
    
    /**
     * Set the core pool size of the thread pool. fine-tuning must according to
     * the cpu core number and the max thread of every http request.
     * @param size int value
     */
    public static void setCorePoolSize(int size) {
        sCorePoolSize = size;
    }
    
    /**
     * Set the max pool size of the thread pool.
     * @param size int value
     */
    public static void setMaxPoolSize(int size) {
        sMaxPoolSize = size;
    }
    
    /**
     * Set the number of priority levels, one executor per level. Values not
     * above zero are ignored.
     * @param level int value
     */
    public static void setPriorityLevel(int level) {
        if (level > 0)
            sPriorityLevel = level;
    }
    
    public void cancelTask(int id) {
        // Returning right after the removal keeps the loop from going on over a modified list. An
        // unknown id does nothing. An entry whose task was already collected is still removed.
        for (Pair<Integer, WeakReference<AsyncTask>> entry : mTasks) {
            if (entry.first == id) {
                AsyncTask t = entry.second.get();
                if (t != null) {
                    t.cancel(true);
                }
                mTasks.remove(entry);
                return;
            }
        }
    }
    
    /**
     * Send http request using the thread pool with priority as described in
     * setPriorityLevel.
     * @param priority G7HttpClient.MAX_PRIORITY or
     *        G7HttpClient.MIN_PRIORITY or either a number between 0 and
     *        defined priority level.
     * @param request http request, usually an instance of G7HttpRequest sub
     *        class.
     * @param callback callback interface
     * @return int request id for canceling usage.
     * @see #setPriorityLevel(int)
     */
    public int sendRequest(int priority, G7HttpRequest request, G7HttpRequestCallback... callback) {
        AsyncTask task = obtainTask(request, callback);
        // The request is linked to its task before dispatch.
        request.setTask(task);
        return dispatchRequest(task, priority);
    }
    
    /**
     * Send http request using the thread pool with priority as described in
     * setPriorityLevel.
     * @param request http request, usually an instance of G7HttpRequest sub
     *        class.
     * @param callback callback interface
     * @return int request id for canceling usage.
     * @see #setPriorityLevel(int)
     */
    public int sendRequest(G7HttpRequest request, G7HttpRequestCallback... callback) {
        return sendRequest(MAX_PRIORITY, request, callback);
    }
    
    public void setSSLKeyStore(KeyStore keyStore) {
        try {
            // Any failure building the factory is swallowed, and the previous default stays in
            // place.
            HttpsURLConnection.setDefaultSSLSocketFactory(new SSLSocketFactoryEx(keyStore).getSSLSocketFactory());
        } catch (Exception e) {
            // ignore
        }
    }
    
    public void setSSLVerifier(HostnameVerifier hostnameVerifier) {
        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
    }
    
    public void setUserAgent(String ua) {
        // A process-wide system property, not limited to this client.
        System.setProperty("http.agent", ua);
    }
}
