/*
 * Holds data for sharing. Each field maps to the JSON key named in its JSONDict annotation: type,
 * title, image URL, content and link URL.
 */
package comm.cchong.Common.BaseActivity;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class ShareInfo extends JSONableObject {
    @JSONDict(key = "type")
    public String mType;
    @JSONDict(key = "title")
    public String mTitle;
    @JSONDict(key = "image")
    public String mImageUrl;
    @JSONDict(key = "content")
    public String mContent;
    @JSONDict(key = "url")
    public String mUrl;
}
