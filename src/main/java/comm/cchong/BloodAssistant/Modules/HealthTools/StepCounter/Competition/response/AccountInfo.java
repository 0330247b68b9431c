/*
 * Maps an account JSON object's "union_id", "figure" and "nick_name" keys onto three public string
 * fields through JSONDict annotations.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.response;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class AccountInfo extends JSONableObject {
    @JSONDict(key = "union_id")
    public String unionId;

    /**
     * The JSON key "figure" fills the field named firgure, so code reading this value must use
     * that spelling.
     */
    @JSONDict(key = "figure")
    public String firgure;

    @JSONDict(key = "nick_name")
    public String nickname;
}
