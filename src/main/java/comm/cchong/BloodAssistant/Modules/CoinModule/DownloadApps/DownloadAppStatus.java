/*
 * Integer status codes for offered apps; 0 is not one of them, so DownloadAppItem uses it to mean
 * no stored status.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

public final class DownloadAppStatus {
    public final static int GOLD_TAKEN = 1;

    public final static int INSTALLED = 2;
    public final static int DOWNLOADED = 3;
    public final static int DOWNLOADING = 4;
    public final static int WAITING = 5;

    public final static int VALID = 7;
    public final static int OTHER_INSTALLED = 8;
    public final static int OPENED = 10;
}
