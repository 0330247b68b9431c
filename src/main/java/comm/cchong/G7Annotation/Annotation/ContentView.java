/*
 * Class-level annotation naming the layout that G7Fragment inflates in onCreateView, either by
 * resource id or by layout name.
 */
package comm.cchong.G7Annotation.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ContentView注解
 * 其中@Documented是表明这个annotation是属于javadoc的一部分，@Inherited表示该注解可被子类继承
 * @Retention定义了Annotation的生命周期，这里指定在运行时可以通过反射获取注解的成员变量值进行操作
 * @Target用于指定注解元素的类型，这里指定为类或者接口。
 * xml的layout布局可以根据名字或者id定位，所以在注解中定义了这两个变量
 */

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    /**
     * Layout resource id; G7Fragment treats 0 as unset and falls back to idStr.
     */
    int id() default 0;
    /**
     * Layout name, which G7Fragment resolves with getIdentifier using type "layout" in the
     * activity's package.
     */
    String idStr() default "";
}
