/*
 * Toggles the device fragment's guide view on the handler's thread each time a message with code 1
 * arrives, so a repeating sender makes it blink. Other codes are ignored.
 */
package comm.cchong.Measure.oxygen;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class GuideHandler extends Handler {
	private final OxygenMeasureDeviceFragment fragment;

	GuideHandler(OxygenMeasureDeviceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 刷新
			fragment.bShowGuide = !fragment.bShowGuide;
			if (fragment.bShowGuide) {
				fragment.mGuideView.setVisibility(View.VISIBLE);
				fragment.mRootView.invalidate();
			} else {
				fragment.mGuideView.setVisibility(View.INVISIBLE);
				fragment.mRootView.invalidate();
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
