/*
 * Base for the items that ListResult copies from a seed; being Cloneable with a public clone
 * allows that shallow copy.
 */
package comm.cchong.BloodAssistant.consult2;

import comm.cchong.G7Annotation.Json.JSONableObject;

public class ResultItem extends JSONableObject implements Cloneable{

	private static final long serialVersionUID = 8090605287266111102L;
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
