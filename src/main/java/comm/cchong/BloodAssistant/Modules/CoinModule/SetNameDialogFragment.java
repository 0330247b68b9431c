/*
 * Abstract name-editing dialog whose subclasses implement onSubmit to receive the new name. The
 * view is inflated from the set-name layout, ViewBinder fills saveBtn and editText from their ids,
 * and the save button gets a SetNameConfirmListener built with this fragment. onCreateDialog
 * widens the window to full width with a height that wraps the content.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Utils.ViewBinder;

public abstract class SetNameDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    @ViewBinding(id = R.id.modifyname_btn_save)
    private Button saveBtn;

    @ViewBinding(id = R.id.modifyname_et)
    EditText editText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mytask_set_name, container);
        // Binding must run before saveBtn is used on the next line; otherwise that field is still
        // null.
        ViewBinder.bindView(view, this);

        saveBtn.setOnClickListener(new SetNameConfirmListener(this));

        return view;
    }

    protected abstract void onSubmit(String newName);
}
