/*
 * Integer codes for a message's send status, stored through ChatMessage.setStatus.
 */
package comm.cchong.BloodAssistant.consult;

public final class MessageStatus {

    public static final int RUNNING = 49;
    public static final int SUCCESS = 65;
    public static final int FAILED = 119;
}
