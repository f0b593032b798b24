/*
 * Builds the response envelopes for a content app's tutorial and activity requests: lists,
 * details, search and view counts. Data comes from DAOs, MyBatis-style paging via PageHelper, and
 * a Solr index for search. Paged list methods share one pattern: start a PageHelper page on the
 * current thread, run the one DAO query that should be paged, clear the page, then wrap the result
 * in PageInfo to read hasNextPage. Home-style lists mix row types in one List<ResultData>. On page
 * 1 they prepend banner, category, navigation or header rows tagged with a ShowType, then append
 * the paged tutorial rows. Most list results start as NO_DATA with a no-data message and switch to
 * REQUEST_SUCCESS once rows are found.
 */
package com.ixterix.plus.Service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.ixterix.plus.Dao.ActivityDao;
import com.ixterix.plus.Dao.AssortmentDao;
import com.ixterix.plus.Dao.ExercisesDao;
import com.ixterix.plus.Dao.HomeEnavigationDao;
import com.ixterix.plus.Dao.SubjectDao;
import com.ixterix.plus.Dao.TutorialCollectDao;
import com.ixterix.plus.Dao.UserDao;
import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.ResultData;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.HomeTabInfo;
import com.ixterix.plus.Entity.RecomHomeDataInfo;
import com.ixterix.plus.Entity.TutorialResultInfo;
import com.ixterix.plus.Entity.bsae.AssortmentInfo;
import com.ixterix.plus.Entity.bsae.DifficultyInfo;
import com.ixterix.plus.Entity.bsae.ExercisesInfo;
import com.ixterix.plus.Entity.bsae.HomeEnavigation;
import com.ixterix.plus.Entity.bsae.SubjectInfo;
import com.ixterix.plus.Entity.bsae.activity.ActivityInfo;
import com.ixterix.plus.Entity.bsae.activity.DetailsActivityInfo;
import com.ixterix.plus.Entity.bsae.tutorial.DetailsTutorialInfo;
import com.ixterix.plus.Entity.bsae.tutorial.TutorialInfo;
import com.ixterix.plus.Entity.bsae.userinfo.UserInfo;
import com.ixterix.plus.Service.TutorialService;
import com.ixterix.plus.Service.impl.base.ExpAndStudyStatisticsServive;
import com.ixterix.plus.Utils.SolrDocumentUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.SolrServerException;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.client.solrj.util.ClientUtils;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service. The tutorialDao used throughout is inherited from ExpAndStudyStatisticsServive,
 * as are the AddCurrentCntryTime and isLogin helpers, since none of them is declared in this
 * class.
 */
@Service
public class TutorialServiceImpl extends ExpAndStudyStatisticsServive implements TutorialService {
    @Autowired
    private ActivityDao activityDao;

    @Autowired
    private AssortmentDao assortmentDao;

    @Autowired
    private ExercisesDao exercisesDao;

    @Autowired
    private TutorialCollectDao tutorialCollectDao;

    /**
     * The Solr client is used only by SearchTutorial and Test, and its checked query failures are
     * rethrown unchecked.
     */
    @Autowired
    private SolrClient client;

    @Autowired
    private UserDao userDao;

    @Autowired
    private HomeEnavigationDao homeEnavigationDao;

    @Autowired
    private SubjectDao subjectDao;

