/*
 * Runtime annotation on fields that gives the JSON keys for the field and a default value for it.
 */
package comm.cchong.G7Annotation.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
    字典注解,用于注解元素类型(成员变量)上，在运行时指定成员变量上对应的key值和默认值
*/
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JSONDict {
    /**
     * Keys to read the field from; the default holds one element.
     */
    String[] key() default {""};
    /**
     * Default value, given as text.
     */
    String defValue() default "";
}
