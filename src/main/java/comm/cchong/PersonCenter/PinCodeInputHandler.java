/*
 * Checks each entered PIN against PinCodeManager. On a match, the check activity finishes with
 * RESULT_OK. Otherwise its input view is cleared and shows an error hint, so the user can try
 * again.
 */
package comm.cchong.PersonCenter;

import comm.cchong.BloodAssistant.data.PinCodeManager;
import comm.cchong.BreathRatePro.R;

final class PinCodeInputHandler implements comm.cchong.Common.View.PinInputListener
{
    final CheckPinActivity activity;

    PinCodeInputHandler(CheckPinActivity activity)
    {
        this.activity = activity;
    }

    public final void onInputPin(String text)
    {
        if(PinCodeManager.checkPinCode(text))
        {
            // -1 is Activity.RESULT_OK, which tells the caller that the PIN passed.
            this.activity.setResult(-1);
            this.activity.finish();
            return;
        }

        this.activity.inputView.reset();
        this.activity.inputView.setHint(R.string.pin_code_err);
    }
}
