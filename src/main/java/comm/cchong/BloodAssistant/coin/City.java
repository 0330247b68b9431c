/*
 * Public-field holder pairing a city id with its name.
 */
package comm.cchong.BloodAssistant.coin;

/** City. */
public final class City {
	public int cityId;
	public String name;
}
