/*
 * Starts the Spring Boot application. It registers the servlet components found by scanning this
 * package and binds EmailProperties from the configuration.
 */
package com.ixterix.plus;

import com.ixterix.plus.Properties.EmailProperties;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.web.servlet.ServletComponentScan;

@ServletComponentScan
@SpringBootApplication
@EnableConfigurationProperties(EmailProperties.class)
public class TutorialsApplication {

    public static void main(String[] args) {
        SpringApplication.run(TutorialsApplication.class, args);
    }

}
