package com.ixterix.plus.Dao;

import org.springframework.context.annotation.Configuration;

@Configuration
public @interface MyBatisRepository {
}
