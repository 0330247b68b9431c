/*
 * Each message with what 1 adds one tick to the fragment's shared mDataRemain counter and redraws
 * five arc views with the same sweep, running from -90 to -90 + 12 per tick. After 15 ticks the
 * end is 90, and after 30 ticks it is 270, a 360-degree span, at which point the result page is
 * shown.
 */
package com.fennonex.cardioface;

import android.os.Handler;
import android.os.Message;

final class BodyWaveHandler extends Handler {
	final BodyWaveFragment fragment;	
	
	BodyWaveHandler(BodyWaveFragment activity) {
		super();
		fragment = activity;
	}

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:

			int degreeFrom = 0;
			int degreeTo = 0;

			// The counter is raised before the angles are computed, so the first message already
			// draws a 12-degree sweep.
			fragment.mDataRemain++;
			degreeFrom = -90 + 0;
			degreeTo = -90 + fragment.mDataRemain * 12;
			fragment.mArcViewBH.setDegreeFrom(degreeFrom);
			fragment.mArcViewBH.setDegreeTo(degreeTo);
			fragment.mArcViewBH.invalidate();

			degreeFrom = -90 + 0;
			degreeTo = -90 + fragment.mDataRemain * 12;
			fragment.mArcViewBL.setDegreeFrom(degreeFrom);
			fragment.mArcViewBL.setDegreeTo(degreeTo);
			fragment.mArcViewBL.invalidate();

			degreeFrom = -90 + 0;
			degreeTo = -90 + fragment.mDataRemain * 12;
			fragment.mArcViewHr.setDegreeFrom(degreeFrom);
			fragment.mArcViewHr.setDegreeTo(degreeTo);
			fragment.mArcViewHr.invalidate();
			
			degreeFrom = -90 + 0;
			degreeTo = -90 + fragment.mDataRemain * 12;
			fragment.mArcViewOxygen.setDegreeFrom(degreeFrom);
			fragment.mArcViewOxygen.setDegreeTo(degreeTo);
			fragment.mArcViewOxygen.invalidate();
			
			degreeFrom = -90 + 0;
			degreeTo = -90 + fragment.mDataRemain * 12;
			fragment.mArcViewK.setDegreeFrom(degreeFrom);
			fragment.mArcViewK.setDegreeTo(degreeTo);
			fragment.mArcViewK.invalidate();
			
			
			// The test uses >=, so every tick after the thirtieth also calls showResultPage.
			if(fragment.mDataRemain >=30) {
				fragment.showResultPage();
			}
			
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
