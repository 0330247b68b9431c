/*
 * Shows a dialog when the forgot-PIN control is tapped. Its only button hands off to
 * ForgetPinDialogListener, which reaches back through the stored activity to open the login
 * screen.
 */
package comm.cchong.PersonCenter;

import android.app.AlertDialog;
import android.view.View;

import comm.cchong.BreathRatePro.R;

final class ForgetPinClickListener implements View.OnClickListener
{
    final CheckPinActivity activity;

    ForgetPinClickListener(CheckPinActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        new AlertDialog.Builder(this.activity).setTitle(R.string.forget_pin_code_title).setMessage(R.string.forget_pin_code_msg).setNegativeButton(R.string.ok, new ForgetPinDialogListener(this)).show();
    }
}
