package comm.cchong.Measure.vision;

import android.view.View;

/** Outside China: share the colour-weakness result through the system's share sheet. */
final class DialogTitleClickListener implements View.OnClickListener {
    final VisionSeruoResultActivity activity;

    DialogTitleClickListener(VisionSeruoResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SystemShare.share(activity, activity.getShortResultTxt(activity.mScore));
    }
}
