/*
 * Plain int constants naming the two stature measurement steps, ground and head.
 */
package comm.cchong.Measure.stature;

/** 测量步骤状态 */
public final class StepState
{
    public static final int SetepState_GROUND = 1;
    public static final int SetepState_HEAD = 2;

	private StepState(String name, int ordinal) {
	}
}
