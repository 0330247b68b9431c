/*
 * Holds a promotion answer: status, msg, image, image_target, url and title, each taken from the
 * JSON key named in its annotation, plus the BannerOperation it was created for.
 */
package comm.cchong.MainPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class HuodongResult extends JSONableObject
{

    final BannerOperation bannerOperation;
    @JSONDict(key = "status")
	public String status;
    @JSONDict(key = "msg")
	public String msg;
    @JSONDict(key = "image")
	public String image;
    @JSONDict(key = "image_target")
	public String image_target;
    @JSONDict(key = "url")
	public String url;
    @JSONDict(key = "title")
	public String title;

    /**
     * All strings start empty, so the callbacks that compare status and pass these fields on get
     * empty strings for any key left unassigned.
     */
    public HuodongResult(final BannerOperation op)
    {
		status = "";
		msg = "";

		image = "";
		image_target = "";

		url = "";
		title = "";

        bannerOperation = op;
    }
}
