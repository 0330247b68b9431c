/*
 * Holds a promotion title and its DrugEntry list, read from JSON keys title and drug_list.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class DrugPromotion extends JSONableObject {
    @JSONDict(key = "title")
    private String mTitle;

    /**
     * Starts empty, so getDrugList returns an empty list, not null, before parsing.
     */
    @JSONDict(key = "drug_list")
    private ArrayList<DrugEntry> mDrugList = new ArrayList<DrugEntry>();

    public final ArrayList<DrugEntry> getDrugList() {
        return mDrugList;
    }

    public final String getTitle() {
        return mTitle;
    }
}
