/*
 * Drives the app over HTTP with the ApiTestBase helpers to test the checks around handlers:
 * request timestamp, parameter signature, access key, app and admin login, powers, exceptions
 * turned into status -1, mail failures and static files. Several tests send one faulty request and
 * assert the refusal. They then send the same request without the fault, to show the refusal came
 * from that one check.
 */
package com.ixterix.plus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ixterix.plus.Task.LogAndMailTask;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RequestChecksTest extends ApiTestBase {
    @Autowired
    private LogAndMailTask logAndMailTask;

    @Test
    void staleTimeStampIsRefused() {
        // A TimeStamp three minutes old is refused with status -1. The next call leaves TimeStamp
        // out and gets 1, so a request without TimeStamp passes this check.
        Map stale = post("/user/v1/OutLogin", "userid", 1, "key", "k", "TimeStamp", System.currentTimeMillis() - 3 * 60 * 1000);
        assertEquals(-1, status(stale));
        assertEquals("时间戳超时!可能是本地时间不正确!", stale.get("msg"));
        assertEquals(1, status(post("/user/v1/OutLogin", "userid", 1, "key", "k")));
    }

    @Test
    void wrongParSignIsRefused() {
        // ParSign 0123 is refused as a failed parameter check. The same call without ParSign
        // reaches the handler, which answers -3 rather than -1.
        Map wrong = get("/subject/v3/LoadAllSubject", "userid", 0, "key", "", "pageNum", 1, "ParSign", "0123");
        assertEquals(-1, status(wrong));
        assertEquals("参数校验失败!", wrong.get("msg"));
        assertEquals(-3, status(get("/subject/v3/LoadAllSubject", "userid", 0, "key", "", "pageNum", 1)));
    }

    @Test
    void wrongAccessKeyStopsTheRequest() {
        String info = "{\"name\":\"app\",\"packge\":\"com.example\",\"vercode\":1}";
        // With a wrong keys value the helper gives null instead of a status map. The zero appinfo
        // count shows the info was never stored.
        assertNull(post("/app/v1/addAppInfo", "keys", "wrong", "info", info));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM appinfo", Integer.class));
        assertEquals(1, status(post("/app/v1/addAppInfo", "keys", "YOUR_ACCESS_KEY", "info", info)));
    }

    @Test
    void loginIsNeededWhereTheHandlerSaysSo() {
        Object[] user = login("checks-login");
        // A key that does not match the user's login gives -2 with the expired-login text. The key
        // the login returned gives 1.
        Map refused = get("/user/v1/LoadUserInfo", "userid", user[0], "key", "not-the-key");
        assertEquals(-2, status(refused));
        assertEquals("登陆已过期,请重新登陆!", refused.get("msg"));
        assertEquals(1, status(get("/user/v1/LoadUserInfo", "userid", user[0], "key", user[1])));
    }

    @Test
    void rootHandlersNeedTheAdminLogin() {
        Object[] root = loginWithPower("checks-root", "root");
        // the app login is not the admin login
        assertEquals(-2, status(get("/root/v1/LoadAllTeam", "userid", root[0], "key", root[1])));
        // adminLogin turns the root user's app login into a second userid/key pair, and that pair
        // opens the /root handler that refused the app login.
        Object[] admin = adminLogin(root);
        assertEquals(1, status(get("/root/v1/LoadAllTeam", "userid", admin[0], "key", admin[1])));
    }

    @Test
    void powersAreChecked() {
        Object[] user = login("checks-user");
        // setUser needs the app login and the root or tutorial power
        Map refused = post("/root/v1/setUser", "userid", user[0], "key", user[1], "loginId", "x");
        // The refusal comes back as a body whose status is 403, carrying the insufficient-power
        // text.
        assertEquals(403, status(refused));
        assertEquals("操作失败,权限不足!", refused.get("msg"));
    }

    @Test
    void exceptionsBecomeStatusMinusOne() {
        Object[] user = login("checks-team");
        // No studyroot or studytutorial rows exist in this test, so joining the team fails with
        // the handler's own message.
        jdbc.update("INSERT INTO team (tm_name) VALUES ('t')");
        // the project's own exception carries the text to show
        Map noStudy = post("/user/v1/UserAddTeam", "userid", user[0], "key", user[1], "teamid", 1);
        assertEquals(-1, status(noStudy));
        assertEquals("暂时没有学习教程,无法加入团队!", noStudy.get("msg"));
        // any other exception: a subject whose id list has an empty piece
        jdbc.update("INSERT INTO subject (ts_id, ts_name, ts_tutorial_id) VALUES (5, 's', '3,,5')");
        // data 5 names the subject row just inserted. The generic request-error text shows the
        // failure was not one that carries its own message.
        Map unknown = get("/tutorial/v3/LoadTutorialData", "userid", 0, "key", "", "pageNum", 1, "data", 5, "type", 0);
        assertEquals(-1, status(unknown));
        assertEquals("请求异常!", unknown.get("msg"));
    }

    @Test
    void mailThatCannotBeSentIsAnError() {
        // SendMail with a malformed address must surface as a RuntimeException rather than return
        // normally.
        assertThrows(RuntimeException.class, () -> logAndMailTask.SendMail("验证码", "123456", "not an address"));
    }

    @Test
    void missingParameterIsAParameterError() {
        // Without pageNum the call fails with the parameter-error text. In wrongParSignIsRefused
        // the same call with pageNum reaches the handler.
        Map missing = get("/subject/v3/LoadAllSubject", "userid", 0, "key", "");
        assertEquals(-1, status(missing));
        assertEquals("参数错误!", missing.get("msg"));
    }

    @Test
    void staticFilesComeFromTheWorkingDirectory() throws Exception {
        // The file is written under resources in the process's working directory and read back
        // under /static, which pins down where static paths resolve.
        Path file = Path.of(System.getProperty("user.dir"), "resources", "static-check.txt");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "static ok");
        try {
            assertEquals("static ok", rest.getForObject("/static/static-check.txt", String.class));
        } finally {
            // Deleting in finally keeps the file from outliving the test even when the assertion
            // fails.
            Files.delete(file);
        }
    }
}
