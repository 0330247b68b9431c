package comm.cchong.BloodAssistant.coin;

/** Gender types. */
public final class Gender {

	/** 女 */
	public static final int Female = 2;
	/** 男 */
	public static final int Male = 1;
	/** 不限性别 */
	public static final int UniSex = 3;
}
