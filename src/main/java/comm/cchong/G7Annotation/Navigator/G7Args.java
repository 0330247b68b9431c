package comm.cchong.G7Annotation.Navigator;

/**
 * Arguments in annotation should be strings, enum
 * or one of Class, interface or some array to keep
 * from being variables.
 *
 */
public class G7Args {
    /**
     * Same key as AN.NAV_FROM; keep both values equal.
     */
    public static final String ARG_NAV_FROM = "an_from";

}
