/*
 * Maps interaction codes na, nr and hf to the ints 0, 1 and 2. Any other string falls back to 0.
 */
package comm.cchong.BloodAssistant.consult;

public final class InteractStatus {
	public static final int INTERACT_STATUS_NA = 0;
	public static final int INTERACT_STATUS_NR = 1;
	public static final int INTERACT_STATUS_HF = 2;
	
	/**
	 * status must be non-null, since equals is called on it.
	 */
	public static int fromString(String status) {
        if(status.equals("na"))
        	return INTERACT_STATUS_NA;
        
        if(status.equals("nr"))
        	return INTERACT_STATUS_NR;
        
        if(status.equals("hf"))
        	return INTERACT_STATUS_HF;
        
        return INTERACT_STATUS_NA;
    }
}
