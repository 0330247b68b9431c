package comm.cchong.BloodAssistant.data;

/**
 * Stored in preferences under the short keys "p" and "c".
 */
public final class ReplyRecord {
    public int problemId;           // The problem id on the web site.
    public int contentId;           // The reply content id on the web site.
}
