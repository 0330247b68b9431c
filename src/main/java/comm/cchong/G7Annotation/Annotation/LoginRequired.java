/*
 * Marks a class as needing login; it is kept at runtime and is inherited by subclasses.
 */
package comm.cchong.G7Annotation.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
   登录标记
*/
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LoginRequired {
    /**
     * Class to open for login; annotation members cannot default to null, so the empty NullEntry
     * class is the default.
     */
    Class<?> entry() default NullEntry.class;
}
