/*
 * Shows a dialog with the coins just taken and the running total, and fills in path segments as
 * the total passes set thresholds. The two counts travel in the arguments bundle; onCreate reads
 * them back into fields. onCreateView then inflates the layout, fills in the taken count and calls
 * showGoldPath, which calls showPathPart once for each threshold reached.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

import java.util.Locale;

@SuppressLint("ValidFragment")
public class PedometerCoinPathDialog extends DialogFragment {


    /**
     * The two arrays are parallel: the same index names the finished and unfinished views of one
     * path segment.
     */
    private int[] mFinishPath = {R.id.dialog_gold_taken_finish_2,
            R.id.dialog_gold_taken_finish_3,
            R.id.dialog_gold_taken_finish_4,
            R.id.dialog_gold_taken_finish_5};

    private int[] mUnfinishPath = {R.id.dialog_gold_taken_unfinish_2,
            R.id.dialog_gold_taken_unfinish_3,
            R.id.dialog_gold_taken_unfinish_4,
            R.id.dialog_gold_taken_unfinish_5};

    private int mGoldTook;
    private int mGoldTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme);
        // Reading the bundle, not just the constructor's fields, keeps the values when Android
        // recreates the fragment through the no-argument constructor, which leaves both fields at
        // zero.
        mGoldTook = getArguments().getInt("taken");
        mGoldTotal = getArguments().getInt("total");
    }

    public PedometerCoinPathDialog() {
    }

    public PedometerCoinPathDialog(int taken, int total) {
        mGoldTook = taken;
        mGoldTotal = total;
        Bundle args = new Bundle();
        args.putInt("taken", taken);
        args.putInt("total", total);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);

        View dialogView = inflater.inflate(R.layout.dau_dialog_gold_taken, container);
        dialogView.findViewById(R.id.dialog_gold_taken_close).setOnClickListener(new DismissClickListener(this));
        ((TextView)dialogView.findViewById(R.id.dialog_gold_taken_got)).setText(String.valueOf(mGoldTook));

        showGoldPath(dialogView);
        return dialogView;
    }

    private void hideTotalCoin(View dialogView) {
        dialogView.findViewById(R.id.dialog_gold_taken_red_point).setVisibility(View.GONE);
        dialogView.findViewById(R.id.dialog_gold_taken_arrow).setVisibility(View.GONE);
        dialogView.findViewById(R.id.dialog_gold_taken_text).setVisibility(View.GONE);
    }

    private void showGoldPath(View dialogView) {
        TextView totalCoins = (TextView)dialogView.findViewById(R.id.dialog_gold_taken_text);
        totalCoins.setText(String.format(Locale.getDefault(), "累计领取健康币\n%d个", mGoldTotal));
        // The checks nest, so segments light up strictly in order. For example, a total of 3000
        // passes 1300 and 2500 and shows indexes 0 and 1 only. At 9500 or more, all four show and
        // the total marker is hidden.
        if(mGoldTotal >= 1300) {
            showPathPart(dialogView, 0);
            if(mGoldTotal >= 2500) {
                showPathPart(dialogView, 1);
                if(mGoldTotal >= 6000) {
                    showPathPart(dialogView, 2);
                    if(mGoldTotal >= 9500) {
                        showPathPart(dialogView, 3);
                        hideTotalCoin(dialogView);
                    }
                }
            }
        }
    }

    private void showPathPart(View dialogView, int index) {
        dialogView.findViewById(mFinishPath[index]).setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the view's layout space.
        dialogView.findViewById(mUnfinishPath[index]).setVisibility(View.INVISIBLE);
    }

}
