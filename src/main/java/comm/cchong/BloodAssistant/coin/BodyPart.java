package comm.cchong.BloodAssistant.coin;

/**
 * Body part.
 */
public final class BodyPart {

	/** Body ID */
	public int bodyId;
	/** Body name */
	public String bodyName;

}