    /**
     * Returns all categories plus BaseConifg.NEW_TIME and the fixed team introduction text, with
     * no paging. The status is always success, even when the category list is empty.
     */
    @Override
    public ResultInfo<HomeTabInfo> LoadHomeTabData() {
        HomeTabInfo homeInfo = new HomeTabInfo();
        List<AssortmentInfo> assortmentInfos = assortmentDao.LoadAssortmentData();
        homeInfo.setAssortment(assortmentInfos);
        homeInfo.setNewTime(BaseConifg.NEW_TIME);
        ResultInfo<HomeTabInfo> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        resultInfo.setTeamTxt("这里是原创技术民间团队-星火社\n\n这里的我们性格百般，但都有着对技术新鲜感的极度渴望\n\n这里的我们出身平凡，但都有着对技术卓越感的不竭追求\n\n这里的我们接受初来乍到的你如一张白纸，也希望你能接受我们对于技术的偏执。\n\n在这里，我们有最全面的极客技术教学，从基础开始带你认识破解、学习破解直到热爱破解。\n\n在这里，我们愿意成为你飞翔的起点，只要努力，你就会成为最闪亮的那一个。\n\n在我们星火社里，有着五个团队：青峰，晨曦，远航，先锋和赤焰。随你选择加入，完成团队任务还可以获得独一无二的称号、勋章等等奖励。\n\n我们都有着统一的目标成为下一个极客\n\n你还等什么？我们都在等你了！");
        resultInfo.setData(homeInfo);
        return resultInfo;
    }


    /**
     * Older home feed. The page of selected tutorials is queried first, and page 1 gets its prefix
     * rows only when that page has rows: a banner row if banner activities or banner tutorials
     * exist, a category row if any categories exist, and a header row. With an empty page the list
     * is never attached, so status stays NO_DATA and data is never set.
     */
    @Override
    public ResultInfo<List<ResultData>> LoadSeliteTutorialData(int pageNum) {
        ResultInfo<List<ResultData>> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");
        List<ResultData> list = new ArrayList<>();
        // startPage binds to the next query on this thread only, so no other DAO call may come
        // between it and LoadSeliteTutorialData. The banner and category queries below run after
        // clearPage and are therefore unpaged.
        PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
        List<RecomHomeDataInfo> seliteTutorialInfos = tutorialDao.LoadSeliteTutorialData();
        PageHelper.clearPage();
        // The second PageInfo argument is the count of navigation page numbers; only getList and
        // isHasNextPage are read here.
        PageInfo pageInfo = new PageInfo(seliteTutorialInfos, 20);
        if (pageInfo.getList().size() > 0) {
            // A pageNum of 0 or below is treated like page 1 for the prefix rows.
            if (pageNum <= 1) {
                List<ActivityInfo> activityInfos = activityDao.LoadBannerActivity();
                List<TutorialInfo> tutorialInfos = tutorialDao.LoadBannerTutorial();
                if (tutorialInfos.size() > 0 || activityInfos.size() > 0) {
                    RecomHomeDataInfo recomHomeDataInfo = new RecomHomeDataInfo();
                    recomHomeDataInfo.setShowType(BaseConifg.ShowType.BANNER_SHOW_TYPE);
                    recomHomeDataInfo.setHead("");
                    recomHomeDataInfo.setActivityInfos(activityInfos);
                    recomHomeDataInfo.setTutorialInfos(tutorialInfos);
                    // One banner row carries both lists, and either list may be empty as long as
                    // the other is not.
                    list.add(recomHomeDataInfo);
                }
                List<AssortmentInfo> assortmentInfos = assortmentDao.LoadAssortmentData();
                if (assortmentInfos.size() > 0) {
                    RecomHomeDataInfo recomHomeDataInfo = new RecomHomeDataInfo();
                    recomHomeDataInfo.setShowType(BaseConifg.ShowType.ASSORTMENTINFO_SHOW_DATA);
                    recomHomeDataInfo.setAssortmentInfos(assortmentInfos);
                    list.add(recomHomeDataInfo);
                }
                RecomHomeDataInfo head = new RecomHomeDataInfo();
                head.setShowType(BaseConifg.ShowType.HEAD_SHOW_TYPE);
                head.setHead("最近更新");
                list.add(head);
            }
            // Paged rows follow the prefix rows, so page 1 can hold more entries than DATA_COUNT.
            list.addAll(pageInfo.getList());
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            resultInfo.setMsg("");
            resultInfo.setData(list);
        }
        // The team text goes on every first-page response, including the NO_DATA one.
        if (pageNum <= 1) {
            resultInfo.setTeamTxt("这里是原创技术民间团队-星火社\n\n这里的我们性格百般，但都有着对技术新鲜感的极度渴望\n\n这里的我们出身平凡，但都有着对技术卓越感的不竭追求\n\n这里的我们接受初来乍到的你如一张白纸，也希望你能接受我们对于技术的偏执。\n\n在这里，我们有最全面的极客技术教学，从基础开始带你认识破解、学习破解直到热爱破解。\n\n在这里，我们愿意成为你飞翔的起点，只要努力，你就会成为最闪亮的那一个。\n\n在我们星火社里，有着五个团队：青峰，晨曦，远航，先锋和赤焰。随你选择加入，完成团队任务还可以获得独一无二的称号、勋章等等奖励。\n\n我们都有着统一的目标成为下一个极客\n\n你还等什么？我们都在等你了！");
        }
        resultInfo.setHasNextPage(pageInfo.isHasNextPage());
        return resultInfo;
    }

