package comm.cchong.BloodAssistant.net.request;

/**
 * Three flags for whether the device receives doctor, news and short news pushes.
 */
public final class PushSettings {
	public boolean isRevDocPush;
	public boolean isRevNewsPush;
	public boolean isRevShortNewsPush;
}
