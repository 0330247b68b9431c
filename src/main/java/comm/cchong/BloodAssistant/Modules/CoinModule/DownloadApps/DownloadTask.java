/*
 * Plain record of one queued download: package, display name, source URL, attempt count, a weakly
 * held request and a mode.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import comm.cchong.BloodAssistant.net.ApiRequest;

import java.lang.ref.WeakReference;

final class DownloadTask {
    public String packageName;
    public String appName;
    public String url;
    public int attempts;
    public WeakReference<ApiRequest> request;
    public int mode;
}
