/*
 * Holds one named rating line from the "index" list of DoctorDetail. Here rate is an int, while
 * DoctorDetail keeps its own recommend rate as a String.
 */
package comm.cchong.BloodAssistant.Modules.doctor.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class ServiceRating extends JSONableObject {
	@JSONDict(key = {"name"})
	public String ratingName;
	@JSONDict(key = {"rate"})
	public int recommendRate;
	@JSONDict(key = {"trend"})
	public boolean trend;
	@JSONDict(key = {"hint"})
	public String ratingHint;
}
