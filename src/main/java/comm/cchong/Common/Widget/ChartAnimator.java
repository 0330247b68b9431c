package comm.cchong.Common.Widget;

// A view that draws itself growing over a duration (AnimatorManager runs several in step)
public interface ChartAnimator {
    void clear();

    void redraw();

    /**
     * Sets how long start() takes to grow the drawing.
     */
    void setDuration(long duration);

    void start();
}
