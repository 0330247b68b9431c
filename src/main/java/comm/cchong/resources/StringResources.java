/*
 * Holds fixed int identifiers for string entries: four numbered blow_array items, a copy label,
 * image selection items, eye tables, quiz entries and a no-vendor message.
 */
package comm.cchong.resources;

public final class StringResources {

	/**
	 * The values run consecutively from 2131230720 to 2131230731 in declaration order, one per
	 * name.
	 */
	public static final int blow_array_0 = 2131230720;
	public static final int blow_array_1 = 2131230721;
	public static final int blow_array_2 = 2131230722;
	public static final int blow_array_3 = 2131230723;
	
	public static final int copy = 2131230724;
	
	public static final int image_select_items = 2131230725;
	
	public static final int str_eye_table = 2131230726;
	public static final int str_eye_table2 = 2131230727;
	public static final int str_quiz_yiyuzheng = 2131230728;
	public static final int str_quiz_zibizheng = 2131230729;
	public static final int str_quiz_zibizheng_key = 2131230730;

	public static final int no_software_vendors = 2131230731;
}
