/*
 * Sends every click on the view it is attached to to the fragment's gotoIntroduction; it keeps
 * only that fragment reference.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.view.View;

final class IntroductionClickListener implements View.OnClickListener {

    private final GoldModuleDownloadAppsFragment fragment;

    IntroductionClickListener(GoldModuleDownloadAppsFragment paramTestDownloadStateFragment) {
        fragment = paramTestDownloadStateFragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.gotoIntroduction();
    }
}
