// Part of the stand-in for the app's backend: do_coin.php?Action=add_coin credits coins to the user,
// once a day per coin_tag (each result screen offers its coins once a day), except the pedometer's
// "coinGain", which pays out new steps several times a day. Each credit is a row of the table "coins";
// the user's total is its "Coin".
package backend;

import java.time.LocalDate;

import org.json.JSONObject;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

final class CoinApi implements BackendServer.Handler {
    private final BackendServer server;

    private CoinApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        server.on("/api/do_coin.php", "add_coin", new CoinApi(server));
    }

    @Override
    public JSONObject handle(Call call) throws Exception {
        JSONObject user = AccountApi.login(server, call.need("username"), call.need("password"));
        String name = user.getString("Username");
        String tag = call.need("coin_tag");
        int coin = Integer.parseInt(call.need("coin"));
        String day = LocalDate.now().toString();
        if (!tag.equals("coinGain")) {
            for (JSONObject row : server.store().table("coins")) {
                if (name.equals(row.getString("username")) && tag.equals(row.getString("coin_tag"))
                        && day.equals(row.getString("day"))) {
                    throw new Fail("You have already taken today's coins for this.");
                }
            }
        }
        server.store().add("coins", BackendServer.json("username", name, "coin_tag", tag, "coin", coin, "day", day));
        user.put("Coin", user.optInt("Coin") + coin);
        return BackendServer.ok("", "coin", user.getInt("Coin"), "add_coin", coin);
    }
}
