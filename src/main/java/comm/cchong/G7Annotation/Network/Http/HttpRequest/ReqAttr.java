package comm.cchong.G7Annotation.Network.Http.HttpRequest;

import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 网络请求属性配置
 */
@Documented
@Inherited
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.TYPE)
public @interface ReqAttr {

	/**
	 * 默认为GET请求方式
	 */
	G7HttpMethod method() default G7HttpMethod.GET;

	/**
	 * ssl标记，默认为false
	 */
	boolean ssl() default false;

	/**
	 * 默认的字符集
	 * 
	 * @return 字符集
	 */
	String charset() default "utf-8";

}
