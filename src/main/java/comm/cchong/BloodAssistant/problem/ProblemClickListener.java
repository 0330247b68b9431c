package comm.cchong.BloodAssistant.problem;

import android.text.TextUtils;
import android.view.View;

/**
 * Click handler for normal summary rows; it keeps the adapter so it can read mProblemId.
 */
final class ProblemClickListener implements View.OnClickListener{
    final ProblemAdapter adapter;

    ProblemClickListener(ProblemAdapter problemAdapter){
        adapter = problemAdapter;
    }

    @Override
    public final void onClick(View v) {
        // the click only checks the problem id; no further action is taken
        TextUtils.isEmpty(adapter.mProblemId);
    }
}
