/*
 * Holds a header and subheader pair read from JSON.
 */
package comm.cchong.BloodAssistant.Modules.doctor.model;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class SectionHeader extends JSONableObject {
    @JSONDict(key = {"header"})
    public String header;
    @JSONDict(key = {"subheader"})
    public String subheader;
}
