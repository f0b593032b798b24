/*
 * Starts the whole service on a random port against test stores, empties them before every test,
 * and offers helpers that send signed requests and unpack the JSON answers. params() fills in
 * defaults and a signature; get() and post() send the result as query or form fields; parse()
 * turns the body into a Map that status(), data() and list() read. login(), loginWithPower() and
 * adminLogin() build on each other to produce credentials as {userid, key} pairs.
 */
package com.ixterix.plus;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixterix.plus.Utils.ParameterSign;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * HTTP calls into the started service, on the test database plus_test and Redis database 1,
 * both emptied before each test, with the Solr node (port 8984) and the image-host stand-in
 * (port 8091) that test.sh starts. Requests carry versionCode, versionName, a fresh TimeStamp
 * and a ParSign unless the caller gives its own.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/plus_test?createDatabaseIfNotExist=true",
        "spring.redis.database=1",
        "solr.url=http://127.0.0.1:8984/solr/tutorial",
        "upload.url=http://127.0.0.1:8091/upload"})
public abstract class ApiTestBase {
    // Reading into Map yields nested Maps and Lists, with JSON integers as Integer when they fit,
    // which is what status() casts to.
    private static final ObjectMapper JSON = new ObjectMapper();
    // Each table is truncated by name, so a table missing from this list keeps its rows across
    // tests. powerrole is not listed, and the tests rely on its p_role rows.
    private static final String[] TABLES = {"user", "team", "usertitle", "userpower", "assortment", "difficulty",
            "assortmentdiff", "exercises", "tutorial", "activity", "homeenavigation", "subject", "collect", "studyroot",
            "studytutorial", "usersl_unlock", "userst_unlock", "studytime", "studytimerank", "appinfo", "log"};

    @Autowired
    protected TestRestTemplate rest;
    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    protected StringRedisTemplate redis;

    @BeforeEach
    void emptyStores() {
        for (String table : TABLES) {
            jdbc.execute("TRUNCATE TABLE `" + table + "`");
        }
        // flushDb clears only the selected Redis database, which the test properties set to 1.
        redis.getConnectionFactory().getConnection().serverCommands().flushDb();
    }

    protected static Map<String, Object> params(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        // kv holds key, value pairs. An odd length throws ArrayIndexOutOfBoundsException on the
        // last key. Each value is stored as String.valueOf, so null becomes "null", and a repeated
        // key keeps its last value.
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], String.valueOf(kv[i + 1]));
        }
        // putIfAbsent lets a caller override any default. ParSign comes last so it is computed
        // over every other field, defaults included, and is handed a copy so the call cannot
        // change the request map.
        map.putIfAbsent("versionCode", "1");
        map.putIfAbsent("versionName", "1.0");
        map.putIfAbsent("TimeStamp", String.valueOf(System.currentTimeMillis()));
        map.putIfAbsent("ParSign", ParameterSign.GetSign(new HashMap<>(map)));
        return map;
    }

    protected Map get(String path, Object... kv) {
        Map<String, Object> params = params(kv);
        UriComponentsBuilder uri = UriComponentsBuilder.fromPath(path);
        // Each parameter becomes a URI template variable filled from the map by getForObject, so
        // values are encoded during expansion rather than pasted into the path.
        params.keySet().forEach(k -> uri.queryParam(k, "{" + k + "}"));
        return parse(rest.getForObject(uri.build().toUriString(), String.class, params));
    }

    protected Map post(String path, Object... kv) {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        params(kv).forEach(form::add);
        return parse(rest.postForObject(path, form, String.class));
    }

    protected static Map parse(String body) {
        try {
            // A null body yields null; a body that is not a JSON object fails the test with the
            // body in the message.
            return body == null ? null : JSON.readValue(body, Map.class);
        } catch (Exception e) {
            throw new AssertionError("not JSON: " + body, e);
        }
    }

    protected static int status(Map result) {
        // Throws NullPointerException when the answer has no status, and ClassCastException when
        // status is not a JSON integer.
        return (Integer) result.get("status");
    }

    protected static Map data(Map result) {
        return (Map) result.get("data");
    }

    protected static List<Map> list(Map result) {
        return (List<Map>) result.get("data");
    }

    /**
     * Logs a user in (registering it on first login) and answers {userid, key}.
     */
    protected Object[] login(String openid) {
        Map user = data(post("/user/v1/UserLogin", "user_openid", openid, "key", "k", "user_name", openid,
                "user_head", "h", "user_gender", 0, "user_city", "c", "user_year", "2000"));
        return new Object[]{user.get("user_id"), user.get("key")};
    }

    /**
     * Grants a power by SQL and logs in again, so that the stored login carries it.
     */
    protected Object[] loginWithPower(String openid, String role) {
        // The first login registers the user so its id exists for the grant; the second login
        // makes the stored login carry the power. If role matches no powerrole row, nothing is
        // inserted.
        Object id = login(openid)[0];
        jdbc.update("INSERT INTO userpower (ur_user, ur_power, ur_time) SELECT ?, p_id, 0 FROM powerrole WHERE p_role = ?", id, role);
        return login(openid);
    }

    /**
     * The QR login of the admin side for a logged-in root or tutorial user; answers {userid, key}.
     */
    protected Object[] adminLogin(Object[] user) {
        // Uses a fresh loginId per call. setUser must answer 1, otherwise the test fails with the
        // whole answer; the poll that follows carries the admin key.
        String loginId = (String) data(get("/root/v1/getQrCode")).get("loginId");
        Map set = post("/root/v1/setUser", "userid", user[0], "key", user[1], "loginId", loginId);
        if (status(set) != 1) {
            throw new AssertionError(set);
        }
        Map response = data(get("/root/v1/getResponse", "loginId", loginId));
        Map userInfo = (Map) response.get("userInfo");
        return new Object[]{userInfo.get("user_id"), Objects.requireNonNull(userInfo.get("key"))};
    }
}
