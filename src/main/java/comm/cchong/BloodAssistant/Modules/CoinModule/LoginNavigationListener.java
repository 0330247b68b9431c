/*
 * On tap, starts the login activity from the task screen with a plain intent whose boolean extra
 * j8 is false.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

final class LoginNavigationListener implements View.OnClickListener{

    final MyTaskActivity activity;

    LoginNavigationListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, CChongLoginActivity40.class);
        intent.putExtra("j8", false);
        this.activity.startActivity(intent);
    }
}
