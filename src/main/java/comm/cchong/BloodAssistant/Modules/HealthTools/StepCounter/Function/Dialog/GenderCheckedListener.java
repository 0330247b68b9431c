/*
 * Resets the height and weight galleries of StepCounterUserInfoDialog to defaults for the newly
 * chosen gender whenever the gender radio selection changes.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

import android.widget.RadioGroup;

final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
	GenderCheckedListener(StepCounterUserInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int height;
		int weight;
		if (dialog.mMaleButton.isChecked()) {
			height = StepCounterUserInfoDialog.DEFAULT_MALE_HEIGHT;
			weight = StepCounterUserInfoDialog.DEFAULT_MALE_WEIGHT;
		} else {
			height = StepCounterUserInfoDialog.DEFAULT_FEMALE_HEIGHT;
			weight = StepCounterUserInfoDialog.DEFAULT_FEMALE_WEIGHT;
		}
		
		// Gallery positions are offsets from the range minimum, so a male default of 170 with
		// MIN_HEIGHT 100 selects position 70.
		dialog.mHeightGallery.setSelection(height - StepCounterUserInfoDialog.MIN_HEIGHT);
		dialog.mWeightGallery.setSelection(weight - StepCounterUserInfoDialog.MIN_WEIGHT);
	}

	final StepCounterUserInfoDialog dialog;
}
