/*
 * Replaces Spring MVC's default setup with hand-written settings. Extending
 * WebMvcConfigurationSupport turns off Spring Boot's MVC auto-configuration, so what is set here
 * takes its place: one interceptor for every request, two disk-backed resource routes, and
 * CustomRequestMapping as the handler mapping for all @RequestMapping methods.
 */
package com.ixterix.plus.Config;

import com.ixterix.plus.ApiVersion.CustomRequestMapping;
import com.ixterix.plus.Intercept.Parameter.ParameterInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurationSupport;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

@Configuration
public class WebConfig extends WebMvcConfigurationSupport {

    @Bean
    public ParameterInterceptor parameterInterceptor() {
        return new ParameterInterceptor();
    }

    @Override
    protected void addInterceptors(InterceptorRegistry registry) {
        // Calling the @Bean method inside a @Configuration class returns the container's
        // singleton, so the interceptor gets the same injection as any other bean.
        registry.addInterceptor(parameterInterceptor());
    }

    @Override
    protected void addResourceHandlers(ResourceHandlerRegistry registry) {
        // The working directory at startup decides where static files and the favicon are read
        // from, so launching from another folder changes what is served.
        String Path = System.getProperty("user.dir");
        registry.addResourceHandler("/static/**").addResourceLocations("file:" + Path + "/resources/");
        registry.addResourceHandler("/favicon.ico").addResourceLocations("file:" + Path + "/resources/");
        super.addResourceHandlers(registry);
    }

    //设置优先于自带的
    @Override
    protected RequestMappingHandlerMapping createRequestMappingHandlerMapping() {
        return new CustomRequestMapping();
    }

}
