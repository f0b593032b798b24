/*
 * Drives the admin endpoints over HTTP as integration tests. Each test starts from stores emptied
 * by the base class and from a root admin obtained through the QR login. Admin calls put the
 * admin's userid and key first in a flat key/value argument array, which the base class turns into
 * signed requests. Answers are checked by status code, message text, or direct SQL and Redis
 * reads. The tests cover the QR handshake, tutorial and activity editing, user and power changes,
 * image upload, client logs and a few small handlers.
 */
package com.ixterix.plus;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.util.LinkedMultiValueMap;

class AdminTest extends ApiTestBase {
    /**
     * The root admin's {userid, key} pair, replaced before each test; as() puts it in front of
     * every admin call.
     */
    private Object[] admin;

    @BeforeEach
    void rootLogin() {
        // JUnit 5 runs the superclass @BeforeEach first, so the root user and its power grant are
        // created on freshly emptied tables.
        admin = adminLogin(loginWithPower("admin-root", "root"));
    }

    /** An admin call: the admin's userid and key first. */
    private Object[] as(Object... kv) {
        return withLogin(admin, kv);
    }

    /**
     * Builds the argument list for a call made as any logged-in user: who[0] is the userid and
     * who[1] the key, followed by the caller's pairs. It is used directly for users other than the
     * root admin.
     */
    private static Object[] withLogin(Object[] who, Object... kv) {
        return concat(new Object[]{"userid", who[0], "key", who[1]}, kv);
    }

    /**
     * A complete tutorial form with valid defaults. Pairs in kv come later, and params() stores
     * pairs in order with put, so a later key replaces the default; for example,
     * tutorialForm("tl_name", "") sends an empty title.
     */
    private static Object[] tutorialForm(Object... kv) {
        return concat(new Object[]{"tl_name", "教程", "tl_image", "i.png", "tl_br_image", "", "tl_txt", "内容", "tl_video", "v.mp4",
                "tl_videotime", 60, "tl_videosize", 100, "tl_at_id", 1, "tl_dy_id", 1, "tl_state", 1, "tl_user_id", 1}, kv);
    }

    /**
     * Returns a new array holding first's elements followed by then's; neither input is changed.
     */
    private static Object[] concat(Object[] first, Object[] then) {
        return Stream.concat(Arrays.stream(first), Arrays.stream(then)).toArray();
    }

    @Test
    void qrLoginFlow() throws Exception {
        Map code = data(get("/root/v1/getQrCode"));
        // Decoding and reading only proves that the Base64 field holds a readable image.
        assertNotNull(ImageIO.read(new java.io.ByteArrayInputStream(Base64.getDecoder().decode((String) code.get("image")))));
        String loginId = (String) code.get("loginId");
        assertEquals("waiting", data(get("/root/v1/getResponse", "loginId", loginId)).get("stats"));

        // This is the same openid that rootLogin granted the root power, so this plain login is
        // for a user that already holds it.
        Object[] root = login("admin-root");
        // An unknown loginId is refused with status 0 before the real one is confirmed with status
        // 1.
        Map unknown = post("/root/v1/setUser", "userid", root[0], "key", root[1], "loginId", "unknown");
        assertEquals(0, status(unknown));
        assertEquals(1, status(post("/root/v1/setUser", "userid", root[0], "key", root[1], "loginId", loginId)));
        // The first poll after setUser answers ok with the user's info, whose key equals the
        // confirming login's key. A second poll on the same loginId answers refresh instead of
        // repeating the info.
        Map ok = data(get("/root/v1/getResponse", "loginId", loginId));
        assertEquals("ok", ok.get("stats"));
        Object key = ((Map) ok.get("userInfo")).get("key");
        assertEquals(root[1], key);
        assertEquals("refresh", data(get("/root/v1/getResponse", "loginId", loginId)).get("stats"));
        // The key taken from the QR answer is accepted by root calls, and the power list holds
        // five rows in this database.
        assertEquals(1, status(get("/root/v1/LoadAllPowerInfo", "userid", root[0], "key", key)));
        assertEquals(5, list(get("/root/v1/LoadAllPowerInfo", "userid", root[0], "key", key)).size());
    }

