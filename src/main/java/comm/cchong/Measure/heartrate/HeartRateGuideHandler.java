/*
 * Blinks the device fragment's guide view. Each message with what 1 flips the fragment's
 * bShowGuide flag, sets mGuideView visible or invisible to match, and invalidates mRootView.
 * HeartRateGuideTimerTask sends these messages, so regular timer ticks make the guide blink. Other
 * codes only reach the base handler.
 */
package comm.cchong.Measure.heartrate;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HeartRateGuideHandler extends Handler {
   final HeartRateMeasureDeviceFragment fragment;

   HeartRateGuideHandler(HeartRateMeasureDeviceFragment fragment) {
      // The no-argument Handler binds to the looper of the creating thread, so the fragment's
      // views are changed on that thread.
      super();
      this.fragment = fragment;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
         case 1:
            // Toggle the guide view on every tick so that it blinks
            HeartRateMeasureDeviceFragment target = this.fragment;
            boolean show = this.fragment.bShowGuide;
            if(!show) {
               show = true;
            } else {
               show = false;
            }

            target.bShowGuide = show;
            if(this.fragment.bShowGuide) {
               this.fragment.mGuideView.setVisibility(View.VISIBLE);
               this.fragment.mRootView.invalidate();
            } else {
               this.fragment.mGuideView.setVisibility(View.INVISIBLE);
               this.fragment.mRootView.invalidate();
            }
      }

      super.handleMessage(message);
   }
}
