/*
 * Holds one coin-earning task read from JSON, each field filled from the key in its JSONDict
 * annotation; coinNum is the award CoinNotifier checks before showing anything, and finishStatus
 * holds per-channel finish flags.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class CoinTask extends JSONableObject {
	@JSONDict(key = "is_finished_list")
	private FinishStatus finishStatus;
	@JSONDict(key = "gold_coin")
	public int coinNum;
	@JSONDict(key = "name")
	public String name;
	
	@JSONDict(key = "id")
	public String id;
	
	@JSONDict(key = "task_attribute")
	public String attribute;
	
	@JSONDict(key = "total_coin")
	public int mTotalCoin;

	@JSONDict(key = "is_finished")
	public boolean isFinished;

	public FinishStatus getFinishStatus() {
		return finishStatus;
	}

	public void setFinishStatus(FinishStatus finishStatus) {
		this.finishStatus = finishStatus;
	}

}
