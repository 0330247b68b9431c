/*
 * Receives the scale factor (view width over background intrinsic width) once a view's height has
 * been fit.
 */
package comm.cchong.Common.Utility;

public interface OnAdjustListener {
	void onAdjust(float scale);
}