    /**
     * @param type 0首页数据，1推荐数据
     */
    @Override
    public ResultInfo<List<ResultData>> LoadSeliteTutorialData(int pageNum, int type) {
        // Feed variant chosen by type: 0 reads the home tutorial list, 1 reads the selected list,
        // and any other value adds no tutorial rows. Unlike the one-argument overload, page 1 gets
        // its banner and category rows before the tutorial query and whatever it returns. The
        // page-1 prefix ends with a FRAGMENT_ASSORTMENT_LAYOUT marker row instead of a header.
        ResultInfo<List<ResultData>> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");
        List<ResultData> list = new ArrayList<>();
        if (pageNum <= 1) {
            List<ActivityInfo> activityInfos = activityDao.LoadBannerActivity();
            List<TutorialInfo> tutorialInfos = tutorialDao.LoadBannerTutorial();
            if (tutorialInfos.size() > 0 || activityInfos.size() > 0) {
                RecomHomeDataInfo recomHomeDataInfo = new RecomHomeDataInfo();
                recomHomeDataInfo.setShowType(BaseConifg.ShowType.BANNER_SHOW_TYPE);
                recomHomeDataInfo.setHead("");
                recomHomeDataInfo.setActivityInfos(activityInfos);
                recomHomeDataInfo.setTutorialInfos(tutorialInfos);
                list.add(recomHomeDataInfo);
            }
            List<AssortmentInfo> assortmentInfos = assortmentDao.LoadAssortmentData();
            if (assortmentInfos.size() > 0) {
                RecomHomeDataInfo recomHomeDataInfo = new RecomHomeDataInfo();
                recomHomeDataInfo.setShowType(BaseConifg.ShowType.ASSORTMENTINFO_SHOW_DATA);
                recomHomeDataInfo.setAssortmentInfos(assortmentInfos);
                list.add(recomHomeDataInfo);
            }
            // The marker row carries only its ShowType; no head text or data is set on it.
            RecomHomeDataInfo tag = new RecomHomeDataInfo();
            tag.setShowType(BaseConifg.ShowType.FRAGMENT_ASSORTMENT_LAYOUT);
            list.add(tag);
        }
        PageInfo pageInfo = null;
        // Started after the page-1 DAO calls so those stay unpaged; the page applies to whichever
        // of the two list queries runs next.
        PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
        if (type == 0) {
            List<RecomHomeDataInfo> seliteTutorialInfos = tutorialDao.LoadAllTutorialDataHome();
            PageHelper.clearPage();
            pageInfo = new PageInfo(seliteTutorialInfos, 20);
            if (pageInfo.getList().size() > 0) {
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            }
            list.addAll(pageInfo.getList());
        }
        if (type == 1) {
            List<RecomHomeDataInfo> recomHomeDataInfos = tutorialDao.LoadSeliteTutorialData();
            pageInfo = new PageInfo(recomHomeDataInfos, 20);
            if (pageInfo.getList().size() > 0) {
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            }
            list.addAll(pageInfo.getList());
        }
        // For another type no query took the page; clear it so it does not page this thread's next query.
        PageHelper.clearPage();
        // Whatever the branches found, the status ends as success with an empty message, so an
        // empty page still returns REQUEST_SUCCESS with an empty or prefix-only list.
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        resultInfo.setMsg("");
        resultInfo.setData(list);
        if (pageNum <= 1) {
            resultInfo.setTeamTxt("这里是原创技术民间团队-星火社\n\n这里的我们性格百般，但都有着对技术新鲜感的极度渴望\n\n这里的我们出身平凡，但都有着对技术卓越感的不竭追求\n\n这里的我们接受初来乍到的你如一张白纸，也希望你能接受我们对于技术的偏执。\n\n在这里，我们有最全面的极客技术教学，从基础开始带你认识破解、学习破解直到热爱破解。\n\n在这里，我们愿意成为你飞翔的起点，只要努力，你就会成为最闪亮的那一个。\n\n在我们星火社里，有着五个团队：青峰，晨曦，远航，先锋和赤焰。随你选择加入，完成团队任务还可以获得独一无二的称号、勋章等等奖励。\n\n我们都有着统一的目标成为下一个极客\n\n你还等什么？我们都在等你了！");
        }
        // pageInfo stays null when type is neither 0 nor 1, which reports no next page.
        resultInfo.setHasNextPage(pageInfo != null && pageInfo.isHasNextPage());
        return resultInfo;
    }

