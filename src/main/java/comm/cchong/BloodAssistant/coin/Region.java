/*
 * Region record with a public id, name and sort order; its capital is read and written only
 * through the accessors.
 */
package comm.cchong.BloodAssistant.coin;

/** Regional information. */
public final class Region {
	public String id;
	public String name;
	public int nameOrder;
	private String capital;

	public final String getCapital() {
		return capital;
	}

	public final void setCapital(String capital) {
		this.capital = capital;
	}
}
