/*
 * Runtime-retained annotation for methods that handle clicks on views named by numeric id or by
 * resource name.
 */
package comm.cchong.G7Annotation.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 定制点击事件注解
 * 同样通过{@link comm.cchong.G7Annotation.Annotation.ClickResponder}指定注解的元素类型为函数，在运行
   时可通过反射机制读取成员变量的注解值，进而绑定点击事件
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ClickResponder {
    /**
     * Numeric view ids; the default is a single 0.
     */
    int[] id() default {0};
    /**
     * Resource names for views, an alternative to the numeric ids.
     */
    String[] idStr() default {""};
}
