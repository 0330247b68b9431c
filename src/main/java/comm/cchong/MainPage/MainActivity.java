/*
 * Home screen with five tabs in a ViewPager; extra "f0" picks the starting tab. After setup it
 * schedules an update check after 1 s and, when RatePromptHelper agrees, a rating dialog after 3
 * s. It also logs in again with the saved account. Login results lead to a new-message query whose
 * answer can show a marker on the "me" tab. Network work goes through getScheduler, and delays go
 * through mHandler.
 */
package comm.cchong.MainPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.consult.TypeItem;
import comm.cchong.BloodAssistant.data.RatePromptHelper;
import comm.cchong.BloodAssistant.net.request.VersionCheckRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Fragment.G7Fragment;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.PersonCenter.api.LoginRequest;
import comm.cchong.PersonCenter.link.UrlQueryOperation;
import comm.cchong.account.AccountInfo;

import java.util.ArrayList;

/**
 * 主页：测量、数据、计划、论坛、我 五个标签页；参数"f0"为打开的标签
 */
@ContentView(id = R.layout.activity_main)
public class MainActivity extends CCSupportNetworkActivity {
    /**
     * The %s is filled with the username as is, with no encoding.
     */
    private static final String MSG_STATUS_URL = "http://www.health-service.example/api/do_v2.php?Action=getNewMsgStatus&username=%s";

    @IntentArgs(key = "f0")
    int mTabIndex = 0;

    @ViewBinding(id = R.id.main_viewpager)
    ViewPager mViewPager;

    @ViewBinding(id = R.id.main_tabs)
    LinearLayout mTabs;

    @ViewBinding(id = R.id.main_msg_status)
    View mMsgStatus;

    /**
     * Set to true when a fragment broadcasts ACTION_ON_VIEW_CREATED; this class never sets it back
     * to false.
     */
    boolean mFragmentViewCreated = false;
    /**
     * The user whose new-message query is in flight; null when none is pending.
     */
    private AccountInfo mMsgStatusUser = null;
    /**
     * Bound to the thread that constructs the activity, and used only for the delayed update check
     * and rating dialog.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        if (getCCSupportActionBar() != null) {
            getCCSupportActionBar().showBackBtn(false);
        }

        ArrayList<TypeItem> items = new ArrayList<TypeItem>();
        items.add(new TypeItem("measure", R.string.main_tab_measure));
        items.add(new TypeItem("data", R.string.main_tab_data));
        items.add(new TypeItem("healthplan", R.string.main_tab_healthplan));
        items.add(new TypeItem("forum", R.string.main_tab_forum));
        items.add(new TypeItem("usercenter", R.string.main_tab_usercenter));
        MainPagerAdapter adapter = new MainPagerAdapter(this, getSupportFragmentManager());
        adapter.setItems(items);
        mViewPager.setAdapter(adapter);
        // The limit equals the tab count, so all five fragments stay alive when switching tabs.
        mViewPager.setOffscreenPageLimit(items.size());
        for (int i = 0; i < items.size(); i++) {
            // Assumes mTabs has at least five TextView children in tab order; a shorter layout
            // throws here.
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setText(items.get(i).getStrResID());
            // The tag is the tab's index, stored as an Integer for the shared click listener
            // class.
            tab.setTag(Integer.valueOf(i));
            tab.setOnClickListener(new MainTabClickListener(this));
        }
        // Moves to the tab from "f0" (0 when the extra is absent) without animation.
        mViewPager.setCurrentItem(mTabIndex, false);

        RatePromptHelper.appLaunched(getApplicationContext());
        // Update check after 1 s; the rating dialog below follows at 3 s only if shouldRate is
        // true.
        mHandler.postDelayed(new MainCheckUpdateRunnable(this), 1000L);
        if (RatePromptHelper.shouldRate(getApplicationContext())) {
            mHandler.postDelayed(new MainScoreDialogRunnable(this), 3000L);
        }
        reLogin();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The default 0 is never used, because the extra is checked first; without "f0" the
        // current tab stays.
        if (intent.hasExtra("f0")) {
            mViewPager.setCurrentItem(intent.getIntExtra("f0", 0), false);
        }
    }

    @BroadcastResponder(action = G7Fragment.ACTION_ON_VIEW_CREATED)
    protected void onFragmentViewCreated(Context context, Intent intent) {
        mFragmentViewCreated = true;
    }

    /**
     * 用保存的账号重新登录，登录后查询新消息状态
     */
    private void reLogin() {
        // Saved credentials are read from preference keys "cc1" and "cc2", with empty defaults.
        String username = PreferenceUtils.get(this, "cc1", "");
        String password = PreferenceUtils.get(this, "cc2", "");
        // Without a saved username nothing is sent, so no login and no message query happen.
        if (!TextUtils.isEmpty(username)) {
            getScheduler().sendOperation(new LoginRequest(username, password,
                    new MainLoginTask(this, getApplicationContext(), password)));
        }
    }

    void tryCheckNewVersion() {
        getScheduler().sendOperation(new VersionCheckRequest(new MainVersionCheckCallback(this)));
    }

    void tryCheckHuodong() {
        getScheduler().sendOperation(new BannerOperation(new MainHuodongCallback(this)));
    }

    void showScoreDialog() {
        showDialog(new AlertDialogFragment().setTitle(getString(R.string.main_rate_title))
                .setMessage(getString(R.string.main_rate_message))
                .setButtons(getString(R.string.main_rate_now), getString(R.string.main_rate_later))
                .setOnButtonClickListener(new MainRateDialogListener(this)), "rate");
    }

    /**
     * 查询用户的新消息状态；服务器答复有新消息时(MainMsgStatusCallback)再次调用，显示"我"标签上的新消息标记
     */
    void updateMsgStatus(AccountInfo user) {
        // Compares by identity. The callback calls again with the same AccountInfo object when
        // there are new messages, which clears the pending user and shows the marker. The query is
        // not sent again.
        if (user == mMsgStatusUser) {
            mMsgStatusUser = null;
            mMsgStatus.setVisibility(View.VISIBLE);
            return;
        }
        // A fresh call shows the marker from the cached bHasNewMsg until the server answers.
        mMsgStatus.setVisibility(user.bHasNewMsg ? View.VISIBLE : View.GONE);
        mMsgStatusUser = user;
        // The same user object goes to the callback, so its later call matches the identity check
        // above.
        getScheduler().sendOperation(new UrlQueryOperation(String.format(MSG_STATUS_URL, user.Username),
                new MainMsgStatusCallback(this, user)));
    }
}
