/*
 * Holder for a created problem: id, reply text, optional channel data (-1 and "" by default), and
 * the title and content sent.
 */
package comm.cchong.BloodAssistant.net.request;

public final class ProblemResult {
	public String problemId;
	public String response = "";

	public int channelInfoId = -1;
	public String channelInfoName = "";
	public String channelInfoType = "";

    public String title = "";
    public String postContent = "";
}
