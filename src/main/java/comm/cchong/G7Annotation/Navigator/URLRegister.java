package comm.cchong.G7Annotation.Navigator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used to register url mapping for activities, collected by
 * {@link AN#explorePackage(android.content.Context)}.
 * <p>
 * The url should be of the form "SCHEME://HOST/PATH".
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface URLRegister {
    /**
     * Url of the form SCHEME://HOST/PATH
     */
    @SuppressWarnings("unused")
    String url() default "";
}
