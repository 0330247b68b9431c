/*
 * A PediaItem subtype that ClassifiedList chooses when its type tag equals TYPE.
 */
package comm.cchong.BloodAssistant.consult;

public class DiseaseItem extends PediaItem {

    private static final long serialVersionUID = 1L;
    public static final String TYPE = "disease";

}
