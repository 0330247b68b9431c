/*
 * Handles the forgot-PIN dialog's button by opening the login activity from the PIN-check
 * activity, passing 21 and the flag "j8" set to true through NV.or. Which button was pressed is
 * ignored.
 */
package comm.cchong.PersonCenter;

import android.content.DialogInterface;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

final class ForgetPinDialogListener implements DialogInterface.OnClickListener
{
    final ForgetPinClickListener owner;

    ForgetPinDialogListener(ForgetPinClickListener owner)
    {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        NV.or(this.owner.activity, 21, CChongLoginActivity40.class, "j8", Boolean.valueOf(true));
    }
}
