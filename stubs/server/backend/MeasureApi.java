// Part of the stand-in for the app's backend: what the camera measurements' screens call besides the coins.
// do_banner.php?Action=getCheckAd_pro answers the banner of data.json's camera.banners for the result page's
// type (none: failed, the page shows no banner); do_fix.php?Action=addFix keeps the user's blood-pressure
// calibration "high/low/pulse" (table "fixes"); do_emo.php?Action=getEmo reads the mood from a series of
// heart rates: its main code from their mean (tense from 90/min, tired below 60, else calm), its minor code
// from their spread (unsteady beyond 15/min).
package backend;

import java.time.LocalDateTime;

import org.json.JSONObject;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

final class MeasureApi implements BackendServer.Handler {
    private final BackendServer server;

    private MeasureApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        MeasureApi api = new MeasureApi(server);
        server.on("/api/do_banner.php", "getCheckAd_pro", api);
        server.on("/api/do_fix.php", "addFix", api);
        server.on("/api/do_emo.php", "getEmo", api);
    }

    @Override
    public JSONObject handle(Call call) throws Exception {
        if (call.action.equals("getCheckAd_pro")) {
            JSONObject banner = server.data().getJSONObject("camera").getJSONObject("banners").optJSONObject(call.need("type"));
            if (banner == null) {
                throw new Fail("no banner");
            }
            return BackendServer.ok("", "image", banner.getString("image"), "type", banner.getString("type"),
                    "url", banner.getString("url"), "title", banner.getString("title"), "showGuide", 0);
        }
        if (call.action.equals("addFix")) {
            String value = call.need("value");
            if (!value.matches("\\d+/\\d+/\\d+")) {
                throw new Fail("bad value: " + value);
            }
            server.store().add("fixes", BackendServer.json("username", call.need("username"), "value", value,
                    "time", LocalDateTime.now().toString()));
            return BackendServer.ok("");
        }
        String[] rates = call.need("hr").split(",");
        int sum = 0, min = Integer.MAX_VALUE, max = 0;
        for (String r : rates) {
            int hr = Integer.parseInt(r.trim());
            sum += hr;
            min = Math.min(min, hr);
            max = Math.max(max, hr);
        }
        int mean = sum / rates.length;
        String main = mean >= 90 ? "tense+" : mean < 60 ? "tired-" : "calm+";
        return BackendServer.ok("", "rc_main", main, "rc_minor", max - min > 15 ? "unsteady-" : "steady+");
    }
}
