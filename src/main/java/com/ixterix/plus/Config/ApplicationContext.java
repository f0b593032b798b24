/*
 * Pulls the bean definitions in applicationContext.xml on the classpath into the annotation-based
 * Spring configuration.
 */
package com.ixterix.plus.Config;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;

@Configuration
@ImportResource(locations = {"classpath:applicationContext.xml"})
public class ApplicationContext {
}
