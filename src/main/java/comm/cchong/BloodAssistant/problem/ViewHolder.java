/*
 * Holds the child views one chat row binds, found once when its layout is inflated and stored as
 * the row's tag, so setViewContent reuses them when the row is recycled.
 */
package comm.cchong.BloodAssistant.problem;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import comm.cchong.Common.Widget.WebImageView;

class ViewHolder {
    public TextView content;
    public WebImageView image;
    public View bubble;
    public TextView durationText;
    public ProgressBar loading;
    public ImageView warning;

    final ProblemAdapter adapter;

    ViewHolder(ProblemAdapter problemAdapter){
        adapter = problemAdapter;
    }

}
