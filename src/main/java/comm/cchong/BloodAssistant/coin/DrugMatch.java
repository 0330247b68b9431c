/*
 * Public-field holder for a matched drug's id, names and possibility score.
 */
package comm.cchong.BloodAssistant.coin;

public final class DrugMatch {
	public int drugId;
	public String drugName;
	public String chemName;
	public double possiblity;
}
