/*
 * Plain holder for one choice: its text, a selected flag and an integer value, with no behavior of
 * its own.
 */
package comm.cchong.Measure.xinli;

public final class XinliChoice {
    public String string;
    public boolean selected;
    public int value;
}