    @Test
    void tutorialsAreAddedChangedHiddenAndDeleted() {
        // The form's tl_at_id 1 refers to this row, which must be inserted by hand because the
        // stores start empty.
        jdbc.update("INSERT INTO assortment (at_id, at_name) VALUES (1, '安卓')");
        assertEquals("添加教程成功!", post("/root/v1/addTutorial", as(tutorialForm())).get("msg"));
        // Exactly one tutorial exists after the add, so queryForObject returns its generated id;
        // with zero or several rows it would throw.
        long id = jdbc.queryForObject("SELECT tl_id FROM tutorial", Long.class);
        Map loaded = data(get("/root/v1/LoadTutorialId", as("id", id)));
        assertEquals("内容", loaded.get("tl_txt"));

        // Passing tl_id turns the same form into an edit of that row, and the new tl_name lets the
        // change be read back.
        assertEquals("修改教程成功!", post("/root/v1/ModTutorial", as(tutorialForm("tl_id", id, "tl_name", "新名字"))).get("msg"));
        assertEquals(1, status(post("/root/v1/ModTutorialShowState", as("state", 2, "id", id))));
        // The list for assortment 1 shows both the edit and the state set just before; with
        // AssortmenId -1 the list still holds the one row.
        List<Map> rows = list(get("/root/v1/LoadTutorial", as("AssortmenId", 1, "pageNum", 1, "name", "", "search", false)));
        assertEquals("新名字", rows.get(0).get("tl_name"));
        assertEquals(2, rows.get(0).get("tl_state"));
        assertEquals(1, list(get("/root/v1/LoadTutorial", as("AssortmenId", -1, "pageNum", 1, "name", "", "search", false))).size());
        assertEquals(1, status(get("/root/v1/LoadHomeTabData", as())));

        // A second delete of the same id answers status 0, and the count confirms the row is gone.
        assertEquals(1, status(post("/root/v1/DelTutorial", as("id", id))));
        assertEquals(0, status(post("/root/v1/DelTutorial", as("id", id))));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM tutorial", Integer.class));
    }

    @Test
    void validationErrorsAndTheTutorialPowersReview() {
        // Two fields fail in one call. The answer carries status -1 and a msg containing both
        // errors, so failures are reported together rather than stopping at the first.
        Map invalid = post("/root/v1/addTutorial", as(tutorialForm("tl_name", "", "tl_videotime", 0)));
        assertEquals(-1, status(invalid));
        assertTrue(((String) invalid.get("msg")).contains("标题不能为空!"));
        assertTrue(((String) invalid.get("msg")).contains("视频时长错误!"));

        // A user holding only the tutorial power still passes the QR admin login. Its added
        // tutorial gets a different message and is stored with tl_state 0.
        Object[] maker = adminLogin(loginWithPower("admin-maker", "tutorial"));
        Map review = post("/root/v1/addTutorial", withLogin(maker, tutorialForm()));
        assertEquals("添加教程成功!联系管理员审核!", review.get("msg"));
        assertEquals(0, jdbc.queryForObject("SELECT tl_state FROM tutorial", Integer.class));
        // a tutorial maker is no root
        assertEquals(403, status(get("/root/v1/LoadAllTeam", withLogin(maker))));
    }

    @Test
    void activitiesAreAddedChangedHiddenAndDeleted() {
        // A full activity form whose author is the root admin.
        Object[] form = {"ay_name", "活动", "ay_image", "a.png", "ay_txt", "内容", "ay_state", 1, "ay_es_id", -1, "ay_user_id", admin[0]};
        assertEquals("添加公告/活动成功!", post("/root/v1/AddActivity", as(form)).get("msg"));
        long id = jdbc.queryForObject("SELECT ay_id FROM activity", Long.class);
        // A form with an empty name and without the state fields is refused with status -1.
        assertEquals(-1, status(post("/root/v1/AddActivity", as("ay_name", "", "ay_image", "a.png", "ay_txt", "x"))));

        Object[] changed = {"ay_id", id, "ay_name", "新活动", "ay_image", "a.png", "ay_txt", "新内容", "ay_state", 1, "ay_es_id", -1};
        assertEquals("修改公告/活动成功!", post("/root/v1/ModActivity", as(changed)).get("msg"));
        assertEquals("新内容", data(get("/root/v1/LoadActivityId", as("id", id))).get("ay_txt"));
        // State 0 is then read back from the paged list, together with the changed name.
        assertEquals(1, status(post("/root/v1/ModActivityShowState", as("state", 0, "id", id))));
        List<Map> rows = list(get("/root/v1/LoadActivity", as("pageNum", 1)));
        assertEquals("新活动", rows.get(0).get("ay_name"));
        assertEquals(0, rows.get(0).get("ay_state"));

        assertEquals(1, status(post("/root/v1/DelActivity", as("id", id))));
        // A second delete of the same id answers with the failure message.
        assertEquals("删除失败!", post("/root/v1/DelActivity", as("id", id)).get("msg"));
    }

