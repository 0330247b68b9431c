/*
 * Callback that receives a tapped link's target and its visible text.
 */
package comm.cchong.Common.link;

public interface UrlClickListener {
	void onClickUrl(String url, String text);
}
