/*
 * One day of synced history: a date string and a step series whose last element UserAccount takes
 * as that day's total.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class SyncRecord extends JSONableObject {

	@JSONDict(key = "date")
	public String date;

	@JSONDict(key = "steps")
	public ArrayList<Integer> steps;

}
