/*
 * Constant string tags naming where a screen was opened from, with values such as "search",
 * "news_detail" and "about".
 */
package comm.cchong.BloodAssistant.constants;

public final class SourceConstants {
	public static final String FROM_SEARCH = "search";
	public static final String FROM_NEWS = "news_detail";
	public static final String FROM_DISEASE = "disease_detail";
	public static final String FROM_ABOUT = "about";
	// 显示可能的疾病
	public static final String FROM_POSSIBLE_DISEASE = "possible";
	public static final String FROM_PROBLEM = "ask_answer";
}
