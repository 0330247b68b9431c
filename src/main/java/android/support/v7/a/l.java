/*
 * Holds twenty public int constants, a through t, in a final class with no methods, and their
 * values are inlined wherever they are read.
 */
package android.support.v7.a;

public final class l {

    /**
     * Values rise by exactly one per letter with no gaps, from 2131165184 at a to 2131165203 at t.
     */
    public static final int a = 2131165184;
    public static final int b = 2131165185;
    public static final int c = 2131165186;
    public static final int d = 2131165187;
    public static final int e = 2131165188;
    public static final int f = 2131165189;
    public static final int g = 2131165190;
    public static final int h = 2131165191;
    public static final int i = 2131165192;
    public static final int j = 2131165193;
    public static final int k = 2131165194;
    public static final int l = 2131165195;
    public static final int m = 2131165196;
    public static final int n = 2131165197;
    public static final int o = 2131165198;
    public static final int p = 2131165199;
    public static final int q = 2131165200;
    public static final int r = 2131165201;
    public static final int s = 2131165202;
    public static final int t = 2131165203;

}
