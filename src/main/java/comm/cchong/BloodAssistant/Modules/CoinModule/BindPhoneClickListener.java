/*
 * When the view is tapped, hands the task activity and the phone-binding activity class to NV.o.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.BindPhoneActivity;

final class BindPhoneClickListener implements View.OnClickListener {

    final MyTaskActivity activity;

    BindPhoneClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NV.o(this.activity, BindPhoneActivity.class);
    }
}
