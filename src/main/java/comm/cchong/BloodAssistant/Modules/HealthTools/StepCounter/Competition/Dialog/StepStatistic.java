/*
 * One user's competition totals parsed from a pk_sum entry. StatisticCardDialog raises negative
 * counts to zero before using them as text, weights and divisors.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.Dialog;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class StepStatistic extends JSONableObject {
	@JSONDict(key = "figure")
	public String portrait;
	@JSONDict(key = "step_max")
	public int stepMax;
	@JSONDict(key = "win_succ_num")
	public int winMax;
	@JSONDict(key = "win_num")
	public int winNum;
}
