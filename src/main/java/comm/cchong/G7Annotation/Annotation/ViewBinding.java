/*
 * Runtime field annotation naming the view to bind, by id or name, plus optional names for click
 * and long-click handling.
 */
package comm.cchong.G7Annotation.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * {@link comm.cchong.G7Annotation.Annotation.ViewBinding}注解指定元素类型为成员变量
 * 该注解有四个成员变量,其中两个按数值或名字指定View的id，剩下两个指定点击和长按时的处理。
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewBinding {
    /**
     * Numeric view id; 0 is the default.
     */
    int id() default 0;
    /**
     * View name as an alternative to the numeric id.
     */
    String idStr() default "";

    /**
     * Names used for click and long-click handling; both are empty by default.
     */
    String click() default "";
    String longClick() default "";
}
