/*
 * Runs the settings screen. On creation it shows the vendored app version and sets the team-push
 * checkbox from DeviceSettings. It wires the password, suggestion, help, about, statement and
 * download entries, choosing localized page paths by isChinaUser. It also shows the logout button
 * only when a user name is present. Each resume sends a version check. The restore entry queues
 * one history load per data category, all sharing one RestoreDataCallback, and shows a syncing
 * dialog. Logout swaps in a new AccountInfo, blanks four preference keys and then re-evaluates the
 * logout button.
 */
package comm.cchong.PersonCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.CCPushAction.CCActWapActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerFileManager;
import comm.cchong.BloodAssistant.data.DeviceSettings;
import comm.cchong.BloodAssistant.net.request.HandVersionCheckRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.Utility.ViewClickBinder;
import comm.cchong.DataRecorder.web.HistoryLoadOperation;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.URLRegister;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.PersonCenter.Account.ModifyPasswordActivity;
import comm.cchong.account.AccountInfo;

/**
 * App setting
 */
@ContentView(id = R.layout.activity_settings)
@URLRegister(url = "cchong://usercenter/settings/")
public class SettingsActivity extends CCSupportNetworkActivity
{
    @ViewBinding(id = R.id.settings_text_view_local_password)
    protected TextView mLocalPassword;

    @ViewBinding(id = R.id.settings_checked_text_view_tip_push)
    protected CheckedTextView mTeanMsgPush;

	/**
	 * Tag under which the syncing dialog is shown in restoreData, so the dialog can be looked up
	 * by this name.
	 */
	private static final String RESTORE_DATA_DIALOG = "restore_data";

	/**
	 * Only the checkbox state is taken from the settings; the click handling is attached
	 * separately in onContinueCreate.
	 */
	private void refreshPushInfoView(DeviceSettings sets)
	{
		mTeanMsgPush.setChecked(sets.getIsTeamMessagePush());
	}

    @ViewBinding(id = R.id.version_status)
    View mCheckStatus;

    @ViewBinding(id = R.id.user_center_text_view_update)
    TextView mCheckVersionBtn;

	@ViewBinding(id = R.id.user_center_button_logout)
	private View mLogoutButton;

	private void refreshViews()
	{
	}

    @ClickResponder(id = R.id.settings_layout_restore_data)
    private void restoreData(View view)
    {
    	try
    	{
    		// Reset before any operation is queued; it is package-visible, so other classes in
    		// this package can read or update it.
    		mDoneNumber = 0;
            final AccountInfo user = BloodApp.getInstance().getCCUser();
            // Without a user name nothing is queued and no dialog appears, so a logged-out tap
            // does nothing visible.
            if (TextUtils.isEmpty(user.Username))
            	return;
            mManager = PedometerFileManager.getPedometerFileManager();
            
    		// Nineteen category keys, so nineteen HistoryLoadOperation instances are queued per
    		// tap, one per entry, in this order.
    		final String[] actions = {"stature", "weight", "bmi",
    									"temperature", "visionValue", "visionSemang",
    									"visonSeruo", "listen", "bloodPressure",
    									"heartRate", "breathRate", "lungsBreath",
    									"oxygen", "xinliKangya", "xinliYiyu",
    									"xinliZibi", "kkk", "emo", "stepCounter"};
    		// A single callback instance receives the whole actions array and is passed to every
    		// operation.
    		final RestoreDataCallback responseJson = new RestoreDataCallback(this,this,actions);
    		for ( int i=0; i<actions.length;i++)
    		{
    			final HistoryLoadOperation op = new HistoryLoadOperation(actions[i],user.Username,responseJson);
    			getScheduler().sendOperation(op);
    		}
    		// The dialog is shown only after all nineteen operations have been handed to the
    		// scheduler.
    		showDialog(getString(R.string.cc_setting_syncing_data), RESTORE_DATA_DIALOG);
    	}
    	catch(Exception e)
    	{
    		// Any exception, such as a NullPointerException if getCCUser returns null, is printed
    		// and swallowed, so neither the remaining operations nor the dialog follow.
    		e.printStackTrace();
    	}
    }
    
