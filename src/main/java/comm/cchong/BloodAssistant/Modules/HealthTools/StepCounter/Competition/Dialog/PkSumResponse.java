/*
 * Response model for the pk_sum statistics request: a success flag, a list of per-user
 * StepStatistic entries and an error message, each tied to a response key by its annotation.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.Dialog;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class PkSumResponse extends JSONableObject {
	@JSONDict(key = "succeed")
	public boolean succeed;
	@JSONDict(key = "result")
	public ArrayList<StepStatistic> result;
	@JSONDict(key = "err_msg")
	public String errorMessage;
}
