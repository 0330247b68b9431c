/*
 * A full-screen, non-cancelable dialog with no title that only inflates the
 * dialog_register_selection_smsreg layout; no text or listeners are set here.
 */
package comm.cchong.Common.Dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.BreathRatePro.R;

public class SmsRegDialogFragment extends DialogFragment {
    public SmsRegDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
        // Back presses and outside touches will not close it; only an explicit dismiss does.
        this.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_register_selection_smsreg, container);
        return view;
    }
}
