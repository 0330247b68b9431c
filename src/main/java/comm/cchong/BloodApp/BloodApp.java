/*
 * Base application class that subclasses complete with an app id, push credentials and VIP flags.
 * onCreate runs in every process. It publishes the singleton, runs the NV and SV package scans,
 * sets the storage directory, pedometer and HTTP client (user agent, trust store, hostname
 * verifier), empties the cookie store and subscribes to package broadcasts. Later work comes
 * through annotated broadcast responders. ACTION_APP_INIT creates the push handler and, in the
 * main process only, starts the database, services and auto-login. Other responders react to
 * mobile-data permission and to finished update downloads. Whether a process counts as main is
 * decided by its process name throughout.
 */
package comm.cchong.BloodApp;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import com.xiaomi.mipush.sdk.MiPushClient;

import comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps.AppDownloadService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.Service.MiPushHelperService;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.data.AutoLoginManager;
import comm.cchong.BloodAssistant.data.DailyRequestManager;
import comm.cchong.BloodAssistant.data.LaunchDataManager;
import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.push2.AppCredentials;
import comm.cchong.BloodAssistant.push2.PushMessageReceiver;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BroadcastReceiver.BootBroadcastReceiver;
import comm.cchong.Common.Utility.AppInstallUtils;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.Common.Utility.Logger;
import comm.cchong.Common.account.UserSession;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.G7Annotation.Application.G7Application;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Network.Http.G7HttpClient;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7CookieStore;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.RequestCacheManager;
import comm.cchong.G7Annotation.Service.SV;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.PersonCenter.api.LoginRequest;
import comm.cchong.account.AccountInfo;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.security.KeyStore;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;

/**
 * 基础app类，包括：<br/>
 * 1.app生命期逻辑，包括：<br/>
 * &nbsp;&nbsp;1.1初始化方法initApplication，被ACTION_APP_INIT广播调用，初始化db,账户等信息，逻辑<br/>
 * &nbsp;&nbsp;1.2外部广播接收，包括：<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;1.2.1下载更新完成，启动安装<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;1.2.2移动网络联网确认<br/>
 */
public abstract class BloodApp extends G7Application {
    /**
     * Set in onCreate and returned by getInstance and getAppContext, so getInstance returns null
     * and getAppContext throws a NullPointerException if either is called before onCreate.
     */
    private static BloodApp				sApplication = null;
    public static FragmentActivity    topMostActivity = null;
    public static boolean				DEBUG = false;
    public static boolean               HasCamera = true;

    public static Context getAppContext() {
        return sApplication.getApplicationContext();
    }

    public static BloodApp getInstance()
    {
        return sApplication;
    }

