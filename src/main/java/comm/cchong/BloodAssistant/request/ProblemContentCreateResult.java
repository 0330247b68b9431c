/*
 * Holds the parsed reply of a content creation; -1 in contentId or userBalance marks a value that
 * parsing did not set.
 */
package comm.cchong.BloodAssistant.request;

public final class ProblemContentCreateResult {
   public int contentId;
   public String exceed_limit_string = "";
   public int userBalance;

   public ProblemContentCreateResult() {
      this.contentId = -1;
      this.userBalance = -1;
   }
}
