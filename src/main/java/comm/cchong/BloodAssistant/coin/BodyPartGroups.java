package comm.cchong.BloodAssistant.coin;

/**
 * Body part groups
 */
public final class BodyPartGroups {

	/**
	 * Define symptoms for all body parts.
	 */
	public static final String AllParts = "0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,22";
	/** 头部 */
	public static final String Head = "0,1,3,4,5,22,19";
	/** 肩部 */
	public static final String Shoulder = "10,2,6";
	/** 腹部 */
	public static final String Abdomen = "13";
	/** 背部 */
	public static final String Back = "8";
	/** 腰骶部 */
	public static final String LowerBack = "9";
	/** 前胸 */
	public static final String Chest = "7";
	/** 背肩 */
	public static final String BackSholder = "10,2";
	/** 骨盆、会阴部 */
	public static final String Pelvis = "14,15,16";
	/** 手臂 */
	public static final String Arms = "11,12";
	/** 腿部 */
	public static final String Legs = "17,18";
}
