/*
 * Stores the startup configuration fetched from the server through LocalDataStore. It writes the
 * config with StartupConfig.toString and reads it back with fromJSONString. getRemoteData sends a
 * LaunchRequest through a lazily built scheduler, and LaunchDataCallback saves the reply. The
 * listener passed to getRemoteData is not called, so callers see the new config only by reading
 * the stored data.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;

import comm.cchong.BloodAssistant.consult.StartupConfig;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.LaunchRequest;

public final class LaunchDataManager extends LocalDataStore<StartupConfig>{ // 用于向网站请求启动时的一些配置信息
    /**
     * Package-private so that LaunchDataCallback can destroy it and set it to null after each
     * reply.
     */
    RequestScheduler mScheduler;
    Context mContext;
    private int mRequestCount = 0;  // 请求次数

    public LaunchDataManager(Context context) {
        this.mContext = context;
    }
    
    private static LaunchDataManager manager = null;
    /**
     * The constructor is public as well, so objects besides this shared one can be created.
     */
    public static LaunchDataManager getInstance(Context context) {
        if (manager == null) {
            manager = new LaunchDataManager(context);
        }
        return manager;
    }
	@Override
	final protected String getDataFileName() {
		return "LaunchRequestManager";
	}

	@Override
	final protected StartupConfig localDataFromString(String data) {
		return (StartupConfig) new StartupConfig().fromJSONString(data);
	}

	@Override
	final protected String localDataToString(StartupConfig obj) {
        // A null config is stored as an empty string.
        if (obj != null) {
            return obj.toString();
        }
        return "";
	}

    private RequestScheduler getScheduler() {
        // The scheduler is created on first use, or again after LaunchDataCallback has cleared it.
        if(mScheduler == null) {
            mScheduler = new RequestScheduler(mContext);
        }

        return mScheduler;
    }

	@Override
	final public void getRemoteData(Context c, RemoteDataListener listener) {
        getScheduler().sendOperation(new LaunchRequest(new LaunchDataCallback(this)));
	}
}
