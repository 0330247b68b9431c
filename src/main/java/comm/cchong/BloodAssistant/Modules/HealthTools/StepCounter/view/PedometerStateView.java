/*
 * Controls a state indicator built around a RotateImageView that ViewBinder finds in the layout.
 * setStateAngle compares a day index with today's index, which comes from PedometerManager at
 * construction or from setTodayIndex. For today it resets the rotation and attaches the today
 * listener; any other day gets the previous-day listener. setListeners must run first, or null
 * listeners are attached.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.RotateImageView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Utils.ViewBinder;

public final class PedometerStateView {

	private static final float ANGLE_RATE = 1.3f;
	private static final float MAX_ANGLE = 117;

	private Context mContext;
	
	@ViewBinding(id = R.id.rotate_image_view)
	private RotateImageView mImageState;
	
	private View mCustomView;
	private int mIndexToday;
	private boolean mIsToday;
	private View.OnClickListener mListenerPrevious;
	private View.OnClickListener mListenerToday;
	
	public PedometerStateView(Activity activity) {
		// Inflating with no parent means no parent layout params are applied to the root view.
		this(activity, activity.getLayoutInflater().inflate(R.layout.view_pedometer_state, null));
	}
	
	public PedometerStateView(Activity activity, View customView) {
		super();
		mContext = activity;
		mCustomView = customView;
		mIndexToday = PedometerManager.sharedInstance().getCurrentDateIndex();
		ViewBinder.bindView(mCustomView, this);
	}

	private float getATanDegree(float day) {
		return (float) Math.toDegrees(Math.atan(day));
	}
	
	/**
	 * Here d = today - index - correct and the angle is 117 - atan(d)*1.3 in degrees. So d=0 gives
	 * 117, d=1 gives 117 - 58.5 = 58.5, and a large d approaches 0 because 90*1.3 = 117.
	 */
	private float getAngle(int index, float correct){//correct 矫正值
		return MAX_ANGLE - getATanDegree(mIndexToday - index - correct) * ANGLE_RATE;
	}

	
	private boolean isPedometerRunning() {
		return PedometerManager.sharedInstance().isRunning(mContext);
	}
	
	private boolean isToday(int index) {
		return mIndexToday == index;
	}
	
	private void setPreviousState(float angle) {
		setStateListener(mListenerPrevious);
	}
	
	private void setStateListener(View.OnClickListener listener) {
		mImageState.setOnClickListener(listener);
	}
	
	public final void checkRunningState() {
	}

	public final View getCustomView() {
		return mCustomView;
	}

	public final void resetStateAngle() {
		mImageState.resetRotationAngle();
	}
	
	public final void setListeners(View.OnClickListener listenerToday, View.OnClickListener listenerPrevious) {
		mListenerToday = listenerToday;
		mListenerPrevious = listenerPrevious;
	}
	
	public final void setRunningResource() {
	}

	public final void setStateAngle(int index, float correct){
		// Any exception is printed and swallowed, so a failure here never reaches the caller.
		try {
			mIsToday = isToday(index);
			if (mIsToday) {
				setTodayState();
			} else {
				setPreviousState(getAngle(index, correct));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void setTodayIndex(int todayIndex) {
		mIndexToday = todayIndex;
	}

	public final void setTodayState() {
		resetStateAngle();
		setRunningResource();
		setStateListener(mListenerToday);
	}
	
	public final void setViewVisible(boolean visible) {
		// INVISIBLE keeps the view's layout space, unlike GONE.
		mCustomView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
}
