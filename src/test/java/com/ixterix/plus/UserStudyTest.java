/*
 * Tests login, profile, team joining, the study path of roots and lessons, lesson completion with
 * its experience and study time, and the study-time rankings, checking the results in the database
 * and Redis. Tests seed rows with JdbcTemplate, then call handlers over HTTP. A lesson session is
 * opened with UpdateStudyTutoriaShowCount, which answers a sign, and closed with
 * StatisticalOnline, which is given that sign. Between the two calls, openLesson rewrites the
 * session's start time in Redis, so a test can claim minutes of study without waiting. Joining a
 * team sets the user at root 1, position 1, and finishing a lesson moves the position on or opens
 * the next root.
 */
package com.ixterix.plus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixterix.plus.Utils.DateUtils;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class UserStudyTest extends ApiTestBase {

    /** A root per given text; a lesson per text at positions 1, 2, ... */
    private void studyPath(String[]... roots) {
        // Root ids are set to 1, 2, ... so tests can name them. Lesson ids are left to the
        // database and found with lessonId.
        for (int r = 0; r < roots.length; r++) {
            jdbc.update("INSERT INTO studyroot (st_id, st_name) VALUES (?, ?)", r + 1, "root" + (r + 1));
            for (int p = 0; p < roots[r].length; p++) {
                // The given text becomes sl_txt. Its length, together with the minutes of study,
                // is what the finishing tests vary.
                jdbc.update("INSERT INTO studytutorial (sl_st_id, sl_name, sl_position, sl_txt) VALUES (?, ?, ?, ?)",
                        r + 1, "lesson", p + 1, roots[r][p]);
            }
        }
    }

    private Object[] joinedUser(Object[] user) {
        // INSERT IGNORE keeps a second call from failing on the fixed tm_id 1, while the join
        // itself must still succeed.
        jdbc.update("INSERT IGNORE INTO team (tm_id, tm_name) VALUES (1, '青峰')");
        assertEquals(1, status(post("/user/v1/UserAddTeam", "userid", user[0], "key", user[1], "teamid", 1)));
        return user;
    }

    private long lessonId(int root, int position) {
        return jdbc.queryForObject("SELECT sl_id FROM studytutorial WHERE sl_st_id = ? AND sl_position = ?", Long.class, root, position);
    }

    /** Opens a lesson and answers the session's sign; minutesAgo moves its stored start back. */
    private long openLesson(Object[] user, long lesson, int minutesAgo) {
        long sign = ((Number) data(post("/study/v1/UpdateStudyTutoriaShowCount", "userid", user[0], "key", user[1], "id", lesson)).get("sign")).longValue();
        // The key joins user id, sign and lesson id, with no separator between sign and lesson.
        // For example, user 7, sign 12 and lesson 3 give exp_study:study:7:123.
        String key = "exp_study:study:" + user[0] + ":" + sign + lesson;
        // Overwrites the stored start with now minus minutesAgo minutes. The L keeps the product
        // in long arithmetic; minutesAgo 10 moves the start back 600000 ms.
        redis.opsForValue().set(key, String.valueOf(System.currentTimeMillis() - minutesAgo * 60_000L));
        return sign;
    }

    private Map finish(Object[] user, long lesson, long sign) {
        // type study: matches the middle part of the session key that openLesson rewrote.
        return post("/statistical/v1/StatisticalOnline", "userid", user[0], "key", user[1], "_id", lesson, "type", "study:", "sign", sign);
    }

    private Map<String, Object> userRow(Object id) {
        return jdbc.queryForMap("SELECT * FROM `user` WHERE user_id = ?", id);
    }

    @Test
    void firstLoginRegistersAndLaterOnesDoNot() {
        Object[] first = login("user-a");
        // A first login adds exactly one userpower row, for the user role.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM userpower ur JOIN powerrole p ON p.p_id = ur.ur_power WHERE p.p_role = 'user' AND ur.ur_user = ?", Integer.class, first[0]));
        assertTrue(redis.opsForValue().get("userid_login:" + first[0]).contains((String) first[1]));
        Object[] second = login("user-a");
        // A second login with the same openid keeps the user id but hands out a new key. It adds
        // no user or power row.
        assertEquals(first[0], second[0]);
        assertNotEquals(first[1], second[1]);
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM `user`", Integer.class));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM userpower", Integer.class));
    }

    @Test
    void loginValidationErrorsComeBackAsMinusOne() {
        Map result = post("/user/v1/UserLogin", "user_openid", "", "key", "k", "user_name", "n", "user_head", "h",
                "user_gender", 3, "user_city", "c", "user_year", "y");
        // An empty openid and gender 3 are both reported in one msg, so validation does not stop
        // at the first fault.
        assertEquals(-1, status(result));
        assertTrue(((String) result.get("msg")).contains("性别错误!"));
        assertTrue(((String) result.get("msg")).contains("openid不能为空!"));
    }

    @Test
    void outLoginEndsTheLogin() {
        Object[] user = login("user-out");
        // After OutLogin the Redis entry is gone, and the old key is refused with -2.
        assertEquals(1, status(post("/user/v1/OutLogin", "userid", user[0], "key", user[1])));
        assertFalse(redis.hasKey("userid_login:" + user[0]));
        assertEquals(-2, status(get("/user/v1/LoadUserInfo", "userid", user[0], "key", user[1])));
    }

    @Test
    void profileCarriesNextLevelAndRanks() {
        Object[] user = login("user-profile");
        login("user-other");
        // The user has exp 30 and study time 5, and the other user has 9. Yesterday's rows hold 5
        // for the user and 7 for user 99. So the user is second both by total time and by
        // yesterday, which gives the two counts of 2.
        jdbc.update("UPDATE `user` SET user_exp = 30, user_studytime = 5 WHERE user_id = ?", user[0]);
        jdbc.update("UPDATE `user` SET user_studytime = 9 WHERE user_id <> ?", user[0]);
        jdbc.update("INSERT INTO studytimerank (sr_user_id, sr_study, sr_time) VALUES (?, 5, ?), (99, 7, ?)", user[0], DateUtils.yesterday(), DateUtils.yesterday());
        Map profile = data(get("/user/v1/LoadUserInfo", "userid", user[0], "key", user[1]));
        // With 30 experience the profile reports 70 as nextLevelExp.
        assertEquals(70, profile.get("nextLevelExp"));
        assertEquals(2, profile.get("rankCount"));
        assertEquals(2, profile.get("toalRankCount"));
        assertEquals("user", ((Map) ((List) profile.get("powerInfos")).get(0)).get("p_role"));
        assertEquals(1, ((Map) profile.get("levelInfo")).get("ll_level"));
    }

    @Test
    void joiningATeamStartsTheStudyPathOnce() {
        studyPath(new String[]{"a", "b"}, new String[]{"c"});
        jdbc.update("INSERT INTO team (tm_name) VALUES ('青峰'), ('晨曦')");
        Object[] user = login("user-team");
        // Both teams are listed before the user joins any.
        assertEquals(2, list(get("/user/v1/LoadAllTeamInfo", "userid", user[0], "key", user[1])).size());
        Map joined = post("/user/v1/UserAddTeam", "userid", user[0], "key", user[1], "teamid", 2);
        assertEquals("成功加入【晨曦】", joined.get("msg"));
        assertEquals(2, ((Map) data(joined).get("teamInfo")).get("tm_id"));
        // Joining places the user at root 1, lesson position 1. The columns come back as Long.
        assertEquals(1L, userRow(user[0]).get("user_st_id"));
        assertEquals(1L, userRow(user[0]).get("user_sl_pos"));
        // A second join, even to another team, is answered with status 0 rather than -1.
        Map again = post("/user/v1/UserAddTeam", "userid", user[0], "key", user[1], "teamid", 1);
        assertEquals(0, status(again));
        assertEquals("已经加入过团队了", again.get("msg"));
        // Both login calls use the same openid, so they give the same id, and the key sent comes
        // from the second, latest login. Team 9 does not exist.
        assertEquals("团队ID错误", post("/user/v1/UserAddTeam", "userid", login("user-team2")[0], "key", login("user-team2")[1], "teamid", 9).get("msg"));
    }

    @Test
    void studyPathHidesLockedLessonsAndRoots() {
        studyPath(new String[]{"a", "b"}, new String[]{"c"});
        Object[] user = login("user-path");
        // Before joining a team, the study roots answer -4.
        assertEquals(-4, status(get("/study/v1/LoadAllStudyRoot", "userid", user[0], "key", user[1])));
        joinedUser(user);
        Map roots = data(get("/study/v1/LoadAllStudyRoot", "userid", user[0], "key", user[1]));
        // Both roots are listed, and root 1's two lessons load.
        assertEquals(2, ((List) roots.get("studyRoots")).size());
        Map lessons = data(get("/study/v1/LoadStudyTutorial", "userid", user[0], "key", user[1], "sl_st_id", 1));
        assertEquals(2, ((List) lessons.get("studyTutorials")).size());
        // Root 2's lessons answer -3 with the no-data text until root 1 is finished.
        Map lockedRoot = get("/study/v1/LoadStudyTutorial", "userid", user[0], "key", user[1], "sl_st_id", 2);
        assertEquals(-3, status(lockedRoot));
        assertEquals("暂时没有数据", lockedRoot.get("msg"));
        assertEquals("a", data(get("/study/v1/LoadStudyTutorialId", "userid", user[0], "key", user[1], "id", lessonId(1, 1))).get("sl_txt"));
        // Of root 1's lessons only position 1 can be read at the start.
        assertEquals(-3, status(get("/study/v1/LoadStudyTutorialId", "userid", user[0], "key", user[1], "id", lessonId(1, 2))));
    }

    @Test
    void finishingALessonEarnsAndMovesOn() {
        studyPath(new String[]{"字".repeat(1000), "b"});
        Object[] user = joinedUser(login("user-lesson"));
        long lesson = lessonId(1, 1);
        long sign = openLesson(user, lesson, 0);
        // Opening the lesson counted one view in sl_showcount.
        assertEquals(1L, jdbc.queryForObject("SELECT sl_showcount FROM studytutorial WHERE sl_id = ?", Long.class, lesson));
        // Finished at once, a 1000-character lesson is not yet complete, so the status is 0.
        Map tooSoon = finish(user, lesson, sign);
        assertEquals(0, status(tooSoon));
        assertEquals("此节课还没有达到完成条件哦！", tooSoon.get("msg"));

        // A new session, with a fresh sign and a start 10 minutes back, is long enough.
        sign = openLesson(user, lesson, 10);
        Map done = finish(user, lesson, sign);
        assertEquals(1, status(done));
        // 1000 characters and 10 minutes give 24 experience and 10 minutes of study time.
        assertEquals("已完成本节课学习，经验+24", done.get("msg"));
        Map<String, Object> row = userRow(user[0]);
        assertEquals(24L, row.get("user_exp"));
        assertEquals(10L, row.get("user_studytime"));
        // The position moves to 2, lesson 1 gets an unlock row, today's rank row gets the 10
        // minutes and the session key is removed.
        assertEquals(2L, row.get("user_sl_pos"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM usersl_unlock WHERE user_sl_id = ?", Integer.class, lesson));
        assertEquals(10L, jdbc.queryForObject("SELECT sr_study FROM studytimerank WHERE sr_user_id = ? AND sr_time = ?", Long.class, user[0], DateUtils.getCurrentDate()));
        assertFalse(redis.hasKey("exp_study:study:" + user[0] + ":" + sign + lesson));
        // the next lesson is open now
        assertEquals(1, status(get("/study/v1/LoadStudyTutorialId", "userid", user[0], "key", user[1], "id", lessonId(1, 2))));
    }

    @Test
    void lastLessonOfARootOpensTheNextRootAndRaisesTheLevel() {
        // A single 5000-character lesson makes root 1 end after one lesson.
        studyPath(new String[]{"字".repeat(5000)}, new String[]{"c"});
        Object[] user = joinedUser(login("user-root"));
        long lesson = lessonId(1, 1);
        Map done = finish(user, lesson, openLesson(user, lesson, 60));
        // 60 minutes on 5000 characters give 124 experience, which lifts the user from level 1 to
        // level 2.
        assertEquals("已完成本节课学习，经验+124", done.get("msg"));
        Map<String, Object> row = userRow(user[0]);
        // The user moves to root 2, position 1. Root 1 gets a userst_unlock row, and root 2's
        // lessons now load.
        assertEquals(2L, row.get("user_st_id"));
        assertEquals(1L, row.get("user_sl_pos"));
        assertEquals(2, row.get("user_level"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM userst_unlock WHERE user_st_id = 1 AND userst_userid = ?", Integer.class, user[0]));
        assertEquals(1, status(get("/study/v1/LoadStudyTutorial", "userid", user[0], "key", user[1], "sl_st_id", 2)));
    }

    @Test
    void noStudyUsersSkipTheMinimumTime() {
        studyPath(new String[]{"字".repeat(1000), "b"});
        Object[] user = joinedUser(loginWithPower("user-nostudy", "nostudy"));
        long lesson = lessonId(1, 1);
        // With the nostudy power, finishing at once is accepted. It gives 1 experience for the
        // same 1000 characters that earned 24 after 10 minutes.
        Map done = finish(user, lesson, openLesson(user, lesson, 0));
        assertEquals("已完成本节课学习，经验+1", done.get("msg"));
        assertEquals(2L, userRow(user[0]).get("user_sl_pos"));
    }

    @Test
    void rankingsOrderByStudyTime() {
        Object[] a = login("rank-a");
        Object[] b = login("rank-b");
        jdbc.update("UPDATE `user` SET user_studytime = 50 WHERE user_id = ?", b[0]);
        // Yesterday b has 8 and a has 3, so b is rank 1 in the day ranking and a is rank 2.
        jdbc.update("INSERT INTO studytimerank (sr_user_id, sr_study, sr_time) VALUES (?, 3, ?), (?, 8, ?)", a[0], DateUtils.yesterday(), b[0], DateUtils.yesterday());
        List<Map> day = list(get("/studytimerank/v1/LoadDayStudyTimeRank", "userid", 0, "key", "", "pageNum", 1));
        assertEquals(b[0], day.get(0).get("sr_user_id"));
        assertEquals(1, day.get(0).get("rank"));
        assertEquals(2, day.get(1).get("rank"));
        // The total ranking puts b first with user_studytime 50 and leaves user_openid out of each
        // row.
        List<Map> total = list(get("/studytimerank/v1/LoadStudtTimeRank", "userid", 0, "key", "", "pageNum", 1));
        assertEquals(b[0], total.get(0).get("user_id"));
        assertFalse(total.get(0).containsKey("user_openid"));
        // Both rows fit on page 1, so page 2 answers -3.
        assertEquals(-3, status(get("/studytimerank/v1/LoadDayStudyTimeRank", "userid", 0, "key", "", "pageNum", 2)));
    }

    @Test
    void rankChangeBetweenTheTwoLastDays() {
        Object[] user = login("rank-me");
        // Day before yesterday, 98 has 9, 97 has 8 and the user 1, so the user is third. Yesterday
        // the user has 9 and 96 has 1, so the user is first. Going from 3 to 1 is the rise of 2 in
        // the text, and the user beats one of the two rows yesterday.
        jdbc.update("INSERT INTO studytimerank (sr_user_id, sr_study, sr_time) VALUES (?, 1, ?), (98, 9, ?), (97, 8, ?), (?, 9, ?), (96, 1, ?)",
                user[0], DateUtils.beforeday(), DateUtils.beforeday(), DateUtils.beforeday(), user[0], DateUtils.yesterday(), DateUtils.yesterday());
        Map up = data(get("/statistical/v1/LoadDoDayStudyRankInfo", "userid", user[0], "key", user[1]));
        assertEquals("恭喜您!昨天排名上升了2名!超越了榜上50%的用户!", up.get("text"));
        assertEquals(true, up.get("image"));

        // Now the user leads the day before with 20 and trails yesterday with 0 against 1, a drop
        // of one place. image is not checked for a drop.
        jdbc.update("UPDATE studytimerank SET sr_study = 0 WHERE sr_user_id = ? AND sr_time = ?", user[0], DateUtils.yesterday());
        jdbc.update("UPDATE studytimerank SET sr_study = 20 WHERE sr_user_id = ? AND sr_time = ?", user[0], DateUtils.beforeday());
        Map down = data(get("/statistical/v1/LoadDoDayStudyRankInfo", "userid", user[0], "key", user[1]));
        assertEquals("很遗憾!您昨天排名下降了1名", down.get("text"));
    }
}
