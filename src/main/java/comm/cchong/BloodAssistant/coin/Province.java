/*
 * Province record with a public id, name and sort order, plus a capital behind accessors.
 */
package comm.cchong.BloodAssistant.coin;

/** Province. */
public final class Province {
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
