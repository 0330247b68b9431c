/*
 * Thread subclass that holds the EyeTable passed to its constructor and inherits run.
 */
package comm.cchong.Measure.vision;

public final class EyeTableThread extends Thread {
	EyeTable table;
	public EyeTableThread(EyeTable t) {
		super();
		table = t;
	}
}
