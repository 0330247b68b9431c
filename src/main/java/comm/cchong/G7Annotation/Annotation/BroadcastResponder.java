/*
 * Marks methods that answer local broadcasts; it is kept at runtime so it can be read by
 * reflection, and G7Application and G7Fragment hand themselves to BroadcastUtils when they
 * register receivers.
 */
package comm.cchong.G7Annotation.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Broadcast注解,服务于{@link comm.cchong.G7Annotation.Utils.BroadcastUtils}。
 */
@Documented
@Inherited
//在运行应用时保留注解信息，以便通过反射机制读取注解信息
@Retention(RetentionPolicy.RUNTIME)
//标记元注解，用于指定注解元素类型为函数
@Target(ElementType.METHOD)
public @interface BroadcastResponder {
    /**
     * Actions the method listens for; the default holds one element rather than being an empty
     * array.
     */
    String[] action() default {""};
}
