/*
 * Parsed coin-shop reply: the user's coin total plus the list of CoinProduct entries.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class ExchangeListResult extends JSONableObject {

    @JSONDict(key = "gold_num")
    public int totalCoin;
    @JSONDict(key = "products")
    public ArrayList<CoinProduct> exchanges;
}
