package com.ixterix.plus;

import com.ixterix.plus.Utils.ParameterSign;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * HTTP calls into the started service (test database plus_test, the local Redis).
 * Requests carry a fresh TimeStamp and a ParSign unless the caller gives its own.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/plus_test?createDatabaseIfNotExist=true")
public abstract class ApiTestBase {
    @Autowired
    protected TestRestTemplate rest;
    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    protected StringRedisTemplate redis;

    protected static Map<String, Object> params(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], String.valueOf(kv[i + 1]));
        }
        map.putIfAbsent("versionCode", "1");
        map.putIfAbsent("versionName", "1.0");
        map.putIfAbsent("TimeStamp", String.valueOf(System.currentTimeMillis()));
        map.putIfAbsent("ParSign", ParameterSign.GetSign(new HashMap<>(map)));
        return map;
    }

    protected Map get(String path, Object... kv) {
        UriComponentsBuilder uri = UriComponentsBuilder.fromPath(path);
        params(kv).forEach((k, v) -> uri.queryParam(k, "{" + k + "}"));
        return rest.getForObject(uri.build().toUriString(), Map.class, params(kv));
    }

    protected Map post(String path, Object... kv) {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        params(kv).forEach(form::add);
        return rest.postForObject(path, form, Map.class);
    }
}
