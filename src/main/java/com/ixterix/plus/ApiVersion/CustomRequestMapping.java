/*
 * Routes a request to a controller class only when the version number in its path is at least the
 * class's @ApiVersion value. When several classes match, the one with the highest required version
 * wins.
 */
package com.ixterix.plus.ApiVersion;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.web.servlet.mvc.condition.RequestCondition;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * 版本控制: 标注 @ApiVersion(n) 的类只接受路径版本 >= n 的请求
 */
public class CustomRequestMapping extends RequestMappingHandlerMapping {

    @Override
    protected RequestCondition<?> getCustomTypeCondition(Class<?> handlerType) {
        // findAnnotation also searches superclasses and interfaces, so a subclass inherits the
        // minimum version of an annotated parent.
        ApiVersion apiVersion = AnnotationUtils.findAnnotation(handlerType, ApiVersion.class);
        // Without the annotation there is no extra condition, so the class matches any path
        // version, or none.
        return apiVersion == null ? null : new ApiVersionCondition(apiVersion.value());
    }

    static class ApiVersionCondition implements RequestCondition<ApiVersionCondition> {
        /**
         * Needs a slash on both sides: /api/v2/list matches, but /api/v2 does not.
         */
        private static final Pattern VERSION_PREFIX = Pattern.compile("/v(\\d+)/");
        private final int version;

        ApiVersionCondition(int version) {
            this.version = version;
        }

        @Override
        public ApiVersionCondition combine(ApiVersionCondition other) {
            return new ApiVersionCondition(other.version);
        }

        @Override
        public ApiVersionCondition getMatchingCondition(HttpServletRequest request) {
            Matcher m = VERSION_PREFIX.matcher(request.getRequestURI());
            // find uses the first match anywhere in the URI. For example, @ApiVersion(2) accepts
            // /v2/ and /v3/ but rejects /v1/. A digit run too long for an int makes parseInt throw
            // NumberFormatException.
            if (m.find() && Integer.parseInt(m.group(1)) >= version) {
                return this;
            }
            return null;
        }

        @Override
        public int compareTo(ApiVersionCondition other, HttpServletRequest request) {
            // Puts the higher version first: this 3 against other 1 gives 1-3 = -2, so the
            // version-3 class is preferred.
            return other.version - version;
        }
    }
}
