// Part of the stand-in for the app's backend: the ad banner under a measurement result,
// do_banner.php?type=<check>&Action=getCheckAd_pro. The banner of each check (image, type "ad" / "huodong",
// url, title) comes from data.json ("measure" / "check_ads"); a check without one is answered "failed",
// and the result page then shows no banner.
package backend;

import org.json.JSONObject;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

final class MeasureExtraApi implements BackendServer.Handler {
    private final BackendServer server;

    private MeasureExtraApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        server.on("/api/do_banner.php", "getCheckAd_pro", new MeasureExtraApi(server));
    }

    @Override
    public JSONObject handle(Call call) throws Exception {
        String type = call.need("type");
        JSONObject ad = server.data().getJSONObject("measure").getJSONObject("check_ads").optJSONObject(type);
        if (ad == null) {
            throw new Fail("no banner for " + type);
        }
        return BackendServer.ok("", "image", ad.getString("image"), "type", ad.getString("type"),
                "url", ad.getString("url"), "title", ad.getString("title"), "showGuide", ad.optInt("showGuide"));
    }
}
