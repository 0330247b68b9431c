/*
 * Maps a reply listing coin tasks under "tasks" with a coin total under "gold_num";
 * GoldInfoRequest parses its reply into this.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class CoinTaskList extends JSONableObject {

    @JSONDict(key = "tasks")
    public ArrayList<CoinTask> tasks;

    @JSONDict(key = "gold_num")
    public int totalCoin;
}
