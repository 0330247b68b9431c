/*
 * Holds an app id and app key pair; both are set once in the constructor and exposed only through
 * getters.
 */
package comm.cchong.BloodAssistant.push2;

public final class AppCredentials {
    private String mAppId;
    private String mAppKey;

    public AppCredentials(String appId, String appKey) {
        mAppId = appId;
        mAppKey = appKey;
    }

    public final String getAppId() {
        return mAppId;
    }

    public final String getAppKey() {
        return mAppKey;
    }
}
