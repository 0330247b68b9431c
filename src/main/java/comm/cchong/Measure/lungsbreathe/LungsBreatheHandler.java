/*
 * Drives the measurement steps for LungsBreatheFragment by message code. Code 10 starts recording
 * and the frame timer, 11 carries the reading and schedules the stop, 12 updates the wave view,
 * and 1 advances the swing animation while recording.
 */
package comm.cchong.Measure.lungsbreathe;

import android.os.Handler;
import android.os.Message;

final class LungsBreatheHandler extends Handler {
    final LungsBreatheFragment fragment;

    LungsBreatheHandler(LungsBreatheFragment fragment)
    {
        super();
        this.fragment = fragment;
    }


    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10) {
            fragment.mRecordState = 10;
            fragment.startTimer();
        } else if (msg.what == 11) {
            fragment.mRecordValue = msg.arg1;
            // The stop delay grows with the reading at 500 ms per started thousand. For example, a
            // reading of 2500 gives (2500/1000 + 1) * 500 = 1500 ms.
            fragment.mDelayCount = (fragment.mRecordValue / 1000 + 1) * 500;
            Handler handler = new Handler();
            handler.postDelayed(new StopRecordRunnable(this), fragment.mDelayCount);
        } else if (msg.what == 12) {
            fragment.mVoiceLevel = msg.arg1;
            fragment.mWaveView.updateVisualizer(fragment.mVoiceLevel);
        } else if (msg.what == 1 && fragment.mRecordState == 10) {
            fragment.mCurImgID = (fragment.mCurImgID + fragment.mSkipFrame + 1);

            //对当前帧进行判断是否越界
            if (fragment.mCurImgID >= fragment.mDrawableArray.size() - 1) {
                // The frame advances by mSkipFrame+1 and wraps back to frame 19 at the end, so
                // frames before 19 play only once.
                fragment.mCurImgID = 19;
            }
            fragment.mSwingImg.setImageDrawable(fragment.mDrawableArray.get(fragment.mCurImgID));
            fragment.mSwingImg.invalidate();
        }
    }

}
