/*
 * Handler that advances an EyeTable's scroll offset by one increment for each message whose what
 * is 1, clamps it to the content, redraws, and stops the scroll once its step count exceeds
 * mScrollSteps.
 */
package comm.cchong.Measure.vision;

import android.os.Handler;
import android.os.Message;

final class EyeTableScrollHandler extends Handler {
	EyeTable table;
	EyeTableScrollHandler(EyeTable t) {
		super();
		table = t;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			// Each message adds an equal share of the distance: for example, a distance of 300
			// over 10 steps adds 30 per message.
			table.mScrollOffset += (table.mScrollDistance / table.mScrollSteps);
			// keep the offset inside the table content
			if (table.mScrollOffset < 0) {
				table.mScrollOffset = 0;
			} else if (table.mScrollOffset + table.getHeight() > table.mContentHeight) {
				table.mScrollOffset = table.mContentHeight - table.getHeight();
			}
			table.invalidate();
			table.mScrollStepCount++;
			if (table.mScrollStepCount > table.mScrollSteps) {
				table.stopScroll();
			}
		}
	}
}
