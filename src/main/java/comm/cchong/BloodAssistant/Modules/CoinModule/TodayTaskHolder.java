/*
 * Holds the views of one task row. ViewBinder fills them from the ids in the annotations, and
 * TodayTaskAdapter keeps the holder in the row tag. The coin count is a CheckedTextView so the
 * adapter can mark it checked for finished tasks.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

final class TodayTaskHolder {
    @ViewBinding(id = R.id.todaytask_cb_dot)
    CheckBox dotCheckBox;

    @ViewBinding(id = R.id.todaytask_tv_name)
    TextView nameView;

    @ViewBinding(id = R.id.todaytask_tv_coin_num)
    CheckedTextView coinNumView;

    @ViewBinding(id = R.id.todaytask_iv_finished)
    ImageView finishedIcon;

    @ViewBinding(id = R.id.todaytask_tv_status)
    TextView statusView;

    @ViewBinding(id = R.id.todaytask_tv_goto)
    TextView gotoView;

    TodayTaskHolder() {
    }
}
