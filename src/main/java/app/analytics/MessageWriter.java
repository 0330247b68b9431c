/*
 * An item that writes its own data into a LogMessage for a given app key.
 */
package app.analytics;

public interface MessageWriter {
	public void writeTo(LogMessage msg, String appKey);
}
