/*
 * Forwards a click on a row's action button to the holder's OnAppClickListener, reading the item
 * from the tag that setData stored on the button.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.view.View;

/**
 * when we hit the button to interact with the app
 */
final class DownloadButtonClickListener implements View.OnClickListener {
    private final DownloadAppViewHolder viewHolder;

    DownloadButtonClickListener(DownloadAppViewHolder downloadAppViewHolder) {
        this.viewHolder = downloadAppViewHolder;
    }

    @Override
    public final void onClick(View arg0) {
        // Without a listener, the click is ignored.
        if (this.viewHolder.mClickAppListener != null) {
            DownloadAppItem app = (DownloadAppItem) arg0.getTag();
            this.viewHolder.mClickAppListener.onClickApp(app);
        }
    }
}
