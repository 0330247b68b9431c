/*
 * Mutable drug record holding an id, name, alias, category flag (see Category), description,
 * capital and sort order. The full constructor trims name and description, so both must be
 * non-null or it throws NullPointerException. It stores alias as given and leaves capital null;
 * capital can be set only through setCapital. The no-argument constructor leaves every field at
 * its default for the setters to fill.
 */
package comm.cchong.BloodAssistant.coin;

/**
 * Drug.
 */
public final class Drug {

	private int id;
	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getAlias() {
		return alias;
	}

	public final void setAlias(String alias) {
		this.alias = alias;
	}

	public final int getCategory() {
		return category;
	}

	public final void setCategory(int category) {
		this.category = category;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getCapital() {
		return capital;
	}

	public final void setCapital(String capital) {
		this.capital = capital;
	}

	public final int getNameOrder() {
		return nameOrder;
	}

	public final void setNameOrder(int nameOrder) {
		this.nameOrder = nameOrder;
	}

	private String name;
	private String alias;
	private int category;
	private String description;
	private String capital;
	private int nameOrder;

	/**
	 * Default constructor.
	 */
	public Drug() {
	}

	/**
	 * Constructor.
	 */
	public Drug(int id, String name, String alias, int category, String description, int nameOrder) {
		super();
		this.id = id;
		this.name = name.trim();
		this.description = description.trim();
		this.category = category;
		this.alias = alias;
		this.nameOrder = nameOrder;
	}

}
