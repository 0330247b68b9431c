/*
 * Click handler that finishes the register screen and then calls its gotoLgoin. Because finish()
 * only schedules the close, the second call still runs.
 */
package comm.cchong.PersonCenter.Account;

import android.view.View;

final class RegisterCancelListener  implements View.OnClickListener {
    final RegisterActivity40 activity;

    RegisterCancelListener(RegisterActivity40 registeractivity40) {
        activity = registeractivity40;
    }

    public final void onClick(View view)
    {
        activity.finish();
        activity.gotoLgoin();
    }
}
