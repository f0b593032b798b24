/*
 * Runtime method annotation: its presence makes ParameterInterceptor call UserPowerManager's
 * permission check, and NoAdminLogin switches the login check to the app session key.
 */
package com.ixterix.plus.Intercept.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限校验注解
 */
@Target({ ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface VerifyPower {
    boolean Admin()default false;
    boolean Root()default  false;
    // 是否是用户未登录权限
    boolean NoAdminLogin()default  false;
    // 是否是授权码教程制作员
    boolean Tutorial()default  false;

}
