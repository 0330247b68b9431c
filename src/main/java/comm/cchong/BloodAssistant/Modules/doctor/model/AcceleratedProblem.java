/*
 * Holds the state of an accelerated problem. problemId, isCurrent, acceleratedStatus,
 * isExceedLimit and queuedProblemId come from annotated JSON keys. The remaining fields have no
 * key and start with the defaults given here.
 */
package comm.cchong.BloodAssistant.Modules.doctor.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class AcceleratedProblem extends JSONableObject {
	public static final String STATUS_NEW_ACC = "na";
	public static final String STATUS_GENERAL_ACC = "ra";
	public static final String STATUS_LIMIT = "l";
	@JSONDict(key = {"problem_id"})
	public String problemId;
	@JSONDict(key = {"is_current"})
	public int isCurrent;
	@JSONDict(key = {"accelerated_status"})
	public String acceleratedStatus;
	public String response = "";
	@JSONDict(key = {"is_exceed_limit"})
	public int isExceedLimit;
	/**
	 * Starts at -1 rather than 0, and the channel name and type start empty.
	 */
	public int channelInfoId = -1;
	public String channelInfoName = "";
	public String channelInfoType = "";
	public String title = "";
	@JSONDict(key = {"queued_problem_id"})
	public String queuedProblemId;
	public String postContent = "";
}
