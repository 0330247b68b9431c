/*
 * Holds whether a subscribe call succeeded; false unless the reply's "success" value is true.
 */
package comm.cchong.BloodAssistant.net.request;

public final class SubscribeResult {
	public boolean success;
}
