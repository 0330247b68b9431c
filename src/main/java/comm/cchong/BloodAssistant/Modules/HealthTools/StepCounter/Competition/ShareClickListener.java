/*
 * Click handler for the awake button on the cards. It shares a WeChat invitation through
 * WeixinSharePlatform. The title contains the user's nickname, the body is fixed text, and the
 * image and link come from the fragment's getImageUrl and getAwakeUrl.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition;

import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync.UserAccount;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class ShareClickListener implements View.OnClickListener {
    final PedometerCompetitionFragment fragment;

    ShareClickListener(PedometerCompetitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The nickname is read at click time, so a profile changed by a later bind is used.
        String title = String.format("%s邀请你pk每日行走", UserAccount
                     .getUser(fragment.getActivity()).getNickname());
        String content = String.format("好多天不来和我pk每日行走，快来再战一场！");

        WeixinSharePlatform sharePlatform = new WeixinSharePlatform(fragment.getActivity(),
                                                                    title,
                                                                    content,
                                                                    fragment.getImageUrl(),
                                                                    fragment.getAwakeUrl(),
                                                                    0);
        sharePlatform.share();
    }
}
