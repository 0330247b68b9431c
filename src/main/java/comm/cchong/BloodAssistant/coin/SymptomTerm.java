/*
 * Serializable symptom term holding an id, term id, name, alias, capital, sort order and a chosen
 * flag that starts false. The five-argument constructor trims name and alias, so both must be
 * non-null, and it leaves capital null. Which value ends up in id and which in termId depends on
 * the query that built the object, so callers must know its source.
 */
package comm.cchong.BloodAssistant.coin;

import java.io.Serializable;

public final class SymptomTerm implements Serializable {

	/**
	 * Keeping this value fixed lets serialized instances be read back after field changes, as long
	 * as the value itself is unchanged.
	 */
	private static final long serialVersionUID = 5099406904619033016L;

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

	public final int getTermId() {
		return termId;
	}

	public final void setTermId(int termId) {
		this.termId = termId;
	}

	public final String getAlias() {
		return alias;
	}

	public final void setAlias(String alias) {
		this.alias = alias;
	}

	private String name;
	private int termId;
	private String alias;
	private String capital;
	private int nameOrder;
	private boolean chosen = false;

	public SymptomTerm() {
		super();
	}

	/**
	 * Constructor.
	 */
	public SymptomTerm(int termId, int id, String name, String alias, int orderId) {
		super();
		this.termId = termId;
		this.id = id;
		this.name = name.trim();
		this.alias = alias.trim();
		this.nameOrder = orderId;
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

	public final boolean isChosen() {
		return chosen;
	}

	public final void setChosen(boolean chosen) {
		this.chosen = chosen;
	}

}
