/*
 * Quick-ask counters and invite code, filled from the invitation and login replies.
 */
package comm.cchong.BloodAssistant.net.request;

public final class QuickPass {
    public int inquireNum;
    public int problemNum;
    public String inviteCode;
    public int invitedNum;
}
