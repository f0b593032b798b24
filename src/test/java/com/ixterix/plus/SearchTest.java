/*
 * Tests tutorial search, which answers from an index filled by SolrUtils.SolrFullImport rather
 * than straight from the tables. Each test starts from three tutorials and a full import, then
 * searches over HTTP. It polls until the index shows the expected result, because imports and
 * updates from the root handlers appear only some time after the call returns. The tests cover
 * word matching, newest-first order, pages of 20, and the assortment, difficulty and user data
 * joined to each hit.
 */
package com.ixterix.plus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixterix.plus.Utils.SolrUtils;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class SearchTest extends ApiTestBase {
    @Autowired
    private SolrUtils solrUtils;

    @BeforeEach
    void content() {
        jdbc.update("INSERT INTO assortment (at_id, at_name) VALUES (1, '安卓'), (2, '逆向')");
        jdbc.update("INSERT INTO difficulty (dy_id, dy_name) VALUES (2, '入门')");
        // The user name is stored percent-encoded. The first test expects it decoded in the hits.
        jdbc.update("INSERT INTO `user` (user_id, user_openid, user_name, user_head) VALUES (1, 'author', '%E5%BC%A0%E4%B8%89', 'h')");
        // Update times 100, 200 and 300 fix the order, so the assortment 2 tutorial is the newest.
        tutorial("安卓入门教程", 1, 100);
        tutorial("Android basics", 1, 200);
        tutorial("逆向入门", 2, 300);
        // the index follows the emptied database
        solrUtils.SolrFullImport();
        // Two hits for 入门 mean the import has reached these rows.
        await(() -> names("入门").size() == 2);
    }

    private void tutorial(String name, int assortment, long time) {
        jdbc.update("INSERT INTO tutorial (tl_name, tl_at_id, tl_dy_id, tl_user_id, tl_updatatime, tl_txt) VALUES (?, ?, 2, 1, ?, 't')", name, assortment, time);
    }

    private static void await(Supplier<Boolean> condition) {
        // Polls every 200 ms for up to 15 s. When time runs out or the thread is interrupted, it
        // fails the test rather than returning.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.get()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the index did not follow");
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private Map search(String text, int page) {
        return get("/tutorial/v1/SearchTutorial", "Search", text, "pageNum", page);
    }

    private List<Object> names(String text) {
        List<Map> rows = list(search(text, 1));
        // A missing list, as on a search with no hits, counts as no names.
        return rows == null ? List.of() : rows.stream().map(r -> r.get("tl_name")).collect(Collectors.toList());
    }

    private long id(String name) {
        // queryForObject fails unless exactly one row matches, so tutorial names must stay unique
        // within a test.
        return jdbc.queryForObject("SELECT tl_id FROM tutorial WHERE tl_name = ?", Long.class, name);
    }

    @Test
    void findsChineseAndEnglishWordsNewestFirstWithTheirParts() {
        // 逆向入门 (time 300) comes before 安卓入门教程 (time 100). Android basics is not a hit for this
        // word.
        assertEquals(List.of("逆向入门", "安卓入门教程"), names("入门"));
        // Upper-case ANDROID still finds Android basics, so matching ignores case.
        List<Map> english = list(search("ANDROID", 1));
        assertEquals("Android basics", english.get(0).get("tl_name"));
        assertEquals(id("Android basics"), ((Number) english.get(0).get("tl_id")).longValue());
        assertEquals("安卓", ((Map) english.get(0).get("assortmentInfo")).get("at_name"));
        assertEquals("入门", ((Map) english.get(0).get("difficultyInfo")).get("dy_name"));
        assertEquals("张三", ((Map) english.get(0).get("userInfo")).get("user_name"));
        // No hit gives -3. The single character 入 gives 0, a different status from an empty
        // result.
        assertEquals(-3, status(search("没有的词", 1)));
        assertEquals(0, status(search("入", 1)));
    }

    @Test
    void pagesStartAtPageOne() {
        for (int i = 0; i <= 20; i++) {
            // 21 more rows, with times 1000 to 1020, overflow one page.
            tutorial("分页教程" + i, 1, 1000 + i);
        }
        solrUtils.SolrFullImport();
        // Waiting on hasNextPage shows the import reached past the first page before the pages are
        // compared.
        await(() -> (Boolean) search("分页", 1).get("hasNextPage"));
        Map first = search("分页", 1);
        // Page 1 holds the 20 newest, 分页教程20 down to 分页教程1. Page 2 holds the one left, 分页教程0, and
        // reports no further page.
        assertEquals("分页教程20", list(first).get(0).get("tl_name"));
        assertEquals(20, list(first).size());
        Map second = search("分页", 2);
        assertEquals("分页教程0", list(second).get(0).get("tl_name"));
        assertFalse((Boolean) second.get("hasNextPage"));
    }

    @Test
    void rootSearchAndTheIndexFollowingChanges() {
        Object[] admin = adminLogin(loginWithPower("search-root", "root"));
        // AssortmenId 2 narrows the 入门 search to 逆向入门, the only match in that assortment.
        List<Map> inAssortment = list(get("/root/v1/LoadTutorial", "userid", admin[0], "key", admin[1], "AssortmenId", 2, "pageNum", 1, "name", "入门", "search", true));
        assertEquals(List.of("逆向入门"), inAssortment.stream().map(r -> r.get("tl_name")).collect(Collectors.toList()));

        Object[] form = {"userid", admin[0], "key", admin[1], "tl_name", "新增入门", "tl_image", "i", "tl_br_image", "",
                "tl_txt", "t", "tl_video", "v", "tl_videotime", 1, "tl_videosize", 1, "tl_at_id", 1, "tl_dy_id", 2, "tl_state", 1};
        assertEquals(1, status(post("/root/v1/addTutorial", form)));
        await(() -> names("入门").contains("新增入门"));
        // Index 5 holds the tl_name value, so the copy renames the tutorial. tl_id is looked up
        // below while the row still has its old name.
        form[5] = "改名进阶";
        Object[] changed = java.util.Arrays.copyOf(form, form.length + 2);
        changed[form.length] = "tl_id";
        changed[form.length + 1] = id("新增入门");
        assertEquals(1, status(post("/root/v1/ModTutorial", changed)));
        // The rename must drop the old name from the index, not only add the new one.
        await(() -> names("进阶").equals(List.of("改名进阶")) && !names("入门").contains("新增入门"));

        // State 2 hides 逆向入门 from search while 安卓入门教程 stays.
        assertEquals(1, status(post("/root/v1/ModTutorialShowState", "userid", admin[0], "key", admin[1], "state", 2, "id", id("逆向入门"))));
        await(() -> names("入门").equals(List.of("安卓入门教程")));

        assertEquals(1, status(post("/root/v1/DelTutorial", "userid", admin[0], "key", admin[1], "id", id("安卓入门教程"))));
        await(() -> names("入门").isEmpty());
        // Deleting one tutorial leaves the others in the index.
        assertTrue(names("android").contains("Android basics"));
    }
}
