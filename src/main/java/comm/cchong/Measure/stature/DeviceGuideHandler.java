/*
 * Makes the smart-scale guide text blink. Each what-1 message flips bShowGuide and shows or hides
 * mGuideView to match.
 */
package comm.cchong.Measure.stature;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class DeviceGuideHandler extends Handler 
{
	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 1:
			{
				// The flag starts false while initView shows the view, so the first message keeps
				// it visible and the second hides it.
				owner.bShowGuide = !owner.bShowGuide;
				if(owner.bShowGuide){
					
					owner.mGuideView.setVisibility(View.VISIBLE);
					owner.mRootView.invalidate();
					
				}else{
					owner.mGuideView.setVisibility(View.INVISIBLE);
					owner.mRootView.invalidate();
				}
			}break;
		}

		super.handleMessage(msg);
	}

	DeviceGuideHandler(WeightDeviceFragment fragment) {
		owner = fragment;
	}

	final WeightDeviceFragment owner;
}
