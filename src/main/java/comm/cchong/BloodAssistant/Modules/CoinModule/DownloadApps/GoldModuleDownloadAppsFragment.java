/*
 * Lists apps the user can download for coins and takes each through download, install, open and
 * reward. mergeData sorts a fetched AppListResponse into mApps, shown in mAppsLayout, and
 * mInstalledApps, whose gold is already taken. Each pending item gets a status from
 * InstalledAppTracker or AppDownloadService, and updateViews rebuilds both layouts from those
 * lists. Broadcasts from the download service are matched to rows by a package-name tag and update
 * that row in place. openPackage stores the launched package and time in preferences, and onResume
 * calls takeGold through setAppAsOpened once enough time has passed.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.BloodAssistant.Modules.CoinModule.CoinTask;
import comm.cchong.BloodAssistant.Modules.CoinModule.FinishTaskRequest;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.ApiUrls;
import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.BaseFragment.CCCheckNetworkFragment;
import comm.cchong.Common.BaseFragment.CChongLoadingFragment;
import comm.cchong.Common.BaseFragment.OnRetryClickListener;
import comm.cchong.Common.Utility.AppInstallUtils;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Service.SV;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ContentView(id = R.layout.fragment_gold_download_app)
public class GoldModuleDownloadAppsFragment extends CCCheckNetworkFragment implements
        OnRetryClickListener {
    @ViewBinding(id = R.id.download_app_linearlayout_apps)
    protected LinearLayout mAppsLayout;
    @ViewBinding(id = R.id.download_app_linearlayout_history_apps)
    protected LinearLayout mInstalledAppsLayout;
    /**
     * Apps whose gold is already taken, shown in the history layout. Event and resume handling
     * never look at these.
     */
    protected List<DownloadAppItem> mInstalledApps = new ArrayList<DownloadAppItem>();
    /**
     * Apps still short of a reward, shown in the main layout; broadcasts and the resume check
     * search only this list.
     */
    protected List<DownloadAppItem> mApps = new ArrayList<DownloadAppItem>();

    /**
     * A single holder shared by all rows: callers point it at a row with aquireView before calling
     * updateViews.
     */
    protected DownloadAppViewHolder mViewHolder = null;

    protected List<String> mInstalledNotGolded = new ArrayList<String>();
    protected List<String> mInstalledNotOpened = new ArrayList<String>();
    InstalledAppTracker mAppManager = null;

    /**
     * openPackage writes the package and time keys, and onResume reads them to decide whether an
     * opened app earns its reward. KEY_MODULE_OPENED makes the hint dialog appear only once.
     */
    private static final String PREF_NAME = "GoldModuleDownloadAppsFragment";
    private static final String KEY_LAST_OPEN_PACKAGE = "comm.cchong.Common.Modules.CoinModule.DownloadApps.GoldModuleDownloadAppsFragment.PACKAGE";
    private static final String KEY_LAST_OPEN_TIME = "comm.cchong.Common.Modules.CoinModule.DownloadApps.GoldModuleDownloadAppsFragment.LASTTIME";
    private static final String KEY_MODULE_OPENED = "comm.cchong.Common.Modules.CoinModule.DownloadApps.GoldModuleDownloadAppsFragment.MODULE_OPENED";

    private BroadcastReceiver mInstappAppReceiver;

    public GoldModuleDownloadAppsFragment() {
        // Receiver for package-added broadcasts, registered in onActivityCreated and unregistered
        // in onDestroy.
        this.mInstappAppReceiver = new AppInstalledReceiver(this);
    }

    /**
     * Searches only mAppsLayout, matching the package-name tag set in loadData2View. Returns null
     * when no row carries that tag, including rows in the history layout.
     */
    final View findViewByPackageName(String packageName) {
        View view;

        for (int i = 0; i < mAppsLayout.getChildCount(); i++) {
            view = mAppsLayout.getChildAt(i);

            if (packageName.equals(view.getTag())) {
                return view;
            }
        }

        return null;
    }

    final void gotoIntroduction() {
        // Opens the rules page in a web view. It passes the introduction title and a URL (online
        // host plus the intro path) as extras under "z6" and "z5".
        NV.o(this, CommonWebViewActivity40.class, "z6",
                getString(R.string.download_app_introduction), "z5", HostConfig
                        .getInstance(getAppContext()).onlineHost()
                        + ApiUrls.getDownAppGoldIntroUrl());
    }

    final void installApp(DownloadAppItem app) {
        AppInstallUtils.installApp(getAppContext(), app.getDestFile());
    }

    final void openPackage(final DownloadAppItem app) {

        PackageManager packageManager = getAppContext().getPackageManager();
        try {
            // getLaunchIntentForPackage returns null for a package with no launcher activity. The
            // resulting exception falls into the catch below, which only shows a toast.
            Intent intent = packageManager.getLaunchIntentForPackage(app.getAppPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            // Package and time are recorded only after the launch succeeds; onResume later
            // measures its waiting period from this time.
            PreferenceUtils.setTo(getAppContext(), PREF_NAME, KEY_LAST_OPEN_PACKAGE, app
                    .getAppPackageName());
            PreferenceUtils.setTo(getAppContext(), PREF_NAME, KEY_LAST_OPEN_TIME,
                    System.currentTimeMillis());
        } catch (Exception e) {
            showToast("打开应用失败");
        }
    }

    final void pauseDownload(final DownloadAppItem app) {
        // Sends CANCEL to the download service for this package, then updates the row at once
        // without waiting for the service's broadcast.
        Intent intent = SV.getIntentFromId(getAppContext(),
                "download_app", "pkg", app.getAppPackageName());
        intent.setAction("comm.cchong.Common.Modules.CoinModule.DownloadApps.CANCEL");
        getAppContext().startService(intent);

        View view = findViewByPackageName(app.getAppPackageName());
        mViewHolder.aquireView(view);
        app.setAppStatus(7);
        mViewHolder.updateViews(app);
    }

    final void setAppAsOpened(final DownloadAppItem app) {
        app.setAppStatus(10);
        View view = findViewByPackageName(app.getAppPackageName());
        mViewHolder.aquireView(view);
        mViewHolder.updateViews(app);
        // Moves the package from the not-opened record to the not-golded record. So even if the
        // reward request below fails, a later mergeData gives the installed app status 10.
        mAppManager.addInstalledNotGoldedApps(getAppContext(), app.getAppPackageName());
        mAppManager.removeInstalledNotOpenedApps(getAppContext(), app.getAppPackageName());

        takeGold(app);
    }

    private void showGoldTakneToast(String text, int goldNum) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View layout = inflater.inflate(
                R.layout.dialog_coin_finish_task, null);

        TextView resultText = (TextView) layout.findViewById(R.id
                .coinfinishtask_tv_text);
        TextView numText = (TextView) layout.findViewById(R.id
                .coinfinishtask_tv_coin_num);

        resultText.setText(text);
        numText.setText("+" + goldNum);

        Toast toast = new Toast(getActivity());
        toast.setView(layout);
        toast.show();
    }

    final void startDownload(final DownloadAppItem app) {
        Intent intent = SV.getIntentFromId(getAppContext(),
                "download_app", "pkg", app.getAppPackageName(), "url",
                app.getAppURL(), "name", app.getAppName());

        intent.setAction("comm.cchong.Common.Modules.CoinModule.DownloadApps.START");

        getAppContext().startService(intent);
    }

    /**
     * 打开过的应用领取金币：完成"install_app"任务，之后标为已领取
     */
    final void takeGold(final DownloadAppItem app) {
        // Reports the install_app task for this package. Only on success is the package dropped
        // from the not-golded record and set to GOLD_TAKEN; a failure changes nothing.
        new FinishTaskRequest("install_app", app.getAppPackageName(), new OperationCallback() {
            @Override
            public void operationExecutedSuccess(ApiRequest request, RequestResult result) {
                CoinTask task = (CoinTask) result.getData();
                mAppManager.removeInstalledNotGoldedApps(getAppContext(), app.getAppPackageName());
                app.setAppStatus(DownloadAppStatus.GOLD_TAKEN);
                View view = findViewByPackageName(app.getAppPackageName());
                if (view != null) {
                    mViewHolder.aquireView(view);
                    mViewHolder.updateViews(app);
                }
                // The toast appears only when the server returns a task with a positive coin
                // count.
                if (task != null && task.coinNum > 0) {
                    showGoldTakneToast(task.name, task.coinNum);
                }
            }

            @Override
            public void operationExecutedFailed(ApiRequest request, Exception e) {
            }
        }).sendOperation(getScheduler());
    }

    protected void fetchData() {
        // Shows the loading view, then requests /api/gold/apps/ parsed as AppListResponse, with
        // DownloadAppsOperationCallback receiving the reply.
        getLoadingFragment().showLoading();

        new GenericRequest("/api/gold/apps/", AppListResponse.class,
                new DownloadAppsOperationCallback(this, getActivity())).sendOperation(getScheduler());
    }

    protected DownloadAppItem getExpendItem() {
        // Returns the first expanded app in mApps, or null if none is expanded; the history list
        // is not checked.
        for (DownloadAppItem app : mApps)
            if (app.isExpanded())
                return app;
        return null;
    }

    protected CChongLoadingFragment getLoadingFragment() {
        CChongLoadingFragment obj = (CChongLoadingFragment) getFragmentManager()
                .findFragmentById(R.id.fragment_loading);
        return obj;
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);

        mAppManager = new InstalledAppTracker(getAppContext());
        mViewHolder = new DownloadAppViewHolder(getAppContext(), new DownloadAppClickHandler(this));
    }

    protected void loadData2View(List<DownloadAppItem> dataList, LinearLayout layout) {
        // Rebuilds the layout from scratch, so a repeated call leaves no stale rows.
        layout.removeAllViews();

        for (DownloadAppItem obj : dataList) {
            View childAt = mViewHolder.inflateView(getActivity(), obj, layout);
            // The package name in the tag is what findViewByPackageName, and through it broadcast
            // handling, uses to find this row.
            childAt.setTag(obj.getAppPackageName());

            layout.addView(childAt);

            mViewHolder.setData(getActivity(), obj);
            childAt.setOnClickListener(new AppItemClickListener(this, obj));
        }

        if (mViewHolder != null && dataList.size() > 0) {
            mViewHolder.showDivider(false);
        }
    }

    protected void mergeData(AppListResponse mAppsResponse) {
        // Each item lands in exactly one list: items with gold taken go to mInstalledApps, and all
        // others go to mApps with a status chosen below.
        for (DownloadAppItem obj : mAppsResponse.getAppsList()) {
            if (obj.isGoldToken()) {
                mInstalledApps.add(obj);
            } else if (mAppManager.isPackageInstalled(obj.getAppPackageName())) {
                // For an installed package, the tracker's records decide the status: not yet
                // opened gives 2, opened but not rewarded gives 10, and neither gives 8.
                if (mAppManager.ifIntalledNotOpened(obj.getAppPackageName())) {
                    obj.setAppStatus(2);
                } else if (mAppManager.ifIntalledNotGolded(obj.getAppPackageName())) {
                    obj.setAppStatus(10);
                } else {
                    obj.setAppStatus(8);
                }
            } else {

                // The package is not installed, so any leftover tracker records for it are cleared
                // and the status comes from the download service instead.
                mAppManager.removeInstalledNotOpenedApps(getActivity(), obj.getAppPackageName());
                mAppManager.removeInstalledNotGoldedApps(getActivity(), obj.getAppPackageName());

                int appStatus = AppDownloadService.getStatus(obj.getAppPackageName());

                // Maps the service's status to the item's: 5 gives 3 plus the downloaded file's
                // path, 1 gives 4, 2 gives 5, and anything else gives 7. onDownloadAppEvent sets
                // the same item values for FINISH, START and ACTION_WAIT.
                if (appStatus == 5) {
                    obj.setAppStatus(3);
                    obj.setDestFile(AppDownloadService.getFilePath(obj.getAppPackageName()));
                } else if (appStatus == 1) {
                    obj.setAppStatus(4);
                } else if (appStatus == 2) {
                    obj.setAppStatus(5);
                } else {
                    obj.setAppStatus(7);
                }

            }

            if (!obj.isGoldToken()) {
                mApps.add(obj);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getChongActionBar().showNaviBtn(true);
        getChongActionBar().setNaviBtn(getString(R.string.download_app_introduction),
                new IntroductionClickListener(this));
        getChongActionBar().setTitle(R.string.download_apps_4_gold_title);

        // Makes this fragment the retry listener, so onRetryClicked refetches the list.
        getLoadingFragment().setCallback(this);

        fetchData();

        // Package-added broadcasts carry a package: URI, so the filter needs the "package" scheme
        // to match them.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        getAppContext().registerReceiver(mInstappAppReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getAppContext().unregisterReceiver(mInstappAppReceiver);
        PreferenceUtils.remove(getAppContext(), KEY_LAST_OPEN_PACKAGE);
        PreferenceUtils.remove(getAppContext(), KEY_LAST_OPEN_TIME);
    }

    @BroadcastResponder(action = {"comm.cchong.Common.Modules.CoinModule.DownloadApps" +
                ".PROGRESS", "comm.cchong.Common.Modules.CoinModule.DownloadApps.FINISH", "comm.cchong.Common.Modules" +
                ".CoinModule.DownloadApps.CANCEL", "comm.cchong.Common.Modules.CoinModule.DownloadApps.START", "comm" +
                ".cchong.Common.Modules.CoinModule.DownloadApps.FAIL", "comm.cchong.Common.Modules.CoinModule.DownloadApps" +
                ".ACTION_WAIT"})
    public void onDownloadAppEvent(Context ctxt, Intent intent) {
        // Events are ignored unless they name a package that has both a row in mAppsLayout and an
        // entry in mApps.
        String pkgName = intent.getStringExtra("pkg");

        if (TextUtils.isEmpty(pkgName)) {
            return;
        }

        View view = findViewByPackageName(pkgName);

        if (view == null) {
            return;
        }

        DownloadAppItem targetApp = null;

        for (DownloadAppItem app : mApps) {
            if (pkgName.equals(app.getAppPackageName())) {
                targetApp = app;
                break;
            }
        }

        if (targetApp != null) {
            // PROGRESS leaves the status alone. The other actions set the same item values
            // mergeData derives from the service, with 7 for both CANCEL and FAIL; FAIL also shows
            // a toast.
            if ("comm.cchong.Common.Modules.CoinModule.DownloadApps.PROGRESS".equals(intent.getAction())) {
            } else if ("comm.cchong.Common.Modules.CoinModule.DownloadApps.FINISH".equals(intent.getAction())) {
                targetApp.setAppStatus(3);
                targetApp.setDestFile(intent.getStringExtra("path"));
            } else if ("comm.cchong.Common.Modules.CoinModule.DownloadApps.CANCEL".equals(intent.getAction())) {
                targetApp.setAppStatus(7);
            } else if ("comm.cchong.Common.Modules.CoinModule.DownloadApps.ACTION_WAIT".equals(intent.getAction())) {
                targetApp.setAppStatus(5);
            } else if ("comm.cchong.Common.Modules.CoinModule.DownloadApps.START".equals(intent.getAction())) {
                targetApp.setAppStatus(4);
            } else if ("comm.cchong.Common.Modules.CoinModule.DownloadApps.FAIL".equals(intent.getAction())) {
                targetApp.setAppStatus(7);
                showToast(targetApp.getAppName() + "下载失败，请稍后重试");
            }

            mViewHolder.aquireView(view);

            if ("comm.cchong.Common.Modules.CoinModule.DownloadApps.PROGRESS".equals(intent.getAction())) {
                // The extra is an Integer array: the first element is the amount done and the
                // second, when present, the total. A missing element stays -1, and updateViews
                // takes all three values.
                Integer[] progress = (Integer[]) intent.getExtras().get("progress");

                int current = -1;
                int total = -1;

                if (progress.length > 0) {
                    current = progress[0];
                }

                if (progress.length >= 2) {
                    total = progress[1];
                }

                mViewHolder.updateViews(targetApp, current, total);
            } else {
                mViewHolder.updateViews(targetApp);
            }

            // FINISH then starts installing from the path stored on the item just above.
            if ("comm.cchong.Common.Modules.CoinModule.DownloadApps.FINISH".equals(intent.getAction())) {
                installApp(targetApp);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is saved before the dialog shows, so the hint appears only on the first resume
        // ever.
        if (false == PreferenceUtils.getFrom(getActivity(), PREF_NAME, KEY_MODULE_OPENED, false)) {
            PreferenceUtils.setTo(getActivity(), PREF_NAME, KEY_MODULE_OPENED, true);
            showDialog(new DownloadAppHintDialogFragment(), "");
        }

        // Rebuilds both lists first, so the row lookup inside setAppAsOpened finds the current
        // views.
        updateViews();

        String pkgName = PreferenceUtils.getFrom(getAppContext(), PREF_NAME, KEY_LAST_OPEN_PACKAGE, "");
        long time = PreferenceUtils.getFrom(getAppContext(), PREF_NAME, KEY_LAST_OPEN_TIME, (long)0);
        // An opened app counts only after 10 s on a test build, or 60 s otherwise. For example,
        // opened at 0 and resumed at 45 s on a normal build: 45000 is not above 60000, so there is
        // no reward.
        int TIME_PERIOD = getResources().getBoolean(R.bool.on_test) ? 10000 : 1000 * 60;

        if (!TextUtils.isEmpty(pkgName) && (System.currentTimeMillis() - time) > TIME_PERIOD) {
            for (DownloadAppItem app : mApps) {
                // Only an app in status 2, which mergeData gives an installed package not yet
                // opened, is rewarded.
                if (pkgName.equals(app.getAppPackageName()) && app.getAppStatus() == 2) {
                    setAppAsOpened(app);
                    break;
                }
            }
        }

        // The keys are cleared whether or not a reward was given, so each openPackage gets one
        // check; resuming too early forfeits it.
        PreferenceUtils.remove(getAppContext(), KEY_LAST_OPEN_PACKAGE);
        PreferenceUtils.remove(getAppContext(), KEY_LAST_OPEN_TIME);
    }

    @Override
    public void onRetryClicked() {
        fetchData();
    }

    protected void updateViews() {
        loadData2View(mApps, mAppsLayout);
        loadData2View(mInstalledApps, mInstalledAppsLayout);
    }
}
