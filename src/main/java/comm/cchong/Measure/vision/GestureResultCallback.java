/*
 * Callback that receives the integer id of a recognized gesture.
 */
package comm.cchong.Measure.vision;

public interface GestureResultCallback {
    void onGestureResult(int i);
}
