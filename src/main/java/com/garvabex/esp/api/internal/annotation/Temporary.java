package com.garvabex.esp.api.internal.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注临时属性，该属性应用于处理流程，不做序列化处理
 * 
 * <pre>
 *   使用方法：在类属性加入该标注
 *   public class UserApp extends EspEntity {
 *
 * 	private static final long serialVersionUID = -3111856102236467426L;
 *
 * 	/**用户ID
    * @Temporary
    * private String userId;
    * </pre>
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Temporary {

}
