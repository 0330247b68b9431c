/*
 * Turns the galleries' positions into height in cm and weight in kg, computes BMI, and opens
 * WeightResultActivity with it under "rate".
 */
package comm.cchong.Measure.stature;

import android.content.Intent;
import android.view.View;

final class WeightConfirmClickListener implements View.OnClickListener
{

	@Override
	public final void onClick(View v)
	{		
		int height = owner.mHeightGallery.getSelectedItemPosition() + WeightHandFragment.MIN_HEIGHT;
		int weight = owner.mWeightGallery.getSelectedItemPosition() + WeightHandFragment.MIN_WEIGHT;
		
		// Example: positions 120 and 60 give 170 cm and 65 kg, and 65 / (1.7 × 1.7) ≈ 22.49.
		float dou = ((float)height) / 100.0f;
		float bmi = (float)weight / (dou * dou);
		
		
		// 启动分析结果页面
		Intent intent = new Intent(owner.getActivity(), WeightResultActivity.class);
		intent.putExtra("rate", bmi);
		owner.startActivity(intent);
	}
	
	WeightConfirmClickListener(WeightHandFragment fragment) {
		owner = fragment;
	}

	final WeightHandFragment owner;
}
