/*
 * Static helpers: a null-or-empty check, a separator join, and character-class tests.
 */
package comm.cchong.Common.Utility;

import java.util.Collection;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String join(String separator, Collection<String> items) {
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            // A separator is added only once the builder holds text, so an empty leading item also
            // suppresses the next separator: ["", "a"] joined with "," gives "a".
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /** 汉字 */
    public static boolean isCNChar(char c) {
        // The range U+4E00 to U+9FA5 of the CJK Unified Ideographs block; ideographs outside it
        // return false.
        return c >= 0x4e00 && c <= 0x9fa5;
    }

    public static boolean isENChar(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    public static boolean isNumChar(char c) {
        return c >= '0' && c <= '9';
    }
}
