package comm.cchong.PersonCenter.AskQuestion;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.FavorProblemManager;
import comm.cchong.BloodAssistant.data.FavorReturnListener;
import comm.cchong.BloodAssistant.data.SurveyManager;
import comm.cchong.BloodAssistant.consult.Survey;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.DialogUtils;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Navigator.URLRegister;

@Deprecated
@ContentView(id = R.layout.activity_others_problem_detail)
@URLRegister(url = "cchong://problem/others/")
public class OthersProblemDetailActivity361 extends ProblemDetailActivity361 implements FavorReturnListener {
    
    /**
     * Dialog ids for the progress dialogs shown while adding or removing a favourite;
     * onCreateDialog maps each one to its message.
     */
    private static final int FAVOR_PROBLEM = 0x1e71;
    private static final int UNFAVOR_PROBLEM = 0x1e70;

    protected CheckedTextView mFavorButton = null;
    
    private View mSurveyView;
    
    /**
     * Returns null when the survey has already been taken. Otherwise it returns a footer view of
     * type 1 when a daily survey exists, or of type 2 for the built-in default.
     */
    private View getSurveyView() {
    	int type = 0; // 0: invalid; 1: daily survey; 2: default builtin
		Survey localSurvey = null;
    	boolean taken = false;
    	boolean valid = false;
    			
    	if(SurveyManager.getInstance(this).getDailySurvey() != null) {
    		// Here taken is true when the survey has not yet been taken, so a true value makes the
    		// footer valid.
    		taken = !SurveyManager.getInstance(this).isProblemDetailSurveyTaken();
    		if(taken) {
    			type = 1;
    			valid = true;
    			localSurvey = SurveyManager.getInstance(this).getDailySurvey();
    		}
    	}
    	else {
    		type = 2;
    		taken = !SurveyManager.getInstance(this).isProblemDetailSurveyTaken();
    		if(taken) {
    			valid = true;
    		}
    	}
    	
    	View surveyveiw = null;
    	if(valid) {
    		surveyveiw = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.satisfaction_survey_simple_view, null);
    		// The daily survey's own title is used only when it is present and non-empty; every
    		// other case falls back to the generic satisfaction-survey title.
    		if(type == 1 && localSurvey != null && !localSurvey.isEmpty()) {
    			((TextView)surveyveiw.findViewById(R.id.title)).setText(localSurvey.getSurveyTitle());
    		}
    		else {
    			((TextView)surveyveiw.findViewById(R.id.title)).setText(R.string.satisfaction_survey);
    		}
    		
    		// For type 2, localSurvey is still null when it is handed to the click listener.
    		surveyveiw.setOnClickListener(new AskSurveyClickListener(this, type, localSurvey));
    	}
    	
    	return surveyveiw;
    }
    
    @Override
    protected boolean isProblemMine() {
        return false;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 49 is handled here; every other code goes to the superclass.
        if(requestCode == 49) {
        	if (resultCode == RESULT_OK) {
        		SurveyManager.getInstance(this).dailySurveyTaken();
        		// The footer may already be gone, for example after a refresh found an insurance
        		// view, so a null check guards the removal.
        		if(mSurveyView != null) {
        			this.mCommonListView.getListView().removeFooterView(mSurveyView);
        			mSurveyView = null;
        		}
        	}
        }
        else
        	super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle("问题详情");
        
        this.getCCSupportActionBar().setRightNaviView(R.layout.view_knowledge_pedia_action_bar_right);
        // The share button in the shared action-bar layout is hidden, while the favourite toggle
        // below is shown.
        this.getCCSupportActionBar().showImageNaviBtn(R.id.action_bar_imagebutton_share, false);
        mFavorButton = (CheckedTextView) this.getCCSupportActionBar().getView().findViewById(R.id.action_bar_imagebutton_favor);
        mFavorButton.setVisibility(View.VISIBLE);
        mFavorButton.setOnClickListener(new FavorClickListener(this));
        
        updateFavorButton();
    }

    /**
     * Tag of the dialog that onOperationFavorReturn dismisses once a favourite operation reports
     * back.
     */
    public static final String SUBMITING_DIALOG = "di";
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog d;
        switch (id) {
            case UNFAVOR_PROBLEM:
                d = DialogUtils.createProgressDialog(this, getString(R.string.delete_problem_into), null);
                break;
                
            case FAVOR_PROBLEM:
                d = DialogUtils.createProgressDialog(this, getString(R.string.collect_problem_info), null);
                break;
                
            default:
                d = super.onCreateDialog(id);
                break;
        }
        return d;
    }

    @Override
    public void onOperationFavorReturn(String uri, boolean succ) {
        // Whether to report the add or the remove outcome is decided from the favoured state read
        // after the operation finishes.
        if(FavorProblemManager.getInstance(this.getApplicationContext()).isFavored(getProblemId())) {
            showToast(getString(succ ? R.string.favor_add_ok : R.string.favor_add_failed));
        }
        else {
            showToast(getString(succ ? R.string.favor_remove_ok : R.string.favor_remove_failed));
        }
        
        updateFavorButton();
        dismissDialog(SUBMITING_DIALOG);
    }
    
    @Override
    protected void updateContentList() {
        super.updateContentList();
        
        // isProblemMine always returns false in this class, so this branch runs unless a subclass
        // overrides it.
        if(!isProblemMine()) {

            updateFavorButton();
            
        	if(mGiveInsuranceView == null) {
        		// The old footer is removed before a new one is built, so repeated refreshes never
        		// stack several survey footers.
        		if(mSurveyView != null) {
        			this.mCommonListView.getListView().removeFooterView(mSurveyView);
        			mSurveyView = null;
        		}
        		
        		mSurveyView = getSurveyView();
        		if(mSurveyView != null) {
        			this.mCommonListView.getListView().addFooterView(mSurveyView);
        		}
        	}

        }
    }

    /**
     * Relies on mFavorButton having been assigned in onContinueCreate.
     */
    protected void updateFavorButton() {
        mFavorButton.setChecked(FavorProblemManager.getInstance(this.getApplicationContext()).isFavored(getProblemId()));
    }

}
