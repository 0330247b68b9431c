package comm.cchong.Common.Widget;

// A point of a line chart, in chart units (CYLineChartView turns them into pixels)
public class ChartPoint {
    public float x;
    public float y;

    public ChartPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
