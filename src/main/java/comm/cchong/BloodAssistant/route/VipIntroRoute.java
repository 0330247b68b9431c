/*
 * A runtime-visible, inherited class annotation naming a target class and a route URL. NullEntry
 * is the default class. @Inherited makes subclasses of an annotated class report the annotation as
 * well.
 */
package comm.cchong.BloodAssistant.route;

import comm.cchong.G7Annotation.Annotation.NullEntry;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 配置Route信息
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VipIntroRoute {

	Class<?> clz() default NullEntry.class;

	String url() default "cchong://mediacenter/vip_intro/";

}
