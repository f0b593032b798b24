/*
 * Annotation kept at runtime and placed on the DAO interfaces here. It declares no attributes.
 */
package com.ixterix.plus.Dao;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.context.annotation.Configuration;

@Configuration
@Retention(RetentionPolicy.RUNTIME)
public @interface MyBatisRepository {
}
