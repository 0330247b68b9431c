/*
 * JSON model for the app list reply. The JSONDict annotation binds the "apps" array into mApps,
 * and getAppsList returns that list directly.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class AppListResponse extends JSONableObject {
    @JSONDict(key = "apps")
    private ArrayList<DownloadAppItem> mApps;

    public ArrayList<DownloadAppItem> getAppsList() {
        return mApps;
    }
}
