/*
 * Shows a full-width, title-less dialog pinned to the bottom of the screen that announces a
 * finished coin task. It reads a CoinTask from the coin_task argument and fills the text with that
 * task's name and coin count. A click anywhere on the content view goes to a FragmentCloseListener
 * built with this fragment.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

final class CoinFinishTaskDialogFragment extends DialogFragment {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme_Fix_NotDim);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Window setup is done here because getDialog already returns the dialog, which is created
        // before onCreateView. The layout is inflated with a null root, so the width and height
        // come from this window layout, not from the layout file.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        getDialog().getWindow().setWindowAnimations(R.style.CoinDialogAnim);
        View view = inflater.inflate(R.layout.dialog_coin_finish_task, null);

        CoinTask task = (CoinTask) getArguments().getSerializable("coin_task");

        TextView textView = (TextView) view.findViewById(R.id.coinfinishtask_tv_text);
        textView.setText(this.getString(R.string.coin_task_finish, task.name, task.coinNum));

        view.setOnClickListener(new FragmentCloseListener(this));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

    }
}
