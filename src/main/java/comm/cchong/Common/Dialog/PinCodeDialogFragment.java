/*
 * Sets or removes a PIN through a PinCodeInput, which reports each finished entry to onInputPin.
 * If PinCodeManager reports a PIN as enabled, one correct entry clears it and closes the activity.
 * Otherwise the first entry is stored, the second must match it, and a match saves the PIN and
 * closes the activity. The forgot-PIN link is shown only while a PIN is enabled.
 */
package comm.cchong.Common.Dialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import comm.cchong.BloodAssistant.data.PinCodeManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.View.PinCodeInput;
import comm.cchong.Common.View.PinInputListener;

public class PinCodeDialogFragment extends DialogFragment  implements PinInputListener {
    /**
     * Holds the first entry until the confirming second one arrives; both are reset to null on a
     * mismatch.
     */
    private String pinCode1;

    PinCodeInput inputView;

    private View forgetPinView;

    private String pinCode2;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_pin_code, null);
        forgetPinView = v.findViewById(R.id.forget_pin);
        return v;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here, before onResume runs, so onResume can set its hint.
        inputView = new PinCodeInput(getActivity(), this);
        inputView.reset();

        new Handler(getActivity().getMainLooper()).postDelayed(new PinShowInputRunnable(this), 200);

        forgetPinView.setOnClickListener(new PinForgetClickListener(this));
    }

    public void onResume() {
        super.onResume();

        // Checked again on every resume, so the hint and the forgot link follow the current PIN
        // state.
        if( PinCodeManager.isPinCodeEnabled(getActivity())) {
            forgetPinView.setVisibility(View.VISIBLE);
            inputView.setHint(R.string.pincode_empay);
        }else{
            inputView.setHint(R.string.pin_code_hint);
            forgetPinView.setVisibility(View.GONE);
        }
    }

    final void onForgetPin() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.forget_pin_code_title)
                .setMessage(R.string.forget_pin_code_msg)
                .setNegativeButton(R.string.ok, new PinLoginClickListener(this))
                .show();

    }


    public void onInputPin(String inputPin) {
        if( PinCodeManager.isPinCodeEnabled(getActivity()) == true) {
            // A wrong PIN clears the input and shows an error hint; this method sets no limit on
            // attempts.
            if (PinCodeManager.checkPinCode(inputPin)) {
                PinCodeManager.setPinCode(getActivity(), null);
                getActivity().finish();

                Toast.makeText(getActivity(), "删除密码成功", Toast.LENGTH_SHORT).show();
            } else {
                inputView.reset();
                inputView.setHint(R.string.pin_code_err);
            }
        }else {
            // A null pinCode1 means this is the first entry, and a null pinCode2 means this is the
            // confirming one. For example, "1234" then "1243" resets both and starts over, while
            // "1234" twice saves the PIN.
            if (pinCode1 == null) {
                pinCode1 = inputPin;
                inputView.reset();
                inputView.setHint(R.string.set_pin_code_hint_2);
            } else if (pinCode2 == null) {
                pinCode2 = inputPin;

                if (pinCode1.equals(pinCode2)) {
                    PinCodeManager.setPinCode(getActivity(), pinCode1);
                    PinCodeManager.skipOnce();
                    PinCodeManager.disableForceCheckPin();

                    inputView.reset();
                    getActivity().finish();

                    Toast.makeText(getActivity(), "创建密码成功", Toast.LENGTH_SHORT).show();
                }else {
                    pinCode1 = null;
                    pinCode2 = null;
                    inputView.reset();
                    inputView.setHint(R.string.error_pin_code_hint);
                }
            }

        }
    }

}
