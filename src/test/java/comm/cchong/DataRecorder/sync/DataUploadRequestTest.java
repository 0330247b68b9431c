/*
 * Adds oxygen readings through the history screen's dialog, first with no user logged in and then
 * as a logged-in user, and checks the backend's records table after each. The first entry must not
 * reach the server. The second must arrive as one row carrying the user, the table, the value, the
 * hand-entry marker and the same tick as the local record.
 */
package comm.cchong.DataRecorder.sync;

import backend.BackendServer;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.DataRecorder.RecordsTestBase;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.account.AccountInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** A record added by hand is uploaded to the backend when a user is logged in. */
public class DataUploadRequestTest extends RecordsTestBase {

    @Test
    public void recordAddedWhileLoggedInReachesTheBackend() throws Exception {
        HistoryBarChartActivity activity = open(HistoryBarChartActivity.class, NV.buildIntent(RuntimeEnvironment.getApplication(),
                HistoryBarChartActivity.class, "type", "oxygen", "type_name", "Oxygen"));
        activity.findViewById(R.id.action_bar_button_img_navi2).performClick();
        typeAndOk("97"); // nobody logged in: the backend takes no record
        settle();
        // The wait below polls this same list object until the upload shows up in it.
        final List<JSONObject> rows = server.store().table("records");
        assertEquals(0, rows.size());

        // The backend gets a matching account, and the app's current user is then set to it.
        server.store().add("users", BackendServer.json("Username", "anna", "Password", "secret"));
        AccountInfo anna = new AccountInfo();
        anna.Username = "anna";
        BloodApp.getInstance().setCCUser(anna);
        activity.findViewById(R.id.action_bar_button_img_navi2).performClick();
        typeAndOk("95");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows.size() == 1;
            }
        });
        JSONObject row = rows.get(0);
        assertEquals("anna", row.getString("username"));
        assertEquals("oxygen", row.getString("table"));
        assertEquals("95", row.getString("cc_value"));
        assertEquals("type:hand;", row.getString("cc_extra"));
        // Index 1 is the newer local record. Both local records exist even though only one of them
        // was uploaded.
        assertEquals(db.getTijianItemAll("oxygen").get(1).getTick(), row.getString("cc_tick"));
        assertEquals(2, db.getTijianItemAll("oxygen").size());
    }
}
