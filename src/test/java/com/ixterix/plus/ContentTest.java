/*
 * Tests the public content endpoints: tutorial feeds, assortment lists, subjects, single tutorials
 * and activities, view counting, exercises, collecting and app versions. Calls are made as a guest
 * with userid 0 and an empty key, or as users logged in by the base class. Most tests seed fixed
 * rows by SQL through content(), which gives tutorials increasing update times so list order can
 * be checked by name. Answers are checked by showType sequence, names, status codes and direct SQL
 * reads. One test also calls TutorialService on the test thread to observe paging left between
 * queries.
 */
package com.ixterix.plus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixterix.plus.Entity.RecomHomeDataInfo;
import com.ixterix.plus.Service.TutorialService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ContentTest extends ApiTestBase {
    @Autowired
    private TutorialService tutorialService;

    /** Assortment 1 with difficulties 1..3, assortment 2 with none; tutorials given as {name, at, dy, elite, banner, state}. */
    private void content(Object[]... tutorials) {
        jdbc.update("INSERT INTO assortment (at_id, at_name) VALUES (1, '安卓'), (2, '逆向')");
        jdbc.update("INSERT INTO difficulty (dy_id, dy_name) VALUES (1, '全部'), (2, '入门'), (3, '进阶')");
        jdbc.update("INSERT INTO assortmentdiff (af_assort_id, af_diff_id) VALUES (1, 1), (1, 2), (1, 3)");
        // User 1 is the tl_user_id of every seeded tutorial, so author info can be joined into the
        // answers.
        jdbc.update("INSERT INTO `user` (user_id, user_openid, user_name, user_head) VALUES (1, 'author', 'author', 'h')");
        // tl_updatatime starts at 1000 and grows by one per tutorial, so later arguments are
        // newer. Newest-first lists show them in reverse: seeding easy then hard reads hard, easy.
        long time = 1000;
        for (Object[] t : tutorials) {
            // Every tutorial gets a 1000-character text, so the single-tutorial check can see the
            // text come back whole.
            jdbc.update("INSERT INTO tutorial (tl_name, tl_at_id, tl_dy_id, tl_iselite, tl_isbanner, tl_state, tl_user_id, tl_updatatime, tl_txt) VALUES (?, ?, ?, ?, ?, ?, 1, ?, ?)",
                    t[0], t[1], t[2], t[3], t[4], t[5], time++, "字".repeat(1000));
        }
    }

    private static Object[] tutorial(String name, int at, int dy, int elite, int banner, int state) {
        return new Object[]{name, at, dy, elite, banner, state};
    }

    /**
     * Throws when no row or several rows carry the name, so seeded names must be unique within a
     * test.
     */
    private long id(String name) {
        return jdbc.queryForObject("SELECT tl_id FROM tutorial WHERE tl_name = ?", Long.class, name);
    }

    private static List<Object> showTypes(Map result) {
        return list(result).stream().map(r -> r.get("showType")).collect(Collectors.toList());
    }

    /**
     * Feed rows wrap the tutorial under tutorialInfo, while plain lists carry tl_name at the top
     * level; this reads either shape.
     */
    private static List<Object> names(List<Map> rows) {
        return rows.stream().map(r -> r.containsKey("tutorialInfo") ? ((Map) r.get("tutorialInfo")).get("tl_name") : r.get("tl_name"))
                .collect(Collectors.toList());
    }

    @Test
    void homeTabsListAssortmentsWithTheirDifficulties() {
        content();
        // Assortment 1 lists its three difficulties through assortmentdiff, assortment 2 comes
        // second, and newTime is compared with a fixed value.
        Map result = get("/tutorial/v1/LoadHomeTabData", "userid", 0, "key", "");
        List<Map> assortments = (List<Map>) data(result).get("assortment");
        assertEquals(3, ((List) assortments.get(0).get("difficultyInfoList")).size());
        assertEquals("逆向", assortments.get(1).get("at_name"));
        assertEquals(259200000, data(result).get("newTime"));
        assertNotNull(result.get("teamTxt"));
    }

    @Test
    void v1FeedPagesTheSelectedTutorials() {
        // 21 elite tutorials, of which only elite0 is also a banner, plus one plain tutorial;
        // elite0 is the oldest and elite20 the newest.
        Object[][] tutorials = new Object[22][];
        for (int i = 0; i < 21; i++) {
            tutorials[i] = tutorial("elite" + i, 1, 2, 1, i == 0 ? 1 : 0, 1);
        }
        tutorials[21] = tutorial("plain", 1, 2, 0, 0, 1);
        content(tutorials);
        Map first = get("/tutorial/v1/LoadSeliteTutorialData", "userid", 0, "key", "", "pageNum", 1);
        // Page 1 opens with three rows of showType 1, 3 and 0, then 20 tutorials newest first,
        // giving 23 rows with elite20 at index 3. Page 2 holds only elite0 with no leading rows,
        // the plain tutorial never appears, and page 3 answers -3.
        assertEquals(List.of(1, 3, 0), showTypes(first).subList(0, 3));
        assertEquals(23, list(first).size());
        assertEquals("elite20", ((Map) list(first).get(3).get("tutorialInfo")).get("tl_name"));
        assertTrue((Boolean) first.get("hasNextPage"));
        Map second = get("/tutorial/v1/LoadSeliteTutorialData", "userid", 0, "key", "", "pageNum", 2);
        assertEquals(List.of("elite0"), names(list(second)));
        assertFalse((Boolean) second.get("hasNextPage"));
        assertEquals(-3, status(get("/tutorial/v1/LoadSeliteTutorialData", "userid", 0, "key", "", "pageNum", 3)));
    }

    @Test
    void v2FeedListsAllOrSelectedTutorials() {
        content(tutorial("elite", 1, 2, 1, 0, 1), tutorial("plain", 1, 2, 0, 0, 1), tutorial("hidden", 1, 2, 1, 0, 0));
        // type 0 lists every shown tutorial, newest first, after two leading rows of showType 3
        // and 4; the hidden one with tl_state 0 is left out. type 1 keeps only the elite row.
        Map all = get("/tutorial/v2/LoadSeliteTutorialData", "userid", 0, "key", "", "pageNum", 1, "type", 0);
        assertEquals(List.of(3, 4, 2, 2), showTypes(all));
        assertEquals(List.of("plain", "elite"), names(list(all).subList(2, 4)));
        Map selected = get("/tutorial/v2/LoadSeliteTutorialData", "userid", 0, "key", "", "pageNum", 1, "type", 1);
        assertEquals(List.of("elite"), names(list(selected).subList(2, 3)));
        // another type leaves the next query on this thread unpaged: the banner row stays
        jdbc.update("INSERT INTO activity (ay_name, ay_isbanner) VALUES ('banner', 1)");
        tutorialService.LoadSeliteTutorialData(2, 5);
        // The banner activity inserted above comes first, as showType 1, in the answer to the
        // type-1 call; getData() holds RecomHomeDataInfo objects here.
        assertEquals(1, ((RecomHomeDataInfo) tutorialService.LoadSeliteTutorialData(1, 0).getData().get(0)).getShowType());
    }

    @Test
    void v3FeedCarriesTheNavigationRows() {
        content(tutorial("one", 1, 2, 0, 0, 1));
        jdbc.update("INSERT INTO homeenavigation (na_name, na_type) VALUES ('专题', 1), ('排行', 2)");
        Map feed = get("/tutorial/v3/LoadSeliteTutorialData", "userid", 0, "key", "", "pageNum", 1);
        // With one tutorial and two navigation rows the feed holds five rows: showType 3, one 5
        // per navigation row carrying it under homeEnavigation, then 0 and 2.
        assertEquals(List.of(3, 5, 5, 0, 2), showTypes(feed));
        assertEquals("排行", ((Map) list(feed).get(2).get("homeEnavigation")).get("na_name"));
    }

    @Test
    void assortmentListsWithAndWithoutDifficulty() {
        content(tutorial("easy", 1, 2, 0, 0, 1), tutorial("hard", 1, 3, 0, 0, 1), tutorial("other", 2, 1, 0, 0, 1));
        // DifficultyId 1 answers both assortment-1 tutorials although neither has dy_id 1, while
        // DifficultyId 2 narrows the list to easy. Each row carries its difficulty, assortment and
        // author, and assortment 2 with difficulty 3 has no rows, so it answers -3.
        List<Map> all = list(get("/tutorial/v1/LoadAssortmentTutorialData", "userid", 0, "key", "", "AssortmenId", 1, "DifficultyId", 1, "pageNum", 1));
        assertEquals(List.of("hard", "easy"), names(all));
        assertEquals("进阶", ((Map) all.get(0).get("difficultyInfo")).get("dy_name"));
        assertEquals("安卓", ((Map) all.get(0).get("assortmentInfo")).get("at_name"));
        assertEquals("author", ((Map) all.get(0).get("userInfo")).get("user_name"));
        assertEquals(List.of("easy"), names(list(get("/tutorial/v1/LoadAssortmentTutorialData", "userid", 0, "key", "", "AssortmenId", 1, "DifficultyId", 2, "pageNum", 1))));
        assertEquals(-3, status(get("/tutorial/v1/LoadAssortmentTutorialData", "userid", 0, "key", "", "AssortmenId", 2, "DifficultyId", 3, "pageNum", 1)));
    }

    @Test
    void subjectAndSelectedListsAndClickCount() {
        content(tutorial("a", 1, 2, 1, 0, 1), tutorial("b", 1, 2, 0, 0, 1), tutorial("c", 1, 2, 0, 0, 1));
        // ts_tutorial_id holds a comma-separated list of tutorial ids, here a and c.
        jdbc.update("INSERT INTO subject (ts_id, ts_name, ts_tutorial_id) VALUES (1, '专题', ?)", id("a") + "," + id("c"));
        List<Map> subjects = list(get("/subject/v3/LoadAllSubject", "userid", 0, "key", "", "pageNum", 1));
        assertEquals("专题", subjects.get(0).get("ts_name"));
        // data 1 with type 0 lists subject 1's tutorials newest first; data 0 with type 1 lists
        // the elite ones. A subject without ids and an unknown subject id both answer -3.
        assertEquals(List.of("c", "a"), names(list(get("/tutorial/v3/LoadTutorialData", "userid", 0, "key", "", "pageNum", 1, "data", 1, "type", 0))));
        assertEquals(List.of("a"), names(list(get("/tutorial/v3/LoadTutorialData", "userid", 0, "key", "", "pageNum", 1, "data", 0, "type", 1))));
        jdbc.update("INSERT INTO subject (ts_id, ts_name) VALUES (2, '空')");
        assertEquals(-3, status(get("/tutorial/v3/LoadTutorialData", "userid", 0, "key", "", "pageNum", 1, "data", 2, "type", 0)));
        assertEquals(-3, status(get("/tutorial/v3/LoadTutorialData", "userid", 0, "key", "", "pageNum", 1, "data", 9, "type", 0)));
        // One call leaves ts_showcount at 1; a missing subject answers status 0.
        assertEquals(1, status(post("/subject/v3/addSubjectCount", "userid", 0, "key", "", "id", 1)));
        assertEquals(1L, jdbc.queryForObject("SELECT ts_showcount FROM subject WHERE ts_id = 1", Long.class));
        assertEquals(0, status(post("/subject/v3/addSubjectCount", "userid", 0, "key", "", "id", 9)));
    }

    @Test
    void oneTutorialOrActivityWithAuthorAndBlankedExercise() {
        content(tutorial("with", 1, 2, 0, 0, 1), tutorial("dangling", 1, 2, 0, 0, 1));
        // The exercise answer is blanked in the tutorial answer. A tutorial pointing at missing
        // exercise 7 comes back with tl_es_id -1, and an activity pointing at missing exercise 8
        // comes back with ay_es_id -1.
        jdbc.update("INSERT INTO exercises (es_id, es_name, es_result) VALUES (1, 'q', 'secret')");
        jdbc.update("UPDATE tutorial SET tl_es_id = 1 WHERE tl_name = 'with'");
        jdbc.update("UPDATE tutorial SET tl_es_id = 7 WHERE tl_name = 'dangling'");
        Map with = data(get("/tutorial/v1/LoadTutorialIdData", "userid", 0, "key", "", "tutorial_id", id("with")));
        assertEquals("author", ((Map) with.get("userInfo")).get("user_name"));
        assertEquals("", ((Map) with.get("exercisesInfo")).get("es_result"));
        assertEquals("字".repeat(1000), with.get("tl_txt"));
        assertEquals(-1, data(get("/tutorial/v1/LoadTutorialIdData", "userid", 0, "key", "", "tutorial_id", id("dangling"))).get("tl_es_id"));
        assertEquals(-3, status(get("/tutorial/v1/LoadTutorialIdData", "userid", 0, "key", "", "tutorial_id", 999)));

        jdbc.update("INSERT INTO activity (ay_id, ay_name, ay_user_id, ay_txt, ay_es_id) VALUES (1, '活动', 1, 'txt', 1), (2, '活动2', 1, 'txt', 8)");
        Map activity = data(get("/tutorial/v1/LoadActivityIdData", "userid", 0, "key", "", "activity_id", 1));
        assertEquals("author", ((Map) activity.get("userInfo")).get("user_name"));
        assertEquals("", ((Map) activity.get("exercisesInfo")).get("es_result"));
        assertEquals(-1, data(get("/tutorial/v1/LoadActivityIdData", "userid", 0, "key", "", "activity_id", 2)).get("ay_es_id"));
        assertEquals(-3, status(get("/tutorial/v1/LoadActivityIdData", "userid", 0, "key", "", "activity_id", 3)));
    }

    @Test
    void viewCountsAndAReadingSession() {
        content(tutorial("read", 1, 2, 0, 0, 1));
        long tl = id("read");
        // A guest view answers sign 0. A logged-in view answers whether the user collected the
        // tutorial and a sign used by the reading session below. Both views count, so tl_showcount
        // reads 2.
        Map guest = data(post("/tutorial/v1/UpdateTutorialShowCount", "userid", 0, "key", "", "tutorial_id", tl));
        assertEquals(0, guest.get("sign"));
        Object[] user = login("reader");
        post("/collect/v1/TutorialCollectId", "userid", user[0], "key", user[1], "id", tl, "type", 0);
        Map view = data(post("/tutorial/v1/UpdateTutorialShowCount", "userid", user[0], "key", user[1], "tutorial_id", tl));
        assertEquals(true, view.get("collect"));
        long sign = ((Number) view.get("sign")).longValue();
        assertEquals(2L, jdbc.queryForObject("SELECT tl_showcount FROM tutorial WHERE tl_id = ?", Long.class, tl));

        // Sets the reading start ten minutes in the past under the key StatisticalOnline reads,
        // with sign and tutorial id joined without a separator. The answer is a first-read message
        // granting 24 experience, stored as se_exp 24.
        redis.opsForValue().set("exp_study:tutorial:" + user[0] + ":" + sign + tl, String.valueOf(System.currentTimeMillis() - 10 * 60_000L));
        Map read = post("/statistical/v1/StatisticalOnline", "userid", user[0], "key", user[1], "_id", tl, "type", "tutorial:", "sign", sign);
        assertEquals("首次阅读文章，经验+24", read.get("msg"));
        assertEquals(24L, jdbc.queryForObject("SELECT se_exp FROM studytime WHERE se_type = 0 AND se_tl_id = ?", Long.class, tl));

        jdbc.update("INSERT INTO activity (ay_id, ay_name, ay_txt) VALUES (1, '活动', 'txt')");
        // Activity views are counted for a guest too, raising ay_showcount to 1.
        assertEquals(1, status(post("/tutorial/v1/UpdateActivityShowCount", "userid", 0, "key", "", "activity_id", 1)));
        assertEquals(1L, jdbc.queryForObject("SELECT ay_showcount FROM activity WHERE ay_id = 1", Long.class));
    }

    @Test
    void exercisesAreLoadedAndAnswered() {
        jdbc.update("INSERT INTO exercises (es_id, es_name, es_result) VALUES (1, 'q', 'abc')");
        // The stored answer is blanked when loading, and a missing exercise answers -3. " A b C"
        // is accepted for abc, so the check ignores this spacing and letter case, while abd
        // answers status 0 with the failure message.
        assertEquals("", data(get("/exercises/v1/LoadExercisesInfo", "userid", 0, "key", "", "es_id", 1)).get("es_result"));
        assertEquals(-3, status(get("/exercises/v1/LoadExercisesInfo", "userid", 0, "key", "", "es_id", 2)));
        Map right = post("/exercises/v1/AnswerExercises", "userid", 0, "key", "", "es_id", 1, "rsult", " A b C");
        assertEquals("恭喜!答题正确!", right.get("msg"));
        Map wrong = post("/exercises/v1/AnswerExercises", "userid", 0, "key", "", "es_id", 1, "rsult", "abd");
        assertEquals(0, status(wrong));
        assertEquals("遗憾!答题错误!", wrong.get("msg"));
    }

    @Test
    void collectingTutorialsAndLessons() {
        content(tutorial("kept", 1, 2, 0, 0, 1));
        // Lesson 5 is collected with type 1, tutorials with type 0.
        jdbc.update("INSERT INTO studytutorial (sl_id, sl_st_id, sl_name, sl_position) VALUES (5, 1, 'lesson', 1)");
        Object[] user = login("collector");
        long tl = id("kept");
        // Collecting answers data true. Calling again on the same id removes the collection, after
        // which the type-0 list answers -3. A third call collects again, leaving exactly one
        // type-0 row.
        assertEquals(true, post("/collect/v1/TutorialCollectId", "userid", user[0], "key", user[1], "id", tl, "type", 0).get("data"));
        assertEquals(true, post("/collect/v1/TutorialCollectId", "userid", user[0], "key", user[1], "id", 5, "type", 1).get("data"));
        List<Map> tutorials = list(get("/collect/v1/LoadTutorialCollect", "userid", user[0], "key", user[1], "pageNum", 1, "type", 0));
        assertEquals("kept", ((Map) tutorials.get(0).get("tutorialInfo")).get("tl_name"));
        List<Map> lessons = list(get("/collect/v1/LoadTutorialCollect", "userid", user[0], "key", user[1], "pageNum", 1, "type", 1));
        assertEquals("lesson", ((Map) lessons.get(0).get("studyTutorial")).get("sl_name"));

        Map removed = post("/collect/v1/TutorialCollectId", "userid", user[0], "key", user[1], "id", tl, "type", 0);
        assertEquals("取消收藏成功!", removed.get("msg"));
        assertEquals(-3, status(get("/collect/v1/LoadTutorialCollect", "userid", user[0], "key", user[1], "pageNum", 1, "type", 0)));
        assertEquals(true, post("/collect/v1/TutorialCollectId", "userid", user[0], "key", user[1], "id", tl, "type", 0).get("data"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM collect WHERE ct_type = 0", Integer.class));

        // Any type other than 0 or 1, here 2, is refused with a message.
        Map badType = post("/collect/v1/TutorialCollectId", "userid", user[0], "key", user[1], "id", tl, "type", 2);
        assertEquals("type错误!", badType.get("msg"));
    }

    @Test
    void appVersionsReplaceOnlyWhenHigher() {
        // keys must match the access key the service expects. The first name ends in a
        // supplementary character, written as a surrogate pair, and is stored as App without it.
        assertEquals(1, status(post("/app/v1/addAppInfo", "keys", "YOUR_ACCESS_KEY", "info", "{\"name\":\"App\uD83D\uDE00\",\"packge\":\"com.a\",\"vercode\":2}")));
        assertEquals("App", jdbc.queryForObject("SELECT name FROM appinfo WHERE packge = 'com.a'", String.class));
        assertEquals(1, status(post("/app/v1/addAppInfo", "keys", "YOUR_ACCESS_KEY", "info", "{\"name\":\"B\",\"packge\":\"com.b\",\"vercode\":1}")));
        // A lower vercode for an existing packge is refused. A higher one replaces the row, so
        // only two apps remain, with com.a showing App3 and vercode 3 at the head of the list.
        Map lower = post("/app/v1/addAppInfo", "keys", "YOUR_ACCESS_KEY", "info", "{\"name\":\"App\",\"packge\":\"com.a\",\"vercode\":1}");
        assertEquals("版本低了!", lower.get("msg"));
        assertEquals(1, status(post("/app/v1/addAppInfo", "keys", "YOUR_ACCESS_KEY", "info", "{\"name\":\"App3\",\"packge\":\"com.a\",\"vercode\":3}")));
        List<Map> apps = list(get("/app/v1/LoadAllAppInfo", "userid", 0, "key", "", "pageNum", 1));
        assertEquals(2, apps.size());
        assertEquals("App3", apps.get(0).get("name"));
        assertEquals(3, apps.get(0).get("vercode"));
    }
}
