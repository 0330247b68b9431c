/*
 * Holds one offered app: JSONDict keys map server fields onto it through JSONableObject, while the
 * local status, expansion flag and destination file are set only by the setters. getAppStatus
 * merges the stored status with the gold flag, and the click handlers and view holder branch on
 * that value.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONObject;

public final class DownloadAppItem extends JSONableObject {
    @JSONDict(key = "app_id")
    private String mAppPackageName;
    /**
     * Zero means no local status has been set; getAppStatus then derives one.
     */
    private int mAppStatus;
    /**
     * UI state only; it controls the visibility of the row's hint area.
     */
    protected boolean mIsExpanded = false;
    /**
     * Not mapped from JSON, so it stays null until setDestFile is called.
     */
    private String mDestFile;
    @JSONDict(key = "download_url")
    private String mAppURL;
    @JSONDict(key = "image")
    private String mAppIcon;
    @JSONDict(key = "name")
    private String mAppName;

    @JSONDict(key = "gold_coin")
    private int mAppGold;
    @JSONDict(key = "desc")
    private String mAppDesc;
    @JSONDict(key = "rules")
    private String mAppRules;

    @JSONDict(key = "is_install")
    private boolean mIsGoldToken;

    @Override
    public Object fromJSONObject(JSONObject jsonObj) {
        super.fromJSONObject(jsonObj);
        // Trimmed after the base class fills the fields, because AppInstalledReceiver compares
        // this name with equals against broadcast package names.
        mAppPackageName = mAppPackageName.trim();
        return this;
    }

    public String getAppPackageName() {
        return mAppPackageName;
    }

    public void setAppPackageName(String pkgName) {
        mAppPackageName = pkgName;
    }

    public int getAppStatus() {
        // With no stored status, a gold-taken item reads as GOLD_TAKEN (1) and any other item as
        // VALID (7); a stored value such as DOWNLOADING (4) is returned unchanged, even when gold
        // was taken.
        return mAppStatus == 0 ? (mIsGoldToken ? DownloadAppStatus.GOLD_TAKEN : DownloadAppStatus.VALID) : mAppStatus;
    }

    public void setAppStatus(int mAppStatus) {
        this.mAppStatus = mAppStatus;
    }

    public boolean isExpanded() {
        return mIsExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        this.mIsExpanded = isExpanded;
    }

    public String getDestFile() {
        return mDestFile;
    }

    public void setDestFile(String mDestFile) {
        this.mDestFile = mDestFile;
    }

    public String getAppURL() {
        return mAppURL;
    }

    public void setAppURL(String uRL) {
        this.mAppURL = uRL;
    }

    public String getAppIcon() {
        return mAppIcon;
    }

    public void setAppIcon(String mAppIcon) {
        this.mAppIcon = mAppIcon;
    }

    public int getAppGold() {
        return mAppGold;
    }

    public void setAppGold(int mAppGold) {
        this.mAppGold = mAppGold;
    }

    public String getAppDesc() {
        return mAppDesc;
    }

    public void setAppDesc(String mDesc) {
        this.mAppDesc = mDesc;
    }

    public String getAppRules() {
        return mAppRules;
    }

    public boolean isGoldToken() {
        return mIsGoldToken;
    }

    public void setGoldToken(boolean mIsGoldToken) {
        this.mIsGoldToken = mIsGoldToken;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String mName) {
        this.mAppName = mName;
    }
}
