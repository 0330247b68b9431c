/*
 * Pairs each program type string with the numeric id that HealthProgram's constructor maps to it.
 */
package comm.cchong.BloodAssistant.program;

public final class ProgramConstants {
	public static final String TYPE_JIANFEI = "jianfei";
	public static final String TYPE_YUER = "yuer";
	public static final int ID_YUER = 9;
	public static final int ID_JIANFEI = 10;
}
