/*
 * Runs the coins-for-apps flow end to end under Robolectric. First a backend user with zero coins
 * and this device's id is stored, and the same username is set as the app's current user. Then the
 * download-apps activity is built and the test waits until its list has one row per entry in the
 * server's apps data. The download service is started by hand for one package and awaited until
 * its APK file has content. Marking that app as opened must move it to the gold-taken status and
 * raise the stored user's coins by 30.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.Intent;
import android.widget.LinearLayout;

import comm.cchong.AppTestBase;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.account.AccountInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Apps for coins, from the list to the coins taken. */
public class AppsForCoinsTest extends AppTestBase {

    @Test
    public void appsForCoinsListDownloadAndCoinsTaken() throws Exception {
        // The returned JSONObject is read again before and after the claim, so the test relies on
        // the server updating this same record's Coin value.
        JSONObject user = server.store().add("users", new JSONObject().put("Username", "13800000004").put("Password", "secret4")
                .put("Coin", 0).put("_device_id", DeviceInfo.getInstance(RuntimeEnvironment.getApplication()).getDeviceId()));
        AccountInfo me = new AccountInfo();
        me.Username = "13800000004";
        BloodApp.getInstance().setCCUser(me);
        // setup() runs the whole create-to-resume cycle, so the list starts loading as soon as the
        // screen exists.
        GoldModuleDownloadAppsActivity screen = Robolectric.buildActivity(GoldModuleDownloadAppsActivity.class).setup().get();
        LinearLayout apps = (LinearLayout) screen.findViewById(R.id.download_app_linearlayout_apps);
        // Waiting for the row count to equal the length of the blood.apps array makes sure the
        // list is fully loaded before any download starts.
        waitFor(() -> apps.getChildCount() == server.data().getJSONObject("blood").getJSONArray("apps").length());

        // the download service fetches the package and reports it finished
        Intent start = new Intent("comm.cchong.Common.Modules.CoinModule.DownloadApps.START")
                .setClass(RuntimeEnvironment.getApplication(), AppDownloadService.class)
                .putExtra("pkg", "com.example.sleepwell").putExtra("name", "Sleep Well")
                .putExtra("url", "http://www.appdownload.example/download/apps/sleepwell.apk");
        // Only create and one startCommand (start id 1) are driven; the intent carries the
        // package, name and URL the service needs.
        Robolectric.buildService(AppDownloadService.class, start).create().startCommand(0, 1);
        File apk = new File(AppDownloadService.getFilePath("com.example.sleepwell"));
        // The APK path comes from the service's own getFilePath, so the wait watches the file the
        // service writes.
        waitFor(() -> apk.length() > 0);
        settle();

        // opened once: the coins are claimed and the server counts the app as taken
        int coins = user.getInt("Coin");
        GoldModuleDownloadAppsFragment fragment = (GoldModuleDownloadAppsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.download_apps_fragment);
        assertNotNull(apps.findViewWithTag("com.example.sleepwell"));
        // Entry 0 of mApps is taken to be the downloaded package.
        DownloadAppItem sleepWell = fragment.mApps.get(0);
        fragment.setAppAsOpened(sleepWell);
        // Polled because the claim finishes asynchronously; the coin check below is only
        // meaningful once the status has reached GOLD_TAKEN.
        waitFor(() -> sleepWell.getAppStatus() == DownloadAppStatus.GOLD_TAKEN);
        assertEquals(coins + 30, user.getInt("Coin"));
    }

}
