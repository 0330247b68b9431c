/*
 * Dialog button handler that opens the login screen from the PIN fragment's activity, whichever
 * button was pressed.
 */
package comm.cchong.Common.Dialog;

import android.content.DialogInterface;

import comm.cchong.Common.ExActivity.RequestCodes;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

final class PinLoginClickListener implements DialogInterface.OnClickListener {
    final PinCodeDialogFragment fragment;

    PinLoginClickListener(PinCodeDialogFragment pindialogfragment) {
        super();
        fragment = pindialogfragment;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // Passes request code REQCODE_LOGIN (21) and the pair "j8" = true to CChongLoginActivity40
        // through NV.or.
        NV.or(fragment.getActivity(), RequestCodes.REQCODE_LOGIN, CChongLoginActivity40.class, new Object[] { "j8", Boolean.valueOf(true) });
    }
}
