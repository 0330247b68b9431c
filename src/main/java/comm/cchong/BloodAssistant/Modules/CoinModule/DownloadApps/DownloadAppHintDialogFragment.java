/*
 * A cancelable, untitled hint dialog in the app's dialog theme; its layout is
 * dialog_download_app_hint, and a click on the confirm view goes to HintDialogDismissListener with
 * this fragment.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Dialog.CCDialogFragment;

public class DownloadAppHintDialogFragment extends CCDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Style has to be set here in onCreate, before the dialog is built, for STYLE_NO_TITLE to
        // take effect.
        setStyle(STYLE_NO_TITLE, R.style.cyDialogTheme);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_download_app_hint, container);

        View confirmTV = rootView.findViewById(R.id.download_app_hint_textview_i_know);
        confirmTV.setOnClickListener(new HintDialogDismissListener(this));
        return rootView;

    }

}
