package com.garvabex.esp.api.internal.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记属性不是用于签名,以此应用签名时跳过该属性
 * 
 * <pre>
 *   使用方法：在类属性加入该标注
 *   public class UserApp extends EspEntity {
 *
 * 	private static final long serialVersionUID = -3111856102236467426L;
 *
 * 	/**用户ID
    * @IgnoreSign
    * private String userId;
    * </pre>
 */
@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface IgnoreSign {

}
