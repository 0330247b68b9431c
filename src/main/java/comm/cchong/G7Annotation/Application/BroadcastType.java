/*
 * Broadcast action strings shared between senders and @BroadcastResponder methods.
 */
package comm.cchong.G7Annotation.Application;

public class BroadcastType {

    /**
     * 用户启动了
     */
    public static final String BC_USER_ALUNCH = "g7_user_launch";
}
