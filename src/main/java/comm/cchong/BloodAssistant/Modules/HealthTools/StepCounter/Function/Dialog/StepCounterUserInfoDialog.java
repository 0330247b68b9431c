/*
 * Bottom-anchored dialog fragment in which the user picks gender, height and weight for the
 * pedometer. onCreateView inflates the layout, binds the annotated views and click handlers, then
 * fills the two number galleries and the gender radios from PedometerManager's stored profile or
 * from male defaults. A gallery position maps to a value by adding MIN_HEIGHT or MIN_WEIGHT.
 * Tapping OK writes the three values back, sends a local STEP_COUNTER_STEPS_CHANGED broadcast,
 * notifies the DismissListener and closes the dialog.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Utils.ClickUtils;
import comm.cchong.G7Annotation.Utils.ViewBinder;

public class StepCounterUserInfoDialog extends DialogFragment {
	/**
	 * Leading spaces for the radio labels; the first space is covered by the gender icon through
	 * an ImageSpan on range 0..1.
	 */
	private static final String EMPTY_SEP = "   ";	

	@ViewBinding(id = R.id.dialog_stepcounter_userinfo_gallary_height)
	protected Gallery mHeightGallery;
	@ViewBinding(id = R.id.dialog_stepcounter_userinfo_gallary_weight)
	protected Gallery mWeightGallery;
	
	@ViewBinding(id = R.id.dialog_stepcounter_userinfo_radio_group_gender)
	protected RadioGroup mGenderGroup;
	@ViewBinding(id = R.id.dialog_stepcounter_userinfo_radio_button_male)
	protected RadioButton mMaleButton;
	@ViewBinding(id = R.id.dialog_stepcounter_userinfo_radio_button_female)
	protected RadioButton mFemaleButton;

	// 1 = male, 2 = female, 3 = not set
	protected int mGender = 1;
	/**
	 * Gallery ranges are inclusive; changing a MIN value shifts every position-to-value mapping
	 * here and in GenderCheckedListener.
	 */
	public static int MIN_HEIGHT = 100;
	public static int MAX_HEIGHT = 220;
	public static int MIN_WEIGHT = 30;
	public static int MAX_WEIGHT = 200;
	public static int DEFAULT_MALE_HEIGHT = 170;
	public static int DEFAULT_FEMALE_HEIGHT = 160;
	public static int DEFAULT_MALE_WEIGHT = 70;
	public static int DEFAULT_FEMALE_WEIGHT = 50;
	
	public DismissListener mListener;
	
	private void initRadioButton() {
		Spannable span = new SpannableString(EMPTY_SEP + getString(R.string.male));
		span.setSpan(new ImageSpan(getActivity(), R.drawable.icon_boy, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mMaleButton.setText(span);
		span = new SpannableString(EMPTY_SEP + getString(R.string.female));
		span.setSpan(new ImageSpan(getActivity(), R.drawable.icon_girl, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mFemaleButton.setText(span);
		mGender = PedometerManager.sharedInstance().getGender(getActivity());
		// A stored gender of 3 (not set) falls back to male, so an unset profile still shows male
		// checked.
		if (mGender == 3) 
			mGender = 1;
		mMaleButton.setChecked(mGender == 1);
		mFemaleButton.setChecked(mGender == 2);
		// The listener is attached only after the initial checks are set, so restoring the saved
		// gender does not overwrite the stored height and weight with defaults.
		mGenderGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
	}
	
	protected void initAdapter() {
		NumberGalleryAdapter adp = new NumberGalleryAdapter(getActivity(), MIN_HEIGHT, MAX_HEIGHT);
		mHeightGallery.setOnItemSelectedListener(new HeightSelectedListener(this, adp));
		mHeightGallery.setAdapter(adp);
		NumberGalleryAdapter wtAdp = new NumberGalleryAdapter(getActivity(), MIN_WEIGHT, MAX_WEIGHT);
		mWeightGallery.setOnItemSelectedListener(new WeightSelectedListener(this, wtAdp));
		mWeightGallery.setAdapter(wtAdp);
		
		PedometerManager manager = PedometerManager.sharedInstance();
		// Without stored data the male defaults apply: 170 gives height position 70 and 70 gives
		// weight position 40.
		if (manager.isDataSet(getActivity())) {
			mHeightGallery.setSelection(manager.getHeight(getActivity()) - MIN_HEIGHT);
			mWeightGallery.setSelection(manager.getWeight(getActivity()) - MIN_WEIGHT);
		} else {
			mHeightGallery.setSelection(DEFAULT_MALE_HEIGHT - MIN_HEIGHT);
			mWeightGallery.setSelection(DEFAULT_MALE_WEIGHT - MIN_WEIGHT);
		}
	}
	
	@ClickResponder(idStr = "dialog_stepcounter_userinfo_button_ok")
	protected void onSubmitCondition(View button) {
		PedometerManager manager = PedometerManager.sharedInstance();
		// Any state other than male checked is saved as female (2).
		int gender = mMaleButton.isChecked() ? 1 : 2;
		// The selected position maps back to a value, so position 70 becomes height 170.
		int height = mHeightGallery.getSelectedItemPosition() + MIN_HEIGHT;
		int weight = mWeightGallery.getSelectedItemPosition() + MIN_WEIGHT;
		manager.setGender(gender, getActivity());
		manager.setHeight(height, getActivity());
		manager.setWeight(weight, getActivity());
		
		Intent intent = new Intent(); 
		intent.setAction("STEP_COUNTER_STEPS_CHANGED");
		// The local broadcast lets receivers in this process refresh after the profile changes.
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
		
		// The listener runs before dismiss, and a null listener is skipped.
		if (mListener != null)
			mListener.onDismiss();
		
		StepCounterUserInfoDialog.this.dismiss();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The style is set in onCreate because it must be in place before the dialog is created.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme_Fix);
		setCancelable(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// The window height comes from a dimension resource, and gravity 81 is Gravity.BOTTOM |
    	// CENTER_HORIZONTAL (80 | 1), which pins the dialog to the bottom centre.
    	Window window = getDialog().getWindow();
    	WindowManager.LayoutParams params = window.getAttributes();
    	params.height = getActivity().getResources().getDimensionPixelSize(R.dimen.margin440);
    	window.setAttributes(params);
    	getDialog().getWindow().setGravity(81); 
        
		View view = inflater.inflate(R.layout.dau_dialog_pedometer_user_info, container);
		// Binding must happen before initAdapter and initRadioButton, which use the bound fields.
		ViewBinder.bindView(view, this);
		ClickUtils.p(view, this);
		
		// Galleries are filled before the radios so that the radio setup cannot reset the stored
		// selections.
		initAdapter();
		initRadioButton();
        return view;
	}
	
	public void setListener(DismissListener listener) {
		this.mListener = listener;
	}
}
