/*
 * String codes for node types, compared as text; some are digit strings such as "8" and others are
 * words such as "disease".
 */
package comm.cchong.Common.Utility;

public final class NodeTypes {
	public static final String NodeType39Symptom = "1";
	public static final String NodeType39Checkup = "checkup";
	public static final String NodeType39Disease = "disease";
	public static final String NodeType39Drug = "drug";

	public static final String NodeTypeSymptom = "8";// 症状
	public static final String NodeTypeDisease = "7";// 疾病

	public static final String NodeTypeDepartment = "10";// 科室
	public static final String NodeTypeHospital = "11";// 医院

}