    /**
     * Lists the tutorials of one category, one page at a time. A DifficultyId of 1 or less means
     * every difficulty, so ids 0 and 1 both take the unfiltered query. An id of 3, for example,
     * builds a probe TutorialInfo carrying difficulty 3 and the category id and takes the filtered
     * query. No message is set on the NO_DATA result.
     */
    @Override
    public ResultInfo<List<TutorialInfo>> LoadAssortmentTutorialData(long AssortmenId, long DifficultyId, int pageNum) {
        ResultInfo<List<TutorialInfo>> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
        if (DifficultyId <= 1L) {
            List<TutorialInfo> seliteTutorialInfos = tutorialDao.LoadAllAssortmentTutorialData(AssortmenId);
            PageHelper.clearPage();
            PageInfo pageInfo = new PageInfo(seliteTutorialInfos, 20);
            if (pageInfo.getList().size() > 0) {
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            }
            resultInfo.setHasNextPage(pageInfo.isHasNextPage());
            resultInfo.setData(pageInfo.getList());
        } else {
            // The DAO takes its two filters as fields of an otherwise empty TutorialInfo.
            TutorialInfo tutorialInfo = new TutorialInfo();
            tutorialInfo.setTl_dy_id(DifficultyId);
            tutorialInfo.setTl_at_id(AssortmenId);
            List<TutorialInfo> seliteTutorialInfos = tutorialDao.LoadDiffAssortmentTutorialData(tutorialInfo);
            PageHelper.clearPage();
            PageInfo pageInfo = new PageInfo(seliteTutorialInfos, 20);
            // This checks the raw query list, which PageInfo wraps, so it gives the same answer as
            // checking pageInfo.getList().
            if (seliteTutorialInfos.size() > 0) {
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            }
            resultInfo.setHasNextPage(pageInfo.isHasNextPage());
            resultInfo.setData(pageInfo.getList());
        }
        return resultInfo;
    }

    /**
     * Increments the activity's show count by id and answers success whenever the update returns
     * without an exception.
     */
    @Override
    public ResultInfo UpdateActivityShowCount(long userid, String key, long _id) {
        activityDao.UpdateActivityShowCount(_id);
        ResultInfo resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        return resultInfo;
    }

