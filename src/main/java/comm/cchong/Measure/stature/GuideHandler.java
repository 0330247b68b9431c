/*
 * Cycles the fragment's guide text. On each what-1 message it shows the current entry, then
 * advances mGuideIdx through 0, 1, 2 and back to 0.
 */
package comm.cchong.Measure.stature;

import android.os.Handler;
import android.os.Message;

final class GuideHandler extends Handler
{
    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                {
                    // The text is read before the increment, so index 2 shows its entry and then
                    // wraps to 0.
                    owner.mGuideInfo.setText(owner.getCurrentGuide());
                    owner.mGuideIdx++;
                    if (owner.mGuideIdx > 2) owner.mGuideIdx = 0;
                }

                break;
        }

        super.handleMessage(msg);
    }

	GuideHandler(StatureFragment fragment) {
		owner = fragment;
	}

	final StatureFragment owner;
}
