/*
 * Mutable holder that pairs an int selection with a string.
 */
package comm.cchong.Measure.xinli;

public final class SelectionState
{
	public int selected;
	public String string;
	
	public SelectionState()
	{
		super();
	}
}
