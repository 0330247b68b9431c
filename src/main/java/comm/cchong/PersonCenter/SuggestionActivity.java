/*
 * Collects a text suggestion and an optional satisfaction score, then sends them as a
 * FeedbackRequest. The submit button starts disabled. A score is picked in SatisfactionActivity
 * under request code 49. Its result, read from extra "k0", is stored in mSatisfaction and shown,
 * and enables submit only if text is already entered. Submitting shows a progress dialog and
 * passes it to the callback along with the request.
 */
package comm.cchong.PersonCenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.request.FeedbackRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Dialog.ProgressDialogFragment;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Navigator.URLRegister;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.Common.Utility.PrefKeys;
import comm.cchong.account.AccountInfo;

@ContentView(id = R.layout.activity_suggestion)
@URLRegister(url = "cchong://usercenter/suggest/")
public class SuggestionActivity extends CCSupportNetworkActivity
{

    @ViewBinding(id = R.id.suggestion_edittext_content)
    private EditText mSuggestionEdit;

    @ViewBinding(id = R.id.suggestion_scrollview)
    ScrollView mScrollLayout;

    @ViewBinding(id = R.id.suggestion_button_submit)
    View mSubmitButton;

    @IntentArgs(key = "k1")
    private String from = "about";

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The stored value defaults to -1 when absent, so any saved score, including 0, counts as
     * scored.
     */
    private boolean hasAlreadyScored()
    {
        int fscore = PreferenceUtils.get(this, PrefKeys.KEY_FEEKBACKED_SCORE, -1);
        return fscore != -1;
    }
    
    @ClickResponder(idStr = "suggestion_layout_satisfaction")
    protected void onChooseSatisfaction(View v)
    {
    	// Choose Satisfaction
    	NV.or(this, 49, SatisfactionActivity.class);
    }

	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);
		
        setTitle(R.string.suggestion_activity_title);

        // Starts disabled; the text watcher and the satisfaction result are the two places shown
        // that can affect it.
        mSubmitButton.setEnabled(false);
        mSuggestionEdit.addTextChangedListener(new SuggestionTextWatcher(this, (byte) 0));
        mSuggestionEdit.setOnTouchListener(new SuggestionTouchListener(this));
        this.getCCSupportActionBar().setNaviBtn(getString(R.string.cc_feedback_hisory), new SuggestionClickListener(this));

        final AccountInfo user = BloodApp.getInstance().getCCUser();
        // Logged-in users get an empty hint; others keep the hint from the layout.
        if (!TextUtils.isEmpty(user.Username)) {
            mSuggestionEdit.setHint("");
        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Other request codes go to the superclass; a code-49 result that is not RESULT_OK is
		// ignored, leaving the previous score.
		if (requestCode == 49)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				// Assumes data is non-null on RESULT_OK; Bundle.getInt returns 0 when "k0" is
				// missing, which would be stored as a score of 0.
				Bundle bd = data.getExtras();
				setSatisfaction(bd.getInt("k0"));
                // The button is enabled here only if text exists. For example, picking a score
                // with an empty box leaves submit disabled.
                if(!TextUtils.isEmpty(mSuggestionEdit.getText().toString())){
					mSubmitButton.setEnabled(true);
				}
			}
		} else
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * -1 means no score chosen yet. If the user submits without choosing, the request carries the
	 * string "-1".
	 */
	int mSatisfaction = -1;
	private void setSatisfaction(int s)
	{
		// For example, a result of 4 stores 4, displays "4", and removes every compound drawable
		// from the text view.
		mSatisfaction = s;
		mSatisfactionTextView.setText("" + mSatisfaction);
		mSatisfactionTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
	}
	
	// Satisfaction TextView
	@ViewBinding(id = R.id.suggestion_textview_satisfaction)
	private TextView mSatisfactionTextView;
	
    @ClickResponder(idStr = "suggestion_button_submit")
    protected void onSubmitSuggestion(View v)
    {
    	final ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
    	progressDialogFragment.setTitle(getString(R.string.submitting));
    	// The dialog is shown before the request is queued and is handed to
    	// SuggestionSubmitCallback along with this activity.
    	this.showDialog(progressDialogFragment, "");
        SuggestionSubmitCallback suggestionSubmit = new SuggestionSubmitCallback(this,progressDialogFragment);
        final AccountInfo user = BloodApp.getInstance().getCCUser();
        final String content = mSuggestionEdit.getText().toString();
    	// Content is sent as typed, without trimming, and the satisfaction is sent as a decimal
    	// string.
    	final FeedbackRequest op = new FeedbackRequest(content, AppVersion.getShortAppVersion(), String.valueOf(mSatisfaction), user.Username, suggestionSubmit);
    	this.getScheduler().sendOperation(op);
    }

}
