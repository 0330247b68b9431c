/*
 * Callback with one method, which receives the HTML5WebView2 that finished measuring.
 */
package comm.cchong.Common.Widget;

/**
 * HTML5WebView2测量完成时的回调
 */
public interface OnMeasureListener2 {
	void onMeasure(HTML5WebView2 view);
}