    /**
     * Records the view through the inherited AddCurrentCntryTime under the "tutorial:" prefix,
     * then bumps the show count. The collect flag is looked up only for a logged-in caller;
     * otherwise it keeps TutorialResultInfo's default. The sign value from AddCurrentCntryTime is
     * returned to the client unchanged.
     */
    @Override
    public ResultInfo<TutorialResultInfo> UpdateTutorialShowCount(long userid, String key, long tutorial_id) {
        TutorialResultInfo tutorialResultInfo = new TutorialResultInfo();
        long sign = AddCurrentCntryTime(userid, key, tutorial_id, "tutorial:");
        tutorialDao.UpdateTutorialShowCount(tutorial_id);
        if (this.isLogin(userid, key)) {
            int count = tutorialCollectDao.LoadTutorialCollectId(0, tutorial_id, userid);
            // A count of one or more marks the tutorial as collected, so duplicate collect rows
            // still give true.
            tutorialResultInfo.setCollect(count >= 1);
        }
        ResultInfo<TutorialResultInfo> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        tutorialResultInfo.setSign(sign);
        resultInfo.setData(tutorialResultInfo);
        return resultInfo;
    }


    /**
     * Loads one activity with its author and linked exercise, or returns NO_DATA with a message
     * when the activity is not found. An ay_es_id above -1 means an exercise is linked. If that
     * exercise does not load, the id is reset to -1 so the response does not point at a missing
     * exercise.
     */
    @Override
    public ResultInfo<DetailsActivityInfo> LoadActivityIdData(long _id) {
        ResultInfo<DetailsActivityInfo> resultInfo = new ResultInfo<>();
        DetailsActivityInfo detailsBannerInfo = activityDao.LoadActivityIdData(_id);
        if (detailsBannerInfo == null) {
            resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
            resultInfo.setMsg("暂时没有数据");
            return resultInfo;
        }
        // The author is looked up with no null check, so a user that does not load leaves userInfo
        // null in the response.
        UserInfo userInfo = userDao.LoadUserId(detailsBannerInfo.getAy_user_id());
        detailsBannerInfo.setUserInfo(userInfo);
        if (detailsBannerInfo.getAy_es_id() > -1) {
            ExercisesInfo exercisesInfo = exercisesDao.LoadExercisesInfo(detailsBannerInfo.getAy_es_id());
            if (exercisesInfo == null) {
                detailsBannerInfo.setAy_es_id(-1L);
            } else {
                // The exercise's es_result is blanked before it goes out, so the response carries
                // an empty string in that field.
                exercisesInfo.setEs_result("");
                detailsBannerInfo.setExercisesInfo(exercisesInfo);
            }
        }
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        resultInfo.setData(detailsBannerInfo);
        return resultInfo;
    }

    /**
     * Same flow as LoadActivityIdData, for a tutorial: the author comes from tl_user_id and the
     * exercise from tl_es_id when it is above -1. es_result is blanked, and tl_es_id is set to -1
     * when the linked exercise does not load.
     */
    @Override
    public ResultInfo<DetailsTutorialInfo> LoadTutorialIdData(long tutorial_id) {
        ResultInfo<DetailsTutorialInfo> resultInfo = new ResultInfo<>();
        DetailsTutorialInfo tutorialInfo = tutorialDao.LoadTutorialIdData(tutorial_id);
        if (tutorialInfo == null) {
            resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
            resultInfo.setMsg("暂时没有数据");
            return resultInfo;
        }
        UserInfo userInfo = userDao.LoadUserId(tutorialInfo.getTl_user_id());
        tutorialInfo.setUserInfo(userInfo);
        if (tutorialInfo.getTl_es_id() > -1) {
            ExercisesInfo exercisesInfo = exercisesDao.LoadExercisesInfo(tutorialInfo.getTl_es_id());
            if (exercisesInfo == null) {
                tutorialInfo.setTl_es_id(-1L);
            } else {
                exercisesInfo.setEs_result("");
                tutorialInfo.setExercisesInfo(exercisesInfo);
            }
        }
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        resultInfo.setData(tutorialInfo);
        return resultInfo;
    }

