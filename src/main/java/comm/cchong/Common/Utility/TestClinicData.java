/*
 * Returns a newly built list on each call of five Clinic objects, with ids 1 to 5, one-character
 * names and null for every other constructor argument.
 */
package comm.cchong.Common.Utility;

import comm.cchong.BloodAssistant.consult.Clinic;

import java.util.ArrayList;

public final class TestClinicData {
	public static ArrayList<Clinic> getTestClinicList(){
		ArrayList<Clinic> modelList = new ArrayList<Clinic>();
		modelList.add(new Clinic(1, "甲", null, null, null, null, null));
		modelList.add(new Clinic(2, "乙", null, null, null, null, null));
		modelList.add(new Clinic(3, "丙", null, null, null, null, null));
		modelList.add(new Clinic(4, "丁", null, null, null, null, null));
		modelList.add(new Clinic(5, "戊", null, null, null, null, null));
		
		return modelList;
	}
}
