/*
 * Result shape for notice requests: fun_num as text, the is_fun flag, and the reply's msg and
 * status, each tagged with its JSON key.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class FunNumResult extends JSONableObject {
    @JSONDict(key = "fun_num")
    public String fun_num;
    @JSONDict(key = "is_fun")
    public boolean is_fun;
    @JSONDict(key = "msg")
    public String msg;
    @JSONDict(key = "status")
    public String status;
    final UserPageUrlOperation urlOperation;

    public FunNumResult(UserPageUrlOperation userPageUrlOperation) {
        // These defaults make the fields read as empty text or false if nothing overwrites them.
        super();
        this.fun_num = "";
        this.is_fun = false;
        this.status = "";
        this.msg = "";
        this.urlOperation = userPageUrlOperation;
    }
}
