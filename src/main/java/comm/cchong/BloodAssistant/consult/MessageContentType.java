/*
 * Integer codes that ChatMessage assigns from the JSON type text. PostBatch checks REQ_ASSESS and
 * PATIENT_META.
 */
package comm.cchong.BloodAssistant.consult;

public final class MessageContentType {

    public static final int TEXT = 49;

    public static final int IMAGE = 67;

    public static final int AUDIO = 119;

    public static final int REQ_ASSESS = 309;

    public static final int PATIENT_META = 310;
}
