/*
 * Submit handler for the quiz fragment. It refuses to score until every question has an answer,
 * sums a weight per chosen option, and stores the total. If a callback is attached, it reports a
 * normal or abnormal state, and when the fragment allows it, it opens the result screen with the
 * score.
 */
package comm.cchong.Measure.xinli;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;

final class QuizSubmitListener implements View.OnClickListener {
    final XinliYiyuzhengFragment fragment;

    QuizSubmitListener(XinliYiyuzhengFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < fragment.mArrayList.size(); i++) {
            // A selection of -1 marks an unanswered question, so one gap stops submission with a
            // toast.
            if (fragment.mArrayList.get(i).selected == -1) {
                Toast
                        .makeText(
                                fragment.getActivity(),
                                fragment.getResources().getString(
                                        R.string.cc_measure_xinli_yiyu_complete_all_choice),
                                Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The selected index picks its weight from this table, so each selection must lie in 0..3.
        // For example, answers 0, 2 and 3 sum to 0.001 + 2 + 3 = 5.001.
        float value[] = new float[]{0.001f, 1, 2, 3};
        float score = 0;
        for (int i = 0; i < fragment.mArrayList.size(); i++) {
            score += value[fragment.mArrayList.get(i).selected];
        }
        fragment.storeData(score);


        if (fragment.mCb != null) {
            // The callback is given 3 points whatever the score is.
            fragment.mCb.addScore(3);
            String state;
            // Scores up to and including 20 count as normal, so 20.003 is normal and 21 is
            // abnormal.
            if (score <= 20)
                state = fragment.getResources().getString(R.string.cc_data_normal);
            else
                state = fragment.getResources().getString(R.string.cc_data_disnormal);
            fragment.mCb.syncResult(0, 0, state);
        }
        // The score is stored and reported before this check, so both still happen when the result
        // screen is suppressed.
        if (fragment.mbShowResult == false)
            return;
        Intent intent = new Intent(fragment.getActivity(), XinliYiyuzhengResultActivity.class);

        // The cast truncates the score, so 20.003 arrives as 20.
        intent.putExtra("value", (int) score);
        fragment.startActivity(intent);


    }


}
