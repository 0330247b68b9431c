/*
 * Hosts the step counter screen and swaps a function fragment and a competition fragment in one
 * container according to mSelected, where true shows the function fragment. onContinueCreate
 * builds the action bar and state view before the fragments, because the function fragment is
 * handed that view. Only after that does it read intent extras, which write into both fragments
 * and may switch the tab. Back handling first lets the competition fragment handle its cards. A
 * launch from the push or launcher action also sends an app-init broadcast and hands MainActivity
 * to NV.o before the default back handling.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.PedometerCompetitionFragment;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.PedometerFunctionFragment;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.view.PedometerStateView;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.Utility.ShortcutUtils;
import comm.cchong.Common.View.ActionBarHelper;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.MainPage.MainActivity;

@ContentView(id = R.layout.activity_pedometer)
public class PedometerActivity extends CCSupportActivity {

    public static final String TAG = "Pedometer";

    public static final String COMPETITION_LEARNED = "COMPETITION_LEARNED";

    public static final String BACKGROUND_SUPPORT = "KEY_STEP_COUNTER_BACKGROUND_SUPPORT_NEW";

    private PedometerCompetitionFragment mCompetitionFragment;

    private PedometerFunctionFragment mFunctionFragment;

    private static final String BACKGROUND_TEST_VERSION = "backgroundTestVersion";

    private static final String BACKGROUND_TEST_DATE = "backgroundTestDate";

    private PedometerStateView mStateComponent;

    /**
     * True while the function tab is shown. TabSwitchListener flips it and getBundle sets it from
     * the att extra, and each is followed by replaceFragment.
     */
    boolean mSelected = true;

    /**
     * One listener instance, attached to whichever tab button is not lit.
     */
    private View.OnClickListener mListener = new TabSwitchListener(this);

    private ActionBarHelper mActionBar;

    private void checkBackgroundSupport() {

    }

    private void createShortcut() {
        if (getResources().getBoolean(R.bool.enable_step_counter_shortcut)) {
            ShortcutUtils.createShortcut(this, "体检宝每天五千步", R.drawable.message_step, PedometerActivity.class);
        }
    }

    /**
     * Package-private so that BackButtonListener can skip the clipCards branch of onBackPressed.
     */
    final void defaultBackPressed() {
        if (fromPush()) {
            NV.o(this, MainActivity.class, "f0", Integer.valueOf(2));
        }
        super.onBackPressed();
    }

    // Opened from the local step push or the launcher: the app must be initialised
    private boolean fromPush() {
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            // Only these two actions count. An intent without an action returns false and sends
            // nothing, while a match sends the init broadcast on every call.
            if (!TextUtils.isEmpty(action)
                    && (action.equals("comm.cchong.BloodAssistant_LOCK.Module.HealthTools.StepCounter.STEP_COUNTER_LOCAL_PUSH_ACTION") || action.equals("android.intent.action.MAIN"))) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("comm.cchong.BloodApp.ACTION_APP_INIT"));

                return true;
            }
        }
        return false;
    }

    /**
     * Extras are read only when att is present; without att, the z0, c4 and h12 extras are not
     * read at all.
     */
    private void getBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras == null || !extras.containsKey("att")) {
            return;
        }
        // att picks the tab: true for the function fragment, false for competition. Example: att
        // false while the function tab shows sets mSelected to false and swaps in the competition
        // fragment.
        boolean b = extras.getBoolean("att", true);
        extras.remove("att");
        if (extras.containsKey("z0")) {
            mCompetitionFragment.pushUnionId = extras.getString("z0");
            extras.remove("z0");
        }

        if (extras.containsKey("c4")) {
            mCompetitionFragment.pushAction = extras.getString("c4");
            extras.remove("c4");
        }

        if (extras.containsKey("h12")) {
            mFunctionFragment.date = extras.getString("h12");
            extras.remove("h12");
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("comm.cchong.BloodApp.ACTION_APP_INIT"));

        getIntent().removeExtra("z4");

        // Swaps fragments only when the requested tab differs from the shown one, so the current
        // fragment is not replaced by itself.
        if (b != mSelected) {
            mSelected = b;
            replaceFragment();
        }
    }

    private int getCompetitionRes() {
        // Chooses the competition tab icon. It is lit when that tab is shown; otherwise it shows
        // the new icon until COMPETITION_LEARNED is set, then the badge icon while HasNewPush is
        // set, else the plain icon.
        return !mSelected ? R.drawable.pedometer_tab_competition_light : !PreferenceUtils.get(this, COMPETITION_LEARNED, false) ? R.drawable.pedometer_tab_competition_new : PreferenceUtils.get(this, "comm.cchong.BloodAssistant.HasNewPush", false) ? R.drawable.pedometer_tab_competition_badge : R.drawable.pedometer_tab_competition;
    }

    private int getFunctionRes() {
        return mSelected ? R.drawable.pedometer_tab_function_light : R.drawable.pedometer_tab_function;
    }

    private void initFragment() {
        this.mFunctionFragment = new PedometerFunctionFragment();
        mFunctionFragment.setStateComponent(mStateComponent);

        this.mCompetitionFragment = new PedometerCompetitionFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the function fragment is added at start, matching the initial mSelected of true.
        // The competition fragment is created here but attached later by replaceFragment.
        transaction.add(R.id.pedometer_fragment_content, this.mFunctionFragment, TAG);
        transaction.commit();
    }

    final void replaceFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Both fragments use the same TAG, and replace leaves only the one chosen by mSelected in
        // the container.
        transaction.replace(R.id.pedometer_fragment_content, mSelected ? this.mFunctionFragment : this.mCompetitionFragment, TAG);
        transaction.commit();
        // Redraws both tab buttons so that their icon and listener match the new mSelected.
        resetActionbar();
    }

    // The two tabs: the lit one is the page shown, the other switches
    private void resetActionbar() {
        ActionBarHelper actionBarHelper = getCCSupportActionBar();
        actionBarHelper.setNaviImgBtn2(getFunctionRes(), mSelected ? null : mListener);
        actionBarHelper.setNaviImgBtn(getCompetitionRes(), mSelected ? mListener : null);
    }

    private void setActionbar() {
        ActionBarHelper actionBarHelper = this.getCCSupportActionBar();

        mStateComponent = new PedometerStateView(this);
        // mStateComponent is created here and must exist before initFragment, which passes it to
        // the function fragment.
        actionBarHelper.setCustomView(mStateComponent.getCustomView());
        actionBarHelper.showBackBtn(true);
        actionBarHelper.setTitle(getString(R.string.pedometer_title));

        setTitle(getString(R.string.pedometer_title));
    }

    @Override
    public ActionBarHelper getCCSupportActionBar() {
        // Inflates the custom action bar layout once and caches the helper. If the helper reports
        // its view is not ready, the cache is cleared and null is returned, so the next call
        // builds it again.
        if (null == mActionBar) {
            this.getSupportActionBar().a(R.layout.pedometer_action_bar);
            mActionBar = new ActionBarHelper(this);
        }
        if (!mActionBar.isViewInited()) {
            mActionBar = null;
        }
        return mActionBar;
    }

    @Override
    public void onBackPressed() {
        // On the competition tab, back first calls clipCards on the selected fragment instead of
        // leaving the screen.
        if (!mSelected && mCompetitionFragment.isSelected()) {
            mCompetitionFragment.clipCards();
        } else {
            defaultBackPressed();
        }
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        getCCSupportActionBar();
        setActionbar();
        initFragment();
        getBundle();
        checkBackgroundSupport();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before getBundle, which reads getIntent, so that the extras of the
        // new intent are applied.
        setIntent(intent);
        getBundle();
    }

    @Override
    protected void onResume() {
        super.onResume();

        PedometerManager.sharedInstance().activityShown(this);

        getCCSupportActionBar().setBackBtnListener(new BackButtonListener(this));

        // Viewing the competition tab clears HasNewPush, so the badge icon is not chosen on the
        // next redraw.
        if (!mSelected) {
            PreferenceUtils.set(this, "comm.cchong.BloodAssistant.HasNewPush", false);
        }
        resetActionbar();
    }
}
