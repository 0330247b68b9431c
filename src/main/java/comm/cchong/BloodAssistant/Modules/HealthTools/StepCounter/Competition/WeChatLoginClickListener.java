/*
 * Click handler for the INACTIVE card's button. It starts the WeChat login flow from the
 * fragment's activity through LoginActivity40_V2.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition;

import android.view.View;

import comm.cchong.PersonCenter.Account.LoginActivity40_V2;

final class WeChatLoginClickListener implements View.OnClickListener {
    final PedometerCompetitionFragment fragment;

    WeChatLoginClickListener(PedometerCompetitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity40_V2.gotoLoginByWeChat(fragment.getActivity());
    }
}
