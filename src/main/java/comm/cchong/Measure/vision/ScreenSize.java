/*
 * Mutable pair of pixel width and height whose toString formats it as "(w,h)", for example
 * "(1080,1920)".
 */
package comm.cchong.Measure.vision;

public final class ScreenSize {
    public int widthPixels;
    public int heightPixels;
    public ScreenSize() {
    }
    public ScreenSize(int w, int h) {
        this.widthPixels = w;
        this.heightPixels = h;
    }
    public String toString(){
        return ("("+widthPixels + "," + heightPixels +")");
    }
}
