/*
 * A keyword string paired with a tag, mapped from the JSON keys named by the constants at the
 * bottom, and editable through setters.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class KeywordTag extends JSONableObject {
    private static final long serialVersionUID = 1L;

    /**
     * The key constants are compile-time constants, so annotations can use them even though they
     * are declared after the fields.
     */
    @JSONDict(key = KEYWORDS)
    private String mKeywords = "";

    @JSONDict(key = TAG)
    private String mTag = "";

    public final String getKeywords() {
        return mKeywords;
    }

    public final String getTag() {
        return mTag;
    }

    public final void setKeywords(String mKeywords) {
        this.mKeywords = mKeywords;
    }

    public final void setTag(String mTag) {
        this.mTag = mTag;
    }

    private static final String KEYWORDS = "keywords";

    private static final String TAG = "tag";
}
