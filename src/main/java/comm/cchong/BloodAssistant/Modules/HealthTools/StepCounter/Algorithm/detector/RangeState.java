/*
 * Integer constants for three range positions; the constructor is private, and values() returns a
 * copy of the shared array.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

public final class RangeState {
	public static final int BETWEEN = 1;
	public static final int UNDER_LOW = 2;
	public static final int OVER_HIGH = 3;
	private static final int[] VALUES = new int[]{BETWEEN, UNDER_LOW, OVER_HIGH};
	
	private RangeState(String str, int ordinal) { }

	public static int[] values() {
		return VALUES.clone();
	}
}
