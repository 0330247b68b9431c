/*
 * Lowercase string keys for app modules, held as constants.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

public final class ModuleType {
    public static final String  JIANFEI = "jianfei";
    public static final String  PASSOMOTER = "passometer";
    public static final String  NEWS = "news";
    public static final String  YUER = "yuer";
}