    @Test
    void usersArePagedFoundAndChangedWithTheirPowers() {
        // Team 1 and title 1 are referenced by the ModUser call below and appear in the user info.
        jdbc.update("INSERT INTO team (tm_id, tm_name) VALUES (1, '青峰')");
        jdbc.update("INSERT INTO usertitle (ut_id, ut_name) VALUES (1, '先锋')");
        Object[] user = login("admin-user");
        // Two users exist here, the root admin and admin-user, so the unfiltered page holds 2
        // rows. With search true the id filter applies, and a non-numeric id answers status 0.
        assertEquals(2, list(get("/root/v1/LoadUserList", as("pageNum", 1, "id", "", "search", false))).size());
        assertEquals("admin-user", list(get("/root/v1/LoadUserList", as("pageNum", 1, "id", user[0], "search", true))).get(0).get("user_openid"));
        assertEquals(0, status(get("/root/v1/LoadUserList", as("pageNum", 1, "id", "x", "search", true))));
        Map info = data(get("/root/v1/LoadUserInfo", as("id", user[0])));
        assertEquals(1, ((List) info.get("teamInfos")).size());
        assertEquals("先锋", ((Map) ((List) info.get("userTitleInfos")).get(0)).get("ut_name"));
        assertEquals(admin[0], data(get("/root/v1/getUserInfo", as())).get("user_id"));
        assertEquals(1, list(get("/root/v1/LoadAllTitle", as())).size());

        // The root power row's id; ModUser takes powers as a comma-separated id list, here "1,"
        // followed by this id.
        long rootPower = jdbc.queryForObject("SELECT p_id FROM powerrole WHERE p_role = 'root'", Long.class);
        Map changed = post("/root/v1/ModUser", as("user_id", user[0], "user_name", "改名", "user_level", 1, "user_teamid", 1,
                "user_titleid", 1, "power", "1," + rootPower));
        assertEquals("修改用户信息成功!", changed.get("msg"));
        assertEquals("改名", ((Map) data(get("/root/v1/LoadUserInfo", as("id", user[0]))).get("userInfol")).get("user_name"));
        // the stored login carries the new powers: the user passes the root check now
        String stored = redis.opsForValue().get("userid_login:" + user[0]);
        assertTrue(stored.contains("\"root\""));
        // The key read from the stored login JSON confirms a fresh QR login. That succeeds because
        // the stored login now carries a power the admin login accepts.
        String key = (String) parse(stored).get("key");
        String loginId = (String) data(get("/root/v1/getQrCode")).get("loginId");
        assertEquals(1, status(post("/root/v1/setUser", "userid", user[0], "key", key, "loginId", loginId)));
    }

    @Test
    void uploadIsHandedToTheImageHost() {
        // Arbitrary bytes; the test only checks that the served file equals what was sent, byte
        // for byte.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 0, 4};
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("userid", admin[0]);
        form.add("key", admin[1]);
        // ByteArrayResource has no filename of its own, so this override supplies the name the
        // upload part carries.
        form.add("uploadImage", new ByteArrayResource(image) {
            @Override
            public String getFilename() {
                return "a.png";
            }
        });
        // Sent without post(), because params() turns every value into a string, which would lose
        // the file part. This form therefore carries no version, TimeStamp or ParSign fields.
        Map result = parse(rest.postForObject("/root/v1/upload", form, String.class));
        assertEquals("上传成功", result.get("msg"));
        // data holds the full URL of the stored file, which is fetched back to compare bytes.
        byte[] served = rest.getForObject(URI.create((String) result.get("data")), byte[].class);
        assertArrayEquals(image, served);
    }

    @Test
    void clientLogsAndTheSmallHandlers() {
        // AddLog and AddSettingLog take no login and answer status 0 here, yet each writes a log
        // row with its own type, checked in insert order.
        assertEquals(0, status(post("/root/v1/AddLog", "msg", "cleared")));
        assertEquals(0, status(post("/root/v1/AddSettingLog", "msg", "changed")));
        List<Map<String, Object>> logs = jdbc.queryForList("SELECT msg, type FROM log ORDER BY lg_id");
        assertEquals(Map.of("msg", "cleared", "type", "清楚数据"), logs.get(0));
        assertEquals(Map.of("msg", "changed", "type", "系统设置"), logs.get(1));

        Object learner = login("learner")[0];
        // The learner sits at user_st_id 7 with only 4 unlocked. After FixStudyData with the
        // matching key, the unlock rows hold both 4 and 7.
        jdbc.update("UPDATE `user` SET user_st_id = 7 WHERE user_id = ?", learner);
        jdbc.update("INSERT INTO userst_unlock (user_st_id, userst_userid, userst_unlocktime) VALUES (4, ?, 0)", learner);
        assertEquals("1", rest.getForObject("/root/v1/FixStudyData?key=YOUR_FIX_STUDY_DATA_KEY", String.class));
        assertEquals(List.of(4L, 7L), jdbc.queryForList(
                "SELECT user_st_id FROM userst_unlock WHERE userst_userid = ? ORDER BY user_st_id", Long.class, learner));
        // Any other key answers something other than "1".
        assertFalse("1".equals(rest.getForObject("/root/v1/FixStudyData?key=other", String.class)));
        // buy answers the plain text ok for these query values, with no signing fields.
        assertEquals("ok", rest.getForObject("/root/v1/buy?ordernumber=1&realmoney=2.5", String.class));
    }
}
