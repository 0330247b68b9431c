/*
 * Asks one two-choice question, tracks the selection in mAnswer, and restyles both options with a
 * checked or unchecked drawable. onResume clears the answer and redraws both options, so every
 * return to the screen starts unanswered. showResult accepts only a chosen answer, stores "normal"
 * for answer 2 and "abnormal" for answer 1, then reports it to the callback if one was set or
 * otherwise opens VisionSeruoResultActivity with the text.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

public class VisionSeruoFragment extends CCCheckFragment {
	private TextView mRadio1;
	private TextView mRadio2;
	private View mCommit;
	
	/**
	 * 0 means nothing chosen, 1 the first option, 2 the second; only 2 counts as normal.
	 */
	public int mAnswer;
	private ScoreResultListener mCb = null;
	private boolean mbShowResult = false;
	
	/**
	 * Writes the verdict under the "visonSeruo" key with a fixed "type:mobile;" extra and confirms
	 * with a short toast; it is called only after showResult has checked for a valid answer.
	 */
	private void storeData() {
		String txt = "";
		if (mAnswer == 2) {
			txt = getResources().getString(R.string.cc_data_normal);
		}
		else {
			txt = getResources().getString(R.string.cc_data_disnormal);
		}
		String extra = "type:mobile;";
		DataWriter.writeDataWithExtra(getActivity(), "visonSeruo", txt, extra);
        Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
	}
	
    @Override
    public void initView(View view) {
        super.initView(view);
        mRadio1 = (TextView) findViewById(R.id.answer_1);
        mRadio2 = (TextView) findViewById(R.id.answer_2);
        mCommit = findViewById(R.id.commit);
        
        mRadio1.setOnClickListener(new Answer1ClickListener(VisionSeruoFragment.this));
        mRadio2.setOnClickListener(new Answer2ClickListener(VisionSeruoFragment.this));
        mCommit.setOnClickListener(new CommitClickListener(VisionSeruoFragment.this));
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);		
		View v = inflater.inflate(R.layout.fragment_vision_seruo_measure, null);
		return v;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Resetting here means a paused and resumed check never keeps an earlier choice, and the
		// options become clickable again.
		mAnswer = 0;
		
		updateRadioGrp();
		
		mRadio1.setEnabled(true);
		mRadio2.setEnabled(true);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
        view.invalidate();
	}
	
	public void setMbShowResult(boolean mbShowResult) {
		this.mbShowResult = mbShowResult;
	}
	
	public void setCb(ScoreResultListener cb) {
		mCb = cb;
	}
	
	/**
	 * With mCb set, the host gets one score point plus the verdict text and no new activity
	 * starts; without it, the result screen opens with FLAG_ACTIVITY_CLEAR_TOP, so an existing
	 * instance above it on the task is reused after the activities above it are finished.
	 */
	public void showResult() {
		if (mAnswer == 1 || mAnswer == 2) {
			storeData();
			String result = (mAnswer == 2) ? getResources().getString(R.string.cc_data_normal) : getResources().getString(R.string.cc_data_disnormal);
			if (mCb != null) {
				mCb.addScore(1);
				mCb.syncResult(0, 0, result);
			}
			else {
				Bundle b = new Bundle();
				b.putString("value", result);
				Intent intent = new Intent(getActivity(), VisionSeruoResultActivity.class);
				intent.putExtras(b);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
		else {
			Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_seruo_select_answer), Toast.LENGTH_LONG).show(); 
		}
	}
	
	/**
	 * Bounds are set explicitly because setCompoundDrawables draws a drawable using its existing
	 * bounds; with the minimum size each icon gets its natural size. Any value other than 1 or 2
	 * leaves both options unchecked.
	 */
	public void updateRadioGrp() {
		Drawable drawable1 = getActivity().getResources().getDrawable(R.drawable.checkbox_red_select_35);
		drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
		Drawable drawable2 = getActivity().getResources().getDrawable(R.drawable.checkbox_red_unselect);
		drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
		if (mAnswer == 1) {
			mRadio1.setCompoundDrawables(drawable1, null, null, null);
			mRadio2.setCompoundDrawables(drawable2, null, null, null);
		}
		else if (mAnswer == 2) {
			mRadio2.setCompoundDrawables(drawable1, null, null, null);
			mRadio1.setCompoundDrawables(drawable2, null, null, null);
		}
		else {
			mRadio1.setCompoundDrawables(drawable2, null, null, null);
			mRadio2.setCompoundDrawables(drawable2, null, null, null);
		}
	}
}
