package com.ixterix.plus.Config;

import com.ixterix.plus.ApiVersion.CustomRequestMapping;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurationSupport;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

@Configuration
public class WebConfig extends WebMvcConfigurationSupport {


    @Override
    protected void addResourceHandlers(ResourceHandlerRegistry registry) {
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