    /**
     * Called at the end of both onContinueCreate and logout, so the button state follows whatever
     * user BloodApp holds at that moment.
     */
    private void updateLogoutBtn() {
		final AccountInfo user = BloodApp.getInstance().getCCUser();
        if (TextUtils.isEmpty(user.Username)) {
        	mLogoutButton.setVisibility(View.GONE);
		} else {
	       	mLogoutButton.setVisibility(View.VISIBLE);
		}
	}

	int mDoneNumber;
	PedometerFileManager mManager;

	protected void checkUpdate()
	{
		// Runs from onResume, so a fresh check is sent every time the screen returns to the
		// foreground, not only once.
		HandVersionCheckRequest op = new HandVersionCheckRequest(new VersionCheckCallback(this));
		getScheduler().sendOperation(op);
	}

    @ClickResponder(id = R.id.user_center_button_logout)
    protected void logout(View target) {
    	// The current user is replaced rather than edited, and updateLogoutBtn runs last so the
    	// button reflects the replacement.
    	AccountInfo user = new AccountInfo();
        BloodApp.getInstance().setCCUser(user);

		// The four keys are overwritten with an empty string rather than removed.
		PreferenceUtils.set(getApplication(), "cc1", "");
		PreferenceUtils.set(getApplication(), "cc2", "");
	    PreferenceUtils.set(getApplication(), "cc3", "");
	    PreferenceUtils.set(getApplication(), "cc4", "");

	    refreshViews();
        
        updateLogoutBtn();
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        setTitle(R.string.setting);

        ((TextView)findViewById(R.id.settings_text_view_version)).setText(AppVersion.getVendoredAppVersion());
        
        // Push view
        DeviceSettings settings = DeviceSettings.getDeviceSetting(getApplicationContext());
        // Uses the same DeviceSettings instance fetched just above, so the checkbox starts from
        // the stored push flag.
        refreshPushInfoView(settings);
		
        ViewClickBinder.c(this, R.id.settings_text_view_local_password, ModifyPasswordActivity.class);
        ViewClickBinder.c(this, R.id.settings_text_view_suggestion, SuggestionActivity.class);
        // For each localized entry, the same view id gets either the plain page path or its _en
        // variant, together with the key pairs z5 and z6 and a title string.
        if(BloodApp.getInstance().isChinaUser()) {
            ViewClickBinder.c(this, R.id.settings_text_view_help, CommonWebViewActivity40.class, "z5", "/help.htm", "z6", getString(R.string.help));
        } else {
            ViewClickBinder.c(this, R.id.settings_text_view_help, CommonWebViewActivity40.class, "z5", "/help_en.htm", "z6", getString(R.string.help));
        }

        // 关于我们
        if(BloodApp.getInstance().isChinaUser()) {
            ViewClickBinder.c(this, R.id.settings_text_view_team, CCActWapActivity.class, "z5", "/aboutus.htm", "z6", getString(R.string.our_team));
        } else {
            ViewClickBinder.c(this, R.id.settings_text_view_team, CCActWapActivity.class, "z5", "/aboutus_en.htm", "z6", getString(R.string.our_team));
        }

        // 免责申明
        if(BloodApp.getInstance().isChinaUser()) {
            ViewClickBinder.c(this, R.id.settings_text_view_statement, CommonWebViewActivity40.class, "z5",  "/statement.htm", "z6", getString(R.string.declaration));
        } else {
            ViewClickBinder.c(this, R.id.settings_text_view_statement, CommonWebViewActivity40.class, "z5",  "/statement_en.htm", "z6", getString(R.string.declaration));
        }

        // 更多下载
        ViewClickBinder.c(this, R.id.user_center_download, ShareDownloadActivity.class);
        
        // The returned push info is not kept here.
        DeviceSettings.getDeviceSetting(getApplicationContext()).getUserPushInfo();

        // The listener receives this activity as its argument.
        mTeanMsgPush.setOnClickListener(new TeamMessagePushClickListener(this));

        updateLogoutBtn();

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        refreshViews();
        checkUpdate();
    }
}
