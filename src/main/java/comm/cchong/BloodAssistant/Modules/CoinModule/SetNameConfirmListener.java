/*
 * Checks the nickname typed in the name dialog and, if every check passes, closes the dialog and
 * submits the text through onSubmit. Each failed check shows its own toast and returns, leaving
 * the dialog open.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.StringUtils;

final class SetNameConfirmListener implements View.OnClickListener {
    final SetNameDialogFragment fragment;

    SetNameConfirmListener(SetNameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String nickname = this.fragment.editText.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            Toast.makeText(this.fragment.getActivity(), R.string.dialog_set_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // Chinese characters count as two units, others as one
        int length = 0;

        // Stops at the first character that none of isCNChar, isENChar or isNumChar accepts. For
        // example, if two characters pass isCNChar and three others pass the other checks, length
        // is 2*2+3 = 7.
        for (char character : nickname.toCharArray()) {
            if (StringUtils.isCNChar(character) || StringUtils.isENChar(character) || StringUtils.isNumChar(character)) {
                if (StringUtils.isCNChar(character)) {
                    length += 2;
                } else {
                    length += 1;
                }
            } else {
                Toast.makeText(this.fragment.getActivity(), R.string.dialog_set_name_char_type_error, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Twelve units allow six characters that pass isCNChar, twelve of the other kind, or a mix
        // such as four plus four (8+4 = 12).
        if (length > 12) {
            Toast.makeText(this.fragment.getActivity(), R.string.dialog_set_name_too_long, Toast.LENGTH_SHORT).show();
            return;
        }

        this.fragment.dismiss();
        // Dismisses before submitting. The text is read from the field again, which is the same
        // text just validated.
        this.fragment.onSubmit(this.fragment.editText.getText().toString());
    }
}
