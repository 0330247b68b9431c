/*
 * Runtime-retained class annotation whose id SV.explorePackage reads to register a service; an
 * empty id, the default, leaves the class unregistered, and @Inherited carries it to subclasses.
 */
package comm.cchong.G7Annotation.Service;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
@Inherited
public abstract @interface ServiceRegister
{
	public abstract String id() default "";
}
