/*
 * Marks controller methods for ParameterInterceptor's checks and is kept at runtime so it can be
 * read by reflection; ParSign and Login have no default and must be set on every use.
 */
package com.ixterix.plus.Intercept.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口校验注解
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Verify {
   /**
    * 是否需要校验参数签名
    * @return
    */
   boolean ParSign();

   /**
    * 是否需要校验临时通行 key
    * @return
    */
   boolean Key()default false;
   boolean Login();
   boolean TimeStamp()default false;

}
