/*
 * Maps the PK API reply: a success flag, an error message and the day records. DetailLoadCallback
 * treats a null or empty list as a failure.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.card;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.PkResult;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class PkResultResponse extends JSONableObject {

    @JSONDict(key = "succeed")
    public boolean succeed;

    @JSONDict(key = "err_msg")
    public String errorMessage = null;

    @JSONDict(key = "result")
    public ArrayList<PkResult> result = null;

}
