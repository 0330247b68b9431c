/*
 * Holds a fixed set of public int constants in a final class with no methods. Because each is a
 * static final int with a constant initializer, Java inlines its value into any code that reads
 * it, so changing a value here only reaches code that is recompiled against this class.
 */
package android.support.v7.a;

public final class k {

    /**
     * Declaration order does not follow value order: z and A through G form one consecutive run
     * from 2130968867 to 2130968874.
     */
    public static final int A = 2130968868;
    public static final int B = 2130968869;
    public static final int C = 2130968870;
    public static final int D = 2130968871;
    public static final int E = 2130968872;
    public static final int F = 2130968873;
    public static final int G = 2130968874;
    /**
     * H through K start a second run at 2130968884, ten above G, and rise by one up to 2130968887.
     */
    public static final int H = 2130968884;
    public static final int I = 2130968885;
    public static final int J = 2130968886;
    public static final int K = 2130968887;
    /**
     * a through y form one unbroken run, each one more than the previous, from 2130968576 to
     * 2130968600.
     */
    public static final int a = 2130968576;
    public static final int b = 2130968577;
    public static final int c = 2130968578;
    public static final int d = 2130968579;
    public static final int e = 2130968580;
    public static final int f = 2130968581;
    public static final int g = 2130968582;
    public static final int h = 2130968583;
    public static final int i = 2130968584;
    public static final int j = 2130968585;
    public static final int k = 2130968586;
    public static final int l = 2130968587;
    public static final int m = 2130968588;
    public static final int n = 2130968589;
    public static final int o = 2130968590;
    public static final int p = 2130968591;
    public static final int q = 2130968592;
    public static final int r = 2130968593;
    public static final int s = 2130968594;
    public static final int t = 2130968595;
    public static final int u = 2130968596;
    public static final int v = 2130968597;
    public static final int w = 2130968598;
    public static final int x = 2130968599;
    public static final int y = 2130968600;
    public static final int z = 2130968867;

}