    /**
     * 判读用户是否属于国内用户<br/>
     * 使用系统语言zh以及语言设置zh-rCN,zh-rHK判断<br/>
     */
    public boolean isChinaUser() {

        // The system language is checked first: a default locale language of "zh" returns true
        // whatever is saved. Otherwise the saved "lang" preference decides, so locale "en" with
        // "zh-rHK" saved gives true, while "en" with nothing saved or "fr" saved gives false.
        if ("zh".equals(java.util.Locale.getDefault().getLanguage())) {
            return true;
        }

        String strLang = PreferenceUtils.get(this, "lang", "");
        if (!TextUtils.isEmpty(strLang)) {
            if ("zh-rCN".equals(strLang)) {
                return true;
            }
            if ("zh-rHK".equals(strLang)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否使用英制单位(设置项unit_setting为1)<br/>
     */
    public boolean isUSUnit() {
        // Only the value 1 selects imperial units; the default 0 and any other stored value, such
        // as 2, give false.
        return PreferenceUtils.get(this, "unit_setting", 0) == 1;
    }

    /**
     * 判读是否采用bing搜索<br/>
     */
    public boolean isUseBing() {

        // Depends only on the system locale, unlike isChinaUser, so a saved "lang" of "zh-rCN"
        // with an English locale gives false here.
        if ("zh".equals(java.util.Locale.getDefault().getLanguage())) {
            return true;
        }

        return false;
    }

    private void initLocalPush() {
    }

    @BroadcastResponder(action = ACTION_APP_INIT)
    protected void initApplication(Context context, Intent intent)
    {
        mMiPushHandler = new PushMessageReceiver(this);
        // Database setup, services and auto-login run only in the main process; secondary
        // processes, whose names contain ':', skip them.
        if (isMainProcess()) {
            initDB();
            initLocalPush();
            UserSession.getUser(this);
            BootBroadcastReceiver.startServices(this);
            AutoLoginManager.getInstance(this).startLogin(false);
        }
        // These two steps run in every process, and initMiPush makes its own check to skip
        // registration inside the push service process.
        MiPushHelperService.resetAllSteps(this);
        initMiPush();
    }

    protected void initDB() {
        // DbInitTask runs the symptom database setup on a new thread so the caller is not blocked,
        // which means the database may not be ready when this returns.
        new Thread(new DbInitTask(this)).start();
    }

    public boolean initMiPush() {
        boolean ret = false;
        boolean mainProcess = true;

        // skip the registration when running inside the ":pushservice" process
        ActivityManager am = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 1000 running services and marks this process as not main when one of them
        // runs in this pid under the process name of the package plus ":pushservice".
        List<ActivityManager.RunningServiceInfo> servicesList = am.getRunningServices(1000);
        Iterator<ActivityManager.RunningServiceInfo> l = servicesList.iterator();
        while (l.hasNext()) {
            ActivityManager.RunningServiceInfo si = l.next();
            if (si.pid == android.os.Process.myPid()) {
                if ((getPackageName() + ":pushservice").equals(si.process)) {
                    mainProcess = false;
                }
            }
        }

        // Returns true only when registration was started. It calls setCategory on mMiPushHandler,
        // so initApplication must have created the handler before this runs.
        if (mainProcess) {
            ret = true;
            AppCredentials creds = getMiPushConf();
            PushMessageReceiver handler = mMiPushHandler;
            handler.setCategory(null);
            MiPushClient.initialize(this, creds.getAppId(), creds.getAppKey(), handler);
        }

        return ret;
    }

    public PushMessageReceiver getMiPushHandler() {
        return mMiPushHandler;
    }

    private PushMessageReceiver mMiPushHandler = null;

    private PedometerManager mStepCounterManager;

    /**
     * 获得系统统一应用类型id
     */
    abstract public int appId();

    abstract protected AppCredentials getMiPushConf();

    /**
     * Key used to judge wether app is pre-installed
     */
    public static final String KEY_IS_PRE_INSTALLED = "comm.cchong.MainPage.WelcomeActivity.YUZHUANG";



    @Override
    public void onCreate() {
        super.onCreate();

        sApplication = this;

        CookieSyncManager.createInstance(this);

        HostConfig.getInstance(this);
        registerURLs(this);

        String strApp = getPackageName();
        strFuckyou = strApp;
        // Trims the package name to its last segment for the storage directory, so "a.b.Name"
        // gives "Name". A name without dots is used whole, because lastIndexOf then returns -1.
        int pos = strApp.lastIndexOf('.');
        if (pos >= 0) {
            strApp = strApp.substring(pos + 1);
        }
        FileUtil.setAppStorageDir(strApp);

        mStepCounterManager = PedometerManager.sharedInstance(this);

        G7HttpClient apiClient = G7HttpClient.getInstance(this);
        apiClient.setUserAgent(getUserAgent());
        // The trust store and the verifier are applied only when non-null, so a subclass that
        // returns null leaves the client's own setting in place.
        KeyStore trustStore = getSSLTrustStore();
        if (trustStore != null) {
            apiClient.setSSLKeyStore(trustStore);
        }
        HostnameVerifier v = getSSLVerifier();
        if (v != null) {
            apiClient.setSSLVerifier(v);
        }

        ((G7CookieStore)((CookieManager)CookieHandler.getDefault()).getCookieStore()).removeAll();
        // The cookie-store line above clears all stored cookies on each start, and its casts need
        // the default CookieHandler to be a CookieManager backed by a G7CookieStore.
        registerBroadcast();
        DataWriter.getInstance(this).initDatabaseNew();
    }

    protected KeyStore getSSLTrustStore() {
        KeyStore ret = null;
        try {
            // Loads the platform's system CA store. Any failure returns null, and onCreate then
            // skips setSSLKeyStore.
            ret = KeyStore.getInstance("AndroidCAStore");
            ret.load(null, null);
        } catch (Exception e) {
            ret = null;
        }
        return ret;
    }

    protected HostnameVerifier getSSLVerifier() {
        return new AppHostnameVerifier(this);
    }

    protected void registerURLs(Context ctx) {
        NV.explorePackage(ctx);
        SV.explorePackage(ctx);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        unregisterBroadcast();
    }

    protected void registerBroadcast() {
        if (mReceiver == null) {
            mReceiver = new PackageChangeReceiver(this);
        } else {
            unregisterBroadcast();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI as their data, so the filter must list the
        // "package" scheme or they would not match.
        filter.addDataScheme("package");
        registerReceiver(mReceiver, filter);
    }

    protected void unregisterBroadcast() {
        // Clears the field after unregistering so a second call does nothing, instead of
        // unregistering the same receiver twice, which the platform rejects with an exception.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    public final static String ACTION_USER_ALLOW_GPRS = "comm.cchong.BloodApp.ACTION_ALLOW_GPRS";
    @BroadcastResponder(action = ACTION_USER_ALLOW_GPRS)
    protected void onUserAllowGPRS(Context ctx, Intent intent) {
        // Runs when the user allows mobile data. It requests remote launch and daily data and logs
        // the connection type unless that type is "none", then starts the same services and
        // auto-login as initApplication.
        LaunchDataManager.getInstance(this).getRemoteData(this, null);
        DailyRequestManager.getInstance().getRemoteData(this, null);
        String connType = DeviceInfo.getInstance(this).getConnectionType();
        if (! connType.equals("none")) {
            Logger.logFlurry("LaunchApp", "network", connType, "type", "direct");
        }
        BootBroadcastReceiver.startServices(this);
        AutoLoginManager.getInstance(this).startLogin(false);
    }

    @Override
    protected void onUserLaunchApp(Context ctx, Intent session) {
        super.onUserLaunchApp(ctx, session);

        if (isMainProcess()) {
            RequestCacheManager.setCachePath(FileUtil.getTempCachePath().getAbsolutePath());
            initRequestCache();
        }
    }

    public static final String ACTION_APP_INIT = "comm.cchong.BloodApp.ACTION_APP_INIT";

    protected String getUserAgent() {
        return "BodyChecker";
    }

    private AccountInfo mMe;

    public void setCCUser(AccountInfo me) {
        mMe = me;
        mMe.savePref(getAppContext());
    }

    public AccountInfo getCCUser() {
        // On first use this returns a new empty account at once and starts an asynchronous login.
        // A successful reply replaces mMe through setCCUser, so a caller still holding the first
        // object does not see the logged-in data.
        if (mMe == null) {
            mMe = new AccountInfo();
            tryLoginAuto();
        }
        return mMe;
    }

    private void tryLoginAuto()  {
        try {
            // Reads saved credentials from the "cc1" and "cc2" preferences. The request is sent
            // whenever a username is saved, even if the password is empty.
            final String username = PreferenceUtils.get(this, "cc1", "");
            final String password = PreferenceUtils.get(this, "cc2", "");
            if (! TextUtils.isEmpty(username)) {
                LoginCallback callback = new LoginCallback(this, getApplicationContext(), password);
                LoginRequest req = new LoginRequest(username, password, callback);
                new RequestScheduler(getApplicationContext()).sendOperation(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDefLang() {
        String lang = PreferenceUtils.get(this, "lang", "");
        // A saved "lang" overrides the locale: "zh-rCN" or "zh-rHK" map to "zh", and any other
        // saved value such as "fr" maps to "en". With nothing saved, the locale language such as
        // "de" is returned unchanged.
        if (! TextUtils.isEmpty(lang)) {
            if ("zh-rCN".equals(lang)) {
                lang = "zh";
            } else if ("zh-rHK".equals(lang)) {
                lang = "zh";
            }  else {
                lang = "en";
            }
        } else {
            Locale loc = Locale.getDefault();
            lang = loc.getLanguage();
        }
        return lang;
    }

    private BroadcastReceiver mReceiver;

    protected String getRequestCacheDir() {
        return FileUtil.getTempCachePath().getAbsolutePath();
    }

    protected long getRequestCacheSize() {
        return 10*1024*1024; // 10M
    }

    protected void initRequestCache() {
        // HttpResponseCache is looked up by reflection and used only from API 14 on. A missing
        // class or method is caught and printed, and no cache is installed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                File cacheDir = new File(getRequestCacheDir());
                if (! cacheDir.exists()) {
                    // mkdir creates only the last directory level, so the parent path must already
                    // exist.
                    cacheDir.mkdir();
                }
                Class<?> cls = Class.forName("android.net.http.HttpResponseCache");
                java.lang.reflect.Method install =
                        cls.getMethod(
                                "install", File.class, long.class
                        );
                install.invoke(null, cacheDir, getRequestCacheSize());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String findMyProcessName() {
        String processName = "";

        int myPid = android.os.Process.myPid();

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Returns "" when no running process has this pid, and isMainProcess then treats that as
        // main because "" contains no ':'.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == myPid) {
                processName = processInfo.processName;
                break;
            }
        }
        return processName;
    }

    protected boolean isMainProcess() {
        String name = findMyProcessName();
        // Secondary processes carry a ':' suffix, so a name ending in ":pushservice" gives false.
        return (!name.contains(":"));
    }

    private String strFuckyou = "";
    public String getFuck() {
        return strFuckyou;
    }

    /*
     * Install the downloaded new version of the app
     */
    @BroadcastResponder(action = "comm.cchong.Common.Modules.CoinModule.DownloadApps.FINISH")
    protected void onDownloadUpdateFinish(Context ctx, Intent intent) {
        String pkg = intent.getStringExtra("pkg");
        // The finish broadcast is shared by downloads of any package, and only a download of this
        // app's own package goes on to install.
        if (! pkg.equals(getPackageName())) {
            return;
        }
        String path = intent.getStringExtra("path");
        AppInstallUtils.installApp(this, path);
    }
    public final static String ACTION_FROM_NOTIF = "comm.cchong.BloodApp.ACTION_FROM_PULL";

    public final static String APP_DOWNLOAD_URL = "http://appdownload.example/download/app/latest";
    public static void startDownloadUpdate(Context ctx) {
        // Deletes any earlier download for this package so the service starts from a fresh file.
        // It then starts the download service with a START intent carrying pkg, url and name, and
        // onDownloadUpdateFinish handles the matching FINISH broadcast.
        File f = new File(AppDownloadService.getFilePath(ctx.getPackageName()));
        if (f.exists()) {
            f.delete();
        }

        Intent intent = SV.getIntentFromId(
                ctx.getApplicationContext(),
                "download_app",
                "pkg", ctx.getPackageName(),
                "url", "http://www.appdownload.example/download/app/latest/",
                "name", ctx.getString(R.string.app_name)
            );
        intent.setAction("comm.cchong.Common.Modules.CoinModule.DownloadApps.START");
        ctx.startService(intent);
    }

    public abstract boolean isTelecomVip();
    public abstract boolean showUnicomVip();
    public boolean isVipEnabled() {
        return true;
    }

}
