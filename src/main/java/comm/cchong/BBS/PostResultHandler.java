/*
 * Handles a post's outcome for the detail fragment. what 1 shows an upload failure. what 2 shows
 * success and then schedules a fragment reset; any other what does nothing.
 */
package comm.cchong.BBS;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;

final class PostResultHandler extends Handler {
    final BBSDetailFragment fragment;

    PostResultHandler(BBSDetailFragment bbsDetailFragment) {
        this.fragment = bbsDetailFragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            fragment.showToast(R.string.upload_failed);
        } else if (msg.what == 2) {
            fragment.showToast(R.string.bbs_start_post_post_success);
            // The reset waits 10 ms, or 1000 ms when the fragment's bShowGetCoin flag also shows a
            // coin toast.
            int delay = 10;
            if (fragment.bShowGetCoin) {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.cc_coin_gain) + " 5 " + fragment.getString(R.string.cc_coin_xxx_coins), Toast.LENGTH_LONG).show();
                delay = 1000;
            }

            // The reset is posted on the activity's main looper, so getActivity must not return
            // null at this point.
            new Handler(fragment.getActivity().getMainLooper()).postDelayed(new ResetFragmentTask(this), delay);
        }
    }
}
