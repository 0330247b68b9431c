/*
 * Binds one QuestionAnswer to a list cell: the star count fills the rating bar, the question
 * follows a "Question:" label, the username precedes a "review:" label, and the remark is shown or
 * collapsed. The fields marked with @ViewBinding ids hold the views, and getViewLayout names the
 * same cell layout for every object.
 */
package comm.cchong.BloodAssistant.Modules.doctorproblem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import comm.cchong.BloodAssistant.consult.QuestionAnswer;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

public final class DoctorProblemViewHolder extends G7ViewHolder<QuestionAnswer>
{
    private @ViewBinding(id = R.id.doctor_problem_textview_ask)
    TextView mAskView;

    private @ViewBinding(id = R.id.doctor_problem_textview_remark)
    TextView mRemarkView;

    private @ViewBinding(id = R.id.doctor_problem_textview_username)
    TextView mUsernameView;

    private @ViewBinding(id = R.id.doctor_problem_ratingbar_rating)
    RatingBar mRatingBar;

    @Override
    public int getViewLayout(QuestionAnswer object)
    {
        return R.layout.cell_clinic_doctor_problem;
    }

    @Override
    protected void setData(Context ctx, QuestionAnswer object)
    {
        this.mRatingBar.setRating((float) object.getStar());
        this.mAskView.setText("问题: " + object.getQuestion());
        this.mUsernameView.setText(object.getUsername() + " 评价:");

        this.mRemarkView.setText(object.getAssessRemark());
        // Both branches set visibility, so the result never depends on what an earlier setData
        // call left behind. A null or empty remark gives GONE, which removes its space from the
        // cell.
        if (TextUtils.isEmpty(object.getAssessRemark()))
        {
            this.mRemarkView.setVisibility(View.GONE);
        }
        else
        {
            this.mRemarkView.setVisibility(View.VISIBLE);
        }
    }
}
