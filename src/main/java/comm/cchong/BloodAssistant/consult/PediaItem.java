/*
 * A JSON-mapped entry whose "title" key fills mTitle, which callers read through getTitle.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/** 问题小结里的一条百科（疾病等），显示其标题 */
public class PediaItem extends JSONableObject {

    private static final long serialVersionUID = 1L;

    @JSONDict(key = "title")
    private String mTitle;

    public String getTitle() {
        return mTitle;
    }
}
