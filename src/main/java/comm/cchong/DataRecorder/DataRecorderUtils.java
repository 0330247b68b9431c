/*
 * Static helpers for record display: zero padding of small numbers and mapping emotion result
 * codes to string resources.
 */
package comm.cchong.DataRecorder;

import android.content.Context;

/**
 * 记录显示的公用方法
 */
public final class DataRecorderUtils {

    /** 不足两位的数字左补0，如5为"05" */
    public static String LeftPad_Tow_Zero(int value) {
        // Only 0 to 9 get the zero, so -5 stays "-5" and 12 stays "12".
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * 情绪识别结果码(如"kr+"、"ml-")对应的文字：字符串cc_emo_result_&lt;码&gt;_plus/minus
     */
    public static String getStrBy_rc(Context context, String rc) {
        if (rc == null || rc.length() < 2) {
            return "";
        }
        String code = rc.trim().toLowerCase();
        String sign = code.endsWith("-") ? "minus" : "plus";
        code = code.replace("+", "").replace("-", "");
        // Example: "kr+" gives sign plus and code "kr", so the lookup is cc_emo_result_kr_plus; a
        // code without a trailing "-" also counts as plus.
        int id = context.getResources().getIdentifier("cc_emo_result_" + code + "_" + sign, "string", context.getPackageName());
        // With no matching resource, the input code is returned unchanged.
        return id == 0 ? rc : context.getString(id);
    }
}