    /**
     * Searches tutorial names in Solr, newest first by tl_updatatime. Null, empty or one-character
     * input is rejected with REQUEST_ERROR before any query. Each hit goes through
     * SolrDocumentUtils.toBean four times, so one flat document fills the tutorial and its
     * category, difficulty and author objects.
     */
    @Override
    public ResultInfo<List<TutorialInfo>> SearchTutorial(String Search, int pageNum) {
        ResultInfo<List<TutorialInfo>> resultInfo = new ResultInfo<>();
        if (StringUtils.isEmpty(Search) || Search.length() < 2) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
            resultInfo.setMsg("搜索内容不能小于2个字");
            return resultInfo;
        }
        List<TutorialInfo> list = new ArrayList<>();
        // Page 1 is the first page, as in every other list.
        pageNum--;
        SolrQuery params = new SolrQuery();
        params.addSort("tl_updatatime", SolrQuery.ORDER.desc);
        // After the decrement, start is (page - 1) times DATA_COUNT; with a DATA_COUNT of 20, page
        // 3 starts at row 40.
        params.setStart(pageNum * BaseConifg.DATA_COUNT);
        params.setRows(BaseConifg.DATA_COUNT);
        // escapeQueryChars backslash-escapes Solr query syntax characters, so the whole input is
        // matched as text in tl_name rather than parsed as query operators.
        params.setQuery("tl_name:" + ClientUtils.escapeQueryChars(Search));
        try {
            QueryResponse queryResponse = client.query(params);
            SolrDocumentList results = queryResponse.getResults();
            // numFound is the total number of matches in the index, not the size of this page,
            // which is why it drives hasNextPage.
            long numFound = results.getNumFound();
            for (SolrDocument result : results) {
                TutorialInfo tutorialInfo = (TutorialInfo) SolrDocumentUtils.toBean(result, TutorialInfo.class);
                tutorialInfo.setAssortmentInfo((AssortmentInfo) SolrDocumentUtils.toBean(result, AssortmentInfo.class));
                tutorialInfo.setDifficultyInfo((DifficultyInfo) SolrDocumentUtils.toBean(result, DifficultyInfo.class));
                tutorialInfo.setUserInfo((UserInfo) SolrDocumentUtils.toBean(result, UserInfo.class));
                list.add(tutorialInfo);
            }
            // An empty page, including one past the last match, returns NO_DATA and leaves
            // hasNextPage unset.
            if (list.size() <= 0) {
                resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
                resultInfo.setMsg("暂时没有数据");
            } else {
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
                resultInfo.setMsg("");
                resultInfo.setData(list);
                // With numFound = 45, page 1 covers rows 0–19, and 45 > 20 gives another page.
                // Page 3 ends at 60, and 45 > 60 is false.
                resultInfo.setHasNextPage(numFound > (pageNum * BaseConifg.DATA_COUNT + BaseConifg.DATA_COUNT));
            }

        } catch (SolrServerException | IOException e) {
            // DefaultExceptionHandler answers the failed search with -1.
            throw new RuntimeException(e);
        }
        return resultInfo;
    }

    /**
     * Tutorial lists picked by type. Type 0 reads the tutorials listed on the subject whose id is
     * data, and type 1 reads the V3 selected list and ignores data. Any other type returns the
     * NO_DATA result with no next page. The final status depends only on whether the list got
     * rows.
     */
    @Override
    public ResultInfo<List<TutorialInfo>> LoadTutorialData(int pageNum, long data, int type) {
        PageInfo pageInfo = null;
        ResultInfo<List<TutorialInfo>> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");
        List<TutorialInfo> list = new ArrayList<>();
        switch (type) {
            case 0:
                SubjectInfo subjectInfo = subjectDao.LoadSubjectId(data);
                // ts_tutorial_id is a comma-separated id list. A missing subject or an empty list
                // gives the empty page; a non-numeric piece (for example "3,,5") ends in an exception.
                if (subjectInfo == null || StringUtils.isEmpty(subjectInfo.getTs_tutorial_id())) {
                    break;
                }
                // For example, "5,9,12" becomes the ids 5, 9 and 12, which go to the DAO as one
                // list so that a single query is paged over them.
                String[] tuid = subjectInfo.getTs_tutorial_id().split(",");
                List<Integer> integers = new ArrayList<>();
                for (String id : tuid) {
                    integers.add(Integer.valueOf(id));
                }
                // Started only after the subject lookup, so that lookup is not the query that gets
                // paged.
                PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
                List<TutorialInfo> tutorialInfos = tutorialDao.LoadSubjectTutorialData(integers);
                PageHelper.clearPage();
                pageInfo = new PageInfo(tutorialInfos, 20);
                if (pageInfo.getList().size() > 0) {
                    resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
                }
                list.addAll(pageInfo.getList());
                break;

            case 1:
                PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
                List<TutorialInfo> seliteTutorialInfos = tutorialDao.V3LoadSeliteTutorialData();
                PageHelper.clearPage();
                pageInfo = new PageInfo(seliteTutorialInfos, 20);
                if (pageInfo.getList().size() > 0) {
                    resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
                }
                list.addAll(pageInfo.getList());
                break;
            default:
                break;
        }

        resultInfo.setHasNextPage(pageInfo != null && pageInfo.isHasNextPage());
        // Rows present means success with an empty message and the data set; otherwise the initial
        // NO_DATA result is kept, whatever the branch set before.
        if (list.size() > 0) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            resultInfo.setMsg("");
            resultInfo.setData(list);
        }
        return resultInfo;
    }

    /**
     * Returns one page of DATA_COUNT index documents, each wrapped as a RecomHomeDataInfo holding
     * a mapped tutorial. No status or message is set on the result, and no ShowType is set on the
     * rows.
     */
    @Override
    public ResultInfo<List<ResultData>> Test() {
        SolrQuery query = new SolrQuery("*:*");
        query.setStart(0);
        query.setRows(BaseConifg.DATA_COUNT);
        // Math.random() times 100000, truncated, gives a number from 0 to 99999, so each call
        // usually sorts on a differently named rand_ field. That varies the order where the Solr
        // schema maps rand_* to a random sort field type.
        int num = (int) (Math.random() * 100000);
        query.addSort("rand_" + num, SolrQuery.ORDER.desc);
        ResultInfo<List<ResultData>> resultInfo = new ResultInfo<>();
        List<ResultData> list = new ArrayList<>();
        try {
            QueryResponse queryResponse = client.query(query);
            SolrDocumentList results = queryResponse.getResults();
            for (SolrDocument result : results) {
                TutorialInfo tutorialInfo = (TutorialInfo) SolrDocumentUtils.toBean(result, TutorialInfo.class);
                tutorialInfo.setAssortmentInfo((AssortmentInfo) SolrDocumentUtils.toBean(result, AssortmentInfo.class));
                tutorialInfo.setDifficultyInfo((DifficultyInfo) SolrDocumentUtils.toBean(result, DifficultyInfo.class));
                tutorialInfo.setUserInfo((UserInfo) SolrDocumentUtils.toBean(result, UserInfo.class));
                RecomHomeDataInfo recomHomeDataInfo = new RecomHomeDataInfo();
                recomHomeDataInfo.setTutorialInfo(tutorialInfo);
                list.add(recomHomeDataInfo);
            }
            resultInfo.setData(list);
        } catch (Exception e) {
            // DefaultExceptionHandler answers the failed search with -1.
            throw new RuntimeException(e);
        }
        return resultInfo;
    }

    /**
     * Current home feed. Page 1 gets, in order, a category row, a banner row, one row per home
     * navigation entry, a header row and the team text. Every page then gets the paged home
     * tutorial rows.
     */
    @Override
    public ResultInfo<List<ResultData>> LoadHomeData(int pageNum) {
        ResultInfo<List<ResultData>> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");
        List<ResultData> list = new ArrayList<>();
        if (pageNum <= 1) {
            List<AssortmentInfo> assortmentInfos = assortmentDao.LoadAssortmentData();
            if (assortmentInfos.size() > 0) {
                RecomHomeDataInfo recomHomeDataInfo = new RecomHomeDataInfo();
                recomHomeDataInfo.setShowType(BaseConifg.ShowType.ASSORTMENTINFO_SHOW_DATA);
                recomHomeDataInfo.setAssortmentInfos(assortmentInfos);
                list.add(recomHomeDataInfo);
            }
            List<ActivityInfo> activityInfos = activityDao.LoadBannerActivity();
            List<TutorialInfo> tutorialInfos = tutorialDao.LoadBannerTutorial();
            if (tutorialInfos.size() > 0 || activityInfos.size() > 0) {
                RecomHomeDataInfo recomHomeDataInfo = new RecomHomeDataInfo();
                recomHomeDataInfo.setShowType(BaseConifg.ShowType.BANNER_SHOW_TYPE);
                recomHomeDataInfo.setHead("");
                recomHomeDataInfo.setActivityInfos(activityInfos);
                recomHomeDataInfo.setTutorialInfos(tutorialInfos);
                list.add(recomHomeDataInfo);
            }
            // Each navigation entry becomes its own row. With three entries and both the category
            // and banner rows present, page 1 carries six rows before the tutorials.
            List<HomeEnavigation> homeEnavigations = homeEnavigationDao.LoadAllEnavigation();
            for (HomeEnavigation homeEnavigation : homeEnavigations) {
                RecomHomeDataInfo home = new RecomHomeDataInfo();
                home.setShowType(BaseConifg.ShowType.HOME_NAVIGATION);
                home.setHomeEnavigation(homeEnavigation);
                list.add(home);
            }
            RecomHomeDataInfo head = new RecomHomeDataInfo();
            head.setShowType(BaseConifg.ShowType.HEAD_SHOW_TYPE);
            head.setHead("最近更新");
            list.add(head);
            resultInfo.setTeamTxt("这里是原创技术民间团队-星火社\n\n这里的我们性格百般，但都有着对技术新鲜感的极度渴望\n\n这里的我们出身平凡，但都有着对技术卓越感的不竭追求\n\n这里的我们接受初来乍到的你如一张白纸，也希望你能接受我们对于技术的偏执。\n\n在这里，我们有最全面的极客技术教学，从基础开始带你认识破解、学习破解直到热爱破解。\n\n在这里，我们愿意成为你飞翔的起点，只要努力，你就会成为最闪亮的那一个。\n\n在我们星火社里，有着五个团队：青峰，晨曦，远航，先锋和赤焰。随你选择加入，完成团队任务还可以获得独一无二的称号、勋章等等奖励。\n\n我们都有着统一的目标成为下一个极客\n\n你还等什么？我们都在等你了！");
        }
        // Started after all page-1 DAO calls, so only LoadAllTutorialDataHome is paged.
        PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
        List<RecomHomeDataInfo> seliteTutorialInfos = tutorialDao.LoadAllTutorialDataHome();
        PageHelper.clearPage();
        PageInfo pageInfo = new PageInfo(seliteTutorialInfos, 20);
        if (pageInfo.getList().size() > 0) {
            list.addAll(pageInfo.getList());
        }
        resultInfo.setHasNextPage(pageInfo.isHasNextPage());
        // On page 1 the header row alone makes the list non-empty, so status is success even with
        // no tutorials. On page 2 and later, an empty page returns NO_DATA.
        if (list.size() > 0) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            resultInfo.setMsg("");
            resultInfo.setData(list);
        }
        return resultInfo;
    }

}
