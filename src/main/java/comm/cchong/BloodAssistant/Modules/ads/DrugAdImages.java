/*
 * Holds two image strings read from the "start_image" and "drug_image" JSON keys.
 */
package comm.cchong.BloodAssistant.Modules.ads;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class DrugAdImages extends JSONableObject {
    @JSONDict(key = "start_image")
    public String startImage;
    @JSONDict(key = "drug_image")
    public String drugImage;
}
