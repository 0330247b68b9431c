/*
 * String constants naming kinds of coin task, each equal to its own constant name.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

public final class CoinTaskType {
	public static final String INVITE_VIP = "INVITE_VIP";
	public static final String INSTALL_APP = "INSTALL_APP";
	public static final String SUBSCRIBE_HEALTH_PROGRAM = "SUBSCRIBE_HEALTH_PROGRAM";
}
