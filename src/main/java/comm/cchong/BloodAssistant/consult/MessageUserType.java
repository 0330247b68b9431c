/*
 * Sender codes that PostBatch derives from a batch's type letter.
 */
package comm.cchong.BloodAssistant.consult;

public final class MessageUserType {
    public static final int USER = 49;
    public static final int DOCTOR = 67;
    public static final int ASSESS = 119;
}
