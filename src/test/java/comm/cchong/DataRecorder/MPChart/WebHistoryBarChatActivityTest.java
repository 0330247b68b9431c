/*
 * Checks the screen that shows another user's history of one measure, loaded from the backend
 * server. The server store is seeded with a user and records, and the screen is opened with that
 * username. The test then waits for the asynchronous load to put a bar chart into the list's
 * headers before reading the chart values and the list count.
 */
package comm.cchong.DataRecorder.MPChart;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import backend.BackendServer;

import com.github.mikephil.charting.charts.BarChart;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.RecordsTestBase;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Navigator.NV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** Another user's records of one measure, read from the backend: a bar per record and the list. */
public class WebHistoryBarChatActivityTest extends RecordsTestBase {

    @Test
    public void showsAnotherUsersRecordsFromTheBackend() throws Exception {
        server.store().add("users", BackendServer.json("Username", "bob", "Password", "pw"));
        // Three heartRate days with no record on the 3rd. The chart has only these three points,
        // so label 2 is the 4th.
        String[][] records = {{"2024-03-01", "68"}, {"2024-03-02", "74"}, {"2024-03-04", "71"}};
        for (String[] r : records) {
            server.store().add("records", BackendServer.json("username", "bob", "table", "heartRate", "cc_user", "bob",
                    "cc_value", r[1], "cc_day", r[0], "cc_month", r[0].substring(0, 7), "cc_time", r[0] + "-08-00-00",
                    "cc_tick", "", "cc_extra", ""));
        }
        // A record of another table, which has to stay out of the heartRate chart and list.
        server.store().add("records", BackendServer.json("username", "bob", "table", "oxygen", "cc_value", "96"));
        WebHistoryBarChatActivity activity = open(WebHistoryBarChatActivity.class, NV.buildIntent(RuntimeEnvironment.getApplication(),
                WebHistoryBarChatActivity.class, "type", "heartRate", "type_name", "heartRate", "username", "bob",
                "d5", "Health data of bob"));
        ListView list = (ListView) activity.findViewById(R.id.refreshable_listview_listview);
        // The refreshable list wraps the app's adapter in a HeaderViewListAdapter, so the
        // G7BaseAdapter is unwrapped to reach its headers.
        final G7BaseAdapter adapter = (G7BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Loading runs asynchronously, and the wait ends once the header chart exists and holds
        // data.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getHeaders().size() == 1 && data((BarChart) adapter.getHeaders().get(0)) != null;
            }
        });
        BarChart chart = (BarChart) adapter.getHeaders().get(0);
        // The chart has one bar per record, in the order the records were stored: 68, 74, 71.
        assertEquals(floats(68, 74, 71), values(chart, 0));
        assertEquals("2024-03-04", data(chart).xVals.get(2));
        assertEquals(1 + 3 + 1, adapter.getCount()); // the chart, the records, the end of the list
        // The title comes from the d5 extra, not from type_name.
        assertEquals("Health data of bob", activity.getTitle().toString());
    }
}
