/*
 * Registers a StringRedisTemplate bean built on the container's RedisConnectionFactory, so other
 * beans can inject it for Redis access with plain string keys and values.
 */
package com.ixterix.plus.bean;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.StringRedisTemplate;

@Configuration
public class BeanConfig {

    /**
     * 注入 RedisTemplate 到 spring 容器中
     *
     * @param factory redis连接工厂
     */
    @Bean
    public StringRedisTemplate template(RedisConnectionFactory factory) {
        return new StringRedisTemplate(factory);
    }
}
