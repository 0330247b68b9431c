/*
 * Receives the item whose row action button was clicked.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

public interface OnAppClickListener {
    void onClickApp(DownloadAppItem app);
}
