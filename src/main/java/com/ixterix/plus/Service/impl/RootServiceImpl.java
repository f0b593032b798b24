/*
 * Runs the admin back-office service: a QR-code scan login kept in Redis, paged lists of
 * tutorials, users and activities, and edits to tutorials, activities and user roles. Scan login
 * takes three calls in order: getQrCode stores a new loginId under "root_scan_login:", setUser
 * replaces it with the scanning user's id and key, and getResponse polls until the value changes,
 * then loads the user and moves the key to "root_userid_login:". Database lists are paged with
 * PageHelper at BaseConifg.DATA_COUNT rows, tutorial search goes to Solr, and tutorial writes call
 * SolrDeltaImport so the index follows the database. Most methods report outcome through a
 * ResultInfo status and message; ModUser and the unlock helper throw instead.
 */
package com.ixterix.plus.Service.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.github.pagehelper.util.StringUtil;
import com.ixterix.plus.Dao.ActivityDao;
import com.ixterix.plus.Dao.LogDao;
import com.ixterix.plus.Dao.PowerRoleDao;
import com.ixterix.plus.Dao.StudyDao;
import com.ixterix.plus.Dao.TeamDao;
import com.ixterix.plus.Dao.TutorialDao;
import com.ixterix.plus.Dao.UserDao;
import com.ixterix.plus.Dao.UserTitleDao;
import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.Log;
import com.ixterix.plus.Entity.UserRedisInfo;
import com.ixterix.plus.Entity.bsae.AssortmentInfo;
import com.ixterix.plus.Entity.bsae.DifficultyInfo;
import com.ixterix.plus.Entity.bsae.PowerInfo;
import com.ixterix.plus.Entity.bsae.RootUserInfo;
import com.ixterix.plus.Entity.bsae.activity.ActivityInfo;
import com.ixterix.plus.Entity.bsae.activity.DetailsActivityInfo;
import com.ixterix.plus.Entity.bsae.study.IStudyTutorial;
import com.ixterix.plus.Entity.bsae.study.UserstUnlock;
import com.ixterix.plus.Entity.bsae.tutorial.DetailsTutorialInfo;
import com.ixterix.plus.Entity.bsae.tutorial.TutorialInfo;
import com.ixterix.plus.Entity.bsae.userinfo.IUserInfo;
import com.ixterix.plus.Entity.bsae.userinfo.QrCode;
import com.ixterix.plus.Entity.bsae.userinfo.QrCodeResult;
import com.ixterix.plus.Entity.bsae.userinfo.UserInfo;
import com.ixterix.plus.Entity.bsae.userinfo.UserPowerInfo;
import com.ixterix.plus.Exception.ModUserException;
import com.ixterix.plus.Exception.UserLoginException;
import com.ixterix.plus.Service.RedisService;
import com.ixterix.plus.Service.RootService;
import com.ixterix.plus.Task.LogAndMailTask;
import com.ixterix.plus.Utils.SolrDocumentUtils;
import com.ixterix.plus.Utils.SolrUtils;
import com.ixterix.plus.Utils.ToolUtils;
import com.ixterix.plus.bean.UserPowerManager;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.SolrServerException;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.client.solrj.util.ClientUtils;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring singleton with field-injected collaborators, so an instance built with new outside the
 * container has every dependency null.
 */
@Service
public class RootServiceImpl implements RootService {
    @Autowired
    private RedisService redisService;
    @Autowired
    private UserDao userDao;
    @Autowired
    public TutorialDao tutorialDao;
    @Autowired
    public ActivityDao activityDao;
    @Autowired
    public StudyDao studyDao;
    @Autowired
    private SolrClient client;
    @Autowired
    private UserPowerManager userPowerManager;
    @Autowired
    private LogAndMailTask logAndMailTask;
    @Autowired
    private SolrUtils solrUtils;
    @Autowired
    private TeamDao teamDao;
    @Autowired
    private UserTitleDao userTitleDao;
    @Autowired
    private PowerRoleDao powerRoleDao;
    @Autowired
    private LogDao logDao;

    @Override
    public ResultInfo<QrCode> getQrCode() {
        ResultInfo<QrCode> qrCodeResultInfo = new ResultInfo<>();
        QrCode qrCode = new QrCode();
        // The loginId is both the Redis key suffix and the key's first value; getResponse treats
        // "value equals loginId" as "not scanned yet".
        String loginId = UUID.randomUUID().toString();
        qrCode.setLoginId(loginId);
        qrCode.setLoginUrl("http://203.0.113.5:8081/root/v1/setUser.do");
        // The QR payload is the JSON of loginId and loginUrl, encoded before the image is
        // attached, so the image field is never part of the payload; a null return means encoding
        // failed.
        String code = ToolUtils.createQrCode(JSON.toJSONString(qrCode));
        if (code != null) {
            qrCodeResultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            qrCode.setImage(code);
            // After encoding, the URL is blanked so the returned object carries it only inside the
            // image, while loginId stays readable for polling.
            qrCode.setLoginUrl("");
            qrCode.setLoginId(loginId);
            qrCodeResultInfo.setData(qrCode);
            // Lifetime is 1000 * 60 * 5 = 300000, five minutes when read as milliseconds; setUser
            // and getResponse both rely on this key still existing.
            redisService.set("root_scan_login:" + loginId, loginId, 1000 * 60 * 5L);
        } else {
            qrCodeResultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
            qrCodeResultInfo.setMsg("生成二维码失败!");
        }
        return qrCodeResultInfo;
    }

    @Override
    public ResultInfo setUser(String loginId, long user, String key) {
        ResultInfo resultInfo = new ResultInfo();
        String rKey = "root_scan_login:" + loginId;
        // A scan is accepted only while the QR key is alive; an expired, already consumed or
        // unknown loginId falls to the error branch.
        if (redisService.exists(rKey)) {
            // Overwriting the loginId with "user,key" is the signal getResponse waits for; the
            // lifetime drops to 60000, one minute in milliseconds, so the poll must arrive within
            // it.
            redisService.set(rKey, user + "," + key, 1000 * 60L);
            resultInfo.setMsg("扫码登陆成功!");
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            return resultInfo;
        } else {
            resultInfo.setMsg("生成二维码失败!");
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
            return resultInfo;
        }
    }

    @Override
    public ResultInfo<QrCodeResult> getResponse(String loginId) {
        ResultInfo<QrCodeResult> resultResultInfo = new ResultInfo<>();
        resultResultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        QrCodeResult qrCodeResult = new QrCodeResult();
        qrCodeResult.setLoginId(loginId);
        String rKey = "root_scan_login:" + loginId;
        // A missing key means the code expired or a previous poll already consumed it, so the
        // client is told to fetch a new code.
        if (!redisService.exists(rKey)) {
            qrCodeResult.setSuccess(false);
            qrCodeResult.setStats("refresh");
            resultResultInfo.setData(qrCodeResult);
            return resultResultInfo;
        }
        String user = redisService.get(rKey).toString();
        // Value unchanged since getQrCode, so nobody has scanned yet and the client keeps polling.
        if (user.equals(loginId)) {
            qrCodeResult.setSuccess(false);
            qrCodeResult.setStats("waiting");
            resultResultInfo.setData(qrCodeResult);
            return resultResultInfo;
        }
        // stored value after scanning is "userId,key"
        String[] IdAndKey = user.split("[,]");
        // The first part is parsed as the user id, so a non-numeric id throws here. Because the
        // split is on every comma, a key "a,b" would come back as just "a"; for "42,abc" the user
        // is 42 and the key "abc".
        IUserInfo userInfo = userDao.LoadUserId(Long.parseLong(IdAndKey[0]));
        userInfo.setKey(IdAndKey[1]);
        qrCodeResult.setSuccess(true);
        qrCodeResult.setStats("ok");
        qrCodeResult.setUserInfo(userInfo);
        resultResultInfo.setData(qrCodeResult);
        // Removing the scan key makes the login one-shot: the next poll for this loginId gets
        // "refresh".
        redisService.remove(rKey);
        // The admin session key holds the scanned key for 1800000, thirty minutes in milliseconds.
        redisService.set("root_userid_login:" + userInfo.getUser_id(), userInfo.getKey(), 1800000L);
        return resultResultInfo;
    }

    @Override
    public ResultInfo<List<TutorialInfo>> LoadTutorial(long AssortmenId, int pageNum, String name, boolean search) {
        ResultInfo<List<TutorialInfo>> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");

        // Without search the list comes from the database; an AssortmenId of -1 or lower means all
        // categories, any other value filters by that category.
        if (!search) {
            // startPage binds to the next query on this thread only; clearPage right after each
            // query keeps paging from leaking into later queries on a pooled thread.
            PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
            if (AssortmenId > -1) {
                List<TutorialInfo> seliteTutorialInfos = tutorialDao.LoadRootAllAssortmentTutorialData(AssortmenId);
                PageHelper.clearPage();
                // The 20 passed to PageInfo is its count of navigation page numbers, not the page
                // size; the rows per page come from DATA_COUNT above.
                PageInfo pageInfo = new PageInfo(seliteTutorialInfos, 20);
                // Status flips to success only when rows exist, but data and hasNextPage are set
                // either way, so an empty page returns NO_DATA with an empty list.
                if (seliteTutorialInfos.size() > 0)
                    resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
                resultInfo.setHasNextPage(pageInfo.isHasNextPage());
                resultInfo.setData(pageInfo.getList());
                return resultInfo;
            } else {
                List<TutorialInfo> seliteTutorialInfos = tutorialDao.LoadAllTutorialData();
                PageHelper.clearPage();
                PageInfo pageInfo = new PageInfo(seliteTutorialInfos, 20);
                if (pageInfo.getList().size() > 0)
                    resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
                resultInfo.setHasNextPage(pageInfo.isHasNextPage());
                resultInfo.setData(pageInfo.getList());
                return resultInfo;
            }
        } else {
            // Callers send 1-based pages while Solr's start is a row offset, so page 1 becomes
            // index 0; with a DATA_COUNT of 10, page 3 starts at row 20.
            pageNum--;
            List<TutorialInfo> list = new ArrayList<>();
            SolrQuery params = new SolrQuery();
            // Search hits are ordered by tutorial update time, newest first.
            params.addSort("tl_updatatime", SolrQuery.ORDER.desc);
            params.setStart(pageNum * BaseConifg.DATA_COUNT);
            params.setRows(BaseConifg.DATA_COUNT);

            if (AssortmenId > -1) {
                // The name is escaped so Solr treats query characters in it as literal text; the
                // category is ANDed in only when one is given.
                params.setQuery("tl_name:" + ClientUtils.escapeQueryChars(name) + " AND tl_at_id:" + AssortmenId);
            } else {
                params.setQuery("tl_name:" + ClientUtils.escapeQueryChars(name));
            }

            try {
                QueryResponse queryResponse = client.query(params);
                SolrDocumentList results = queryResponse.getResults();
                long numFound = results.getNumFound();
                for (SolrDocument result : results) {
                    // Each flat Solr document holds the fields of the tutorial and of its
                    // category, difficulty and author, so it is mapped four times to fill the
                    // nested objects.
                    TutorialInfo tutorialInfo = (TutorialInfo) SolrDocumentUtils.toBean(result, TutorialInfo.class);
                    tutorialInfo.setAssortmentInfo((AssortmentInfo) SolrDocumentUtils.toBean(result, AssortmentInfo.class));
                    tutorialInfo.setDifficultyInfo((DifficultyInfo) SolrDocumentUtils.toBean(result, DifficultyInfo.class));
                    tutorialInfo.setUserInfo((UserInfo) SolrDocumentUtils.toBean(result, UserInfo.class));
                    list.add(tutorialInfo);
                }
                // Status and message are reset here as well, since search success must clear the
                // default "no data" message.
                if (list.size() <= 0) {
                    resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
                    resultInfo.setMsg("暂时没有数据");
                } else {
                    resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
                    resultInfo.setMsg("");
                    resultInfo.setData(list);
                    // There is a next page when more hits exist than end at this page: at index 1
                    // with DATA_COUNT 10, numFound 21 gives true and 20 gives false.
                    resultInfo.setHasNextPage(numFound > (pageNum * BaseConifg.DATA_COUNT + BaseConifg.DATA_COUNT));
                }
            } catch (SolrServerException | IOException e) {
                // DefaultExceptionHandler answers the failed search with -1.
                throw new RuntimeException(e);
            }

        }
        return resultInfo;
    }

    @Override
    public ResultInfo<List<IUserInfo>> LoadUserList(int pageNum, String id, boolean search) {
        ResultInfo<List<IUserInfo>> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");
        // The plain list pages all users; search mode treats id as one exact user id and returns
        // at most one entry.
        if (!search) {
            PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
            List<IUserInfo> iUserInfos = userDao.LoadAllUser();
            PageHelper.clearPage();
            PageInfo pageInfo = new PageInfo(iUserInfos, 20);
            if (iUserInfos.size() > 0) {
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
                resultInfo.setMsg("");
            }
            resultInfo.setHasNextPage(pageInfo.isHasNextPage());
            resultInfo.setData(pageInfo.getList());
            return resultInfo;
        } else {
            try {
                // A non-numeric id throws NumberFormatException, which the catch below turns into
                // REQUEST_ERROR with the default "no data" message left in place.
                long userid = Long.parseLong(id);
                IUserInfo userInfo = userDao.LoadUserId(userid);
                ArrayList list = new ArrayList();
                list.add(userInfo);
                resultInfo.setHasNextPage(false);
                resultInfo.setData(list);
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
                resultInfo.setMsg("");
                return resultInfo;
            } catch (Exception e) {
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
                return resultInfo;
            }

        }
    }

    @Override
    public ResultInfo<List<ActivityInfo>> LoadActivity(int pageNum) {
        ResultInfo<List<ActivityInfo>> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");
        // Same paging pattern as the tutorial list: startPage, one query, clearPage, then status
        // by whether rows came back.
        PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
        List<ActivityInfo> activityInfos = activityDao.LoadBannerActivityRoot();
        PageHelper.clearPage();
        PageInfo pageInfo = new PageInfo(activityInfos, 20);
        if (activityInfos.size() > 0)
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        resultInfo.setHasNextPage(pageInfo.isHasNextPage());
        resultInfo.setData(pageInfo.getList());
        return resultInfo;

    }

    @Override
    public ResultInfo ModTutorialShowState(int state, long id) {
        ResultInfo resultInfo = new ResultInfo();
        // The update stamps the row with the current time, and the returned row count decides the
        // outcome; zero rows means no tutorial with that id.
        int i = tutorialDao.ModTutorialShowState(state, id, new Timestamp(ToolUtils.getCalendar().getTime().getTime()));
        if (i <= 0) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
        } else {
            // Visibility changes are pushed to Solr only after a row really changed, so search
            // stops or starts showing the tutorial.
            solrUtils.SolrDeltaImport();
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        }

        return resultInfo;
    }

    @Override
    public ResultInfo ModActivityShowState(int state, long id) {
        ResultInfo resultInfo = new ResultInfo();
        // Unlike tutorials, activity changes trigger no Solr import.
        int i = activityDao.ModActivityShowState(state, id);
        if (i <= 0) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
        } else {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        }

        return resultInfo;
    }

    @Override
    public ResultInfo addTutorial(DetailsTutorialInfo detailsTutorialInfo, long id) {
        ResultInfo resultInfo = new ResultInfo();
        // The Solr timestamp is set before the insert so the delta import can pick up the new row.
        detailsTutorialInfo.setSolr_time(new Timestamp(ToolUtils.getCalendar().getTime().getTime()));
        // Users for whom IsTutorial holds get state 0 on their tutorial; others keep the state
        // sent in the request.
        if (userPowerManager.IsTutorial(String.valueOf(id))) {
            detailsTutorialInfo.setTl_state(0);
        }
        int result = tutorialDao.addTutorial(detailsTutorialInfo);
        if (result <= 0) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
            resultInfo.setMsg("添加教程失败!");
        } else {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            resultInfo.setMsg("添加教程成功!");
            // The same check picks the reply: for those users the message asks them to contact an
            // admin for review and no import runs, so the tutorial stays out of search; for others
            // the index is refreshed at once.
            if (userPowerManager.IsTutorial(String.valueOf(id))) {
                resultInfo.setMsg("添加教程成功!联系管理员审核!");
            } else {
                solrUtils.SolrDeltaImport();
            }
        }
        return resultInfo;
    }

    @Override
    public ResultInfo ModTutorial(DetailsTutorialInfo detailsTutorialInfo) {
        ResultInfo resultInfo = new ResultInfo();
        // Refreshing the Solr timestamp lets the delta import that follows a successful update see
        // the changed row.
        detailsTutorialInfo.setSolr_time(new Timestamp(ToolUtils.getCalendar().getTime().getTime()));
        int result = tutorialDao.ModTutorial(detailsTutorialInfo);
        if (result <= 0) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
            resultInfo.setMsg("修改教程失败!");
        } else {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            resultInfo.setMsg("修改教程成功!");
            solrUtils.SolrDeltaImport();
        }
        return resultInfo;
    }

    /**
     * The whole role rewrite runs in one REPEATABLE_READ transaction that rolls back on any
     * exception, so a failure part-way restores the user's old roles.
     */
    @Override
    @Transactional(isolation = Isolation.REPEATABLE_READ, rollbackFor = Exception.class)
    public ResultInfo ModUser(IUserInfo userInfo, String power, String key) {
        ResultInfo resultInfo = new ResultInfo();
        // With no power string given, the user is left with role id 1 alone; otherwise the
        // comma-separated ids replace the old set.
        String powers[] = {"1"};
        if (StringUtil.isNotEmpty(power)) {
            powers = power.split(",");
        }
        // Roles are replaced, not merged: all rows go first, then each requested role is inserted
        // anew.
        userDao.DelAllUserPower(userInfo.getUser_id());
        for (String p : powers) {
            // Each id must parse as a long and resolve to a power row; a bad id throws inside the
            // transaction and undoes the deletion above.
            PowerInfo powerInfo = powerRoleDao.LoadPowerInfoId(Long.parseLong(p));
            UserPowerInfo userPowerInfo = new UserPowerInfo();
            userPowerInfo.setUr_user(userInfo.getUser_id());
            userPowerInfo.setUr_time(System.currentTimeMillis());
            userPowerInfo.setUr_power(powerInfo.getP_id());
            int addUsePower = userDao.addUsePower(userPowerInfo);
            if (addUsePower <= 0) {
                throw new ModUserException();
            }
        }
        // The encoded-name field is filled from the plain name before the update, so both are
        // written together.
        userInfo.setUser_nameEncode(userInfo.getUser_name());
        int result = userDao.ModUser(userInfo);
        if (result <= 0) {
            throw new ModUserException();
        } else {
            // The user is reloaded after the update so the cached power list reflects the roles
            // just written; the caller's key is attached because the database row has none.
            userInfo = userDao.LoadUserId(userInfo.getUser_id());
            userInfo.setKey(key);
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            resultInfo.setMsg("修改用户信息成功!");
            // Passing the remaining lifetime of the user's session key rewrites it without
            // extending the session.
            SetUserRedisInfo(userInfo, redisService.getExpire("userid_login:" + userInfo.getUser_id()));
        }
        return resultInfo;
    }

    /**
     * Stores the key and power list as JSON under "userid_login:<id>", the same key ModUser reads
     * the lifetime of. A failed write throws UserLoginException, which inside ModUser rolls back
     * the role changes.
     */
    public void SetUserRedisInfo(IUserInfo userInfo, long time) {
        UserRedisInfo userRedisInfo = new UserRedisInfo();
        userRedisInfo.setKey(userInfo.getKey());
        userRedisInfo.setPowerInfos(userInfo.getPowerInfos());
        boolean set = redisService.set("userid_login:" + userInfo.getUser_id(), JSON.toJSONString(userRedisInfo), time);
        if (!set) {
            throw new UserLoginException();
        }
    }

    @Override
    public ResultInfo ModActivity(DetailsActivityInfo detailsActivityInfo) {
        ResultInfo resultInfo = new ResultInfo();
        int result = activityDao.ModActivity(detailsActivityInfo);
        if (result <= 0) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
            resultInfo.setMsg("修改公告/活动失败!");
        } else {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            resultInfo.setMsg("修改公告/活动成功!");
        }
        return resultInfo;
    }

    @Override
    public ResultInfo AddActivity(DetailsActivityInfo detailsActivityInfo) {
        ResultInfo resultInfo = new ResultInfo();
        int result = activityDao.AddActivity(detailsActivityInfo);
        if (result <= 0) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
            resultInfo.setMsg("添加公告/活动失败!");
        } else {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            resultInfo.setMsg("添加公告/活动成功!");
        }
        return resultInfo;
    }

    @Override
    public ResultInfo DelActivity(long id) {
        ResultInfo resultInfo = new ResultInfo();
        // The row is loaded first, so an unknown id and a delete that affects no rows both end in
        // the same error reply.
        DetailsActivityInfo detailsActivityInfo = activityDao.LoadActivityIdData(id);
        if (detailsActivityInfo != null) {
            int result = activityDao.DelActivity(id);
            if (result > 0) {
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
                return resultInfo;
            }
        }
        resultInfo.setMsg("删除失败!");
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);

        return resultInfo;
    }

    @Override
    public ResultInfo DelTutorial(long id) {
        ResultInfo resultInfo = new ResultInfo();
        DetailsTutorialInfo detailsTutorialInfo = tutorialDao.LoadTutorialIdData(id);
        if (detailsTutorialInfo != null) {
            int result = tutorialDao.DelTutorial(id);
            if (result > 0) {
                // After a delete the index is handled through logAndMailTask.InfoSolr rather than
                // SolrDeltaImport.
                logAndMailTask.InfoSolr();
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
                return resultInfo;
            }
        }
        resultInfo.setMsg("删除失败!");
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);

        return resultInfo;
    }

    @Override
    public ResultInfo<IUserInfo> getUserInfo(long userid, String key) {
        ResultInfo resultInfo = new ResultInfo();
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        IUserInfo userInfo = userDao.LoadUserId(userid);
        // The caller's key is echoed on the loaded user so the client keeps its session key
        // alongside the profile.
        userInfo.setKey(key);
        resultInfo.setData(userInfo);
        return resultInfo;
    }

    @Override
    public String Tetx() {
        return "";
    }


    @Override
    public ResultInfo AddLog(Log log) {
        ResultInfo resultInfo=new ResultInfo();
        // The reply carries no status or message, and the row count from the insert is not
        // inspected.
        logDao.AddLog(log);
        return resultInfo;
    }

    @Override
    public String FixStudyData(String key) {
        // Runs only when the key matches the fixed constant; any other key returns null, a full
        // run returns "1".
        if(key.equals("YOUR_FIX_STUDY_DATA_KEY")){
            List<IUserInfo> iUserInfos = userDao.LoadAllUser();
            for(IUserInfo iUserInfo:iUserInfos){
                // Backfills stage unlock rows for users at stage 8, 7, 4 or 3 who have no unlock
                // row for their own stage; other stage ids are skipped. Stages are chained 8, 7,
                // 4, 3.
                if(iUserInfo.getUser_st_id()==8){
                    int i=studyDao.LoadStudySserStUnlockId(iUserInfo.getUser_id(),iUserInfo.getUser_st_id());
                    if(i<=0){
                        // A null next tutorial for the user's position means no tutorial follows
                        // it in the current stage, and only then is the current stage itself
                        // unlocked.
                        IStudyTutorial iStudyTutorial=studyDao.LoadNextStudyTutorial(iUserInfo.getUser_sl_pos(),iUserInfo.getUser_st_id());
                        if (iStudyTutorial==null) {
                            ADD(8,iUserInfo.getUser_id());
                        }
                        // Lower stages are walked down the chain and filled until one already has
                        // a row. A user at 8 with no rows gets 8 (if finished), 7, 4 and 3; if 7
                        // exists, 4 and 3 are not checked.
                        i=studyDao.LoadStudySserStUnlockId(iUserInfo.getUser_id(),7);
                        if(i<=0){
                            ADD(7,iUserInfo.getUser_id());
                            i=studyDao.LoadStudySserStUnlockId(iUserInfo.getUser_id(),4);
                            if(i<=0){
                                ADD(4,iUserInfo.getUser_id());
                                i=studyDao.LoadStudySserStUnlockId(iUserInfo.getUser_id(),3);
                                if(i<=0){
                                    ADD(3,iUserInfo.getUser_id());
                                }
                            }
                        }
                    }
                }else if(iUserInfo.getUser_st_id()==7){
                    // Same backfill starting one step lower: own stage if finished, then 4 and 3
                    // down to the first existing row.
                    int i=studyDao.LoadStudySserStUnlockId(iUserInfo.getUser_id(),iUserInfo.getUser_st_id());
                    if(i<=0){
                        IStudyTutorial iStudyTutorial=studyDao.LoadNextStudyTutorial(iUserInfo.getUser_sl_pos(),iUserInfo.getUser_st_id());
                        if (iStudyTutorial==null) {
                            ADD(7,iUserInfo.getUser_id());
                        }
                        i=studyDao.LoadStudySserStUnlockId(iUserInfo.getUser_id(),4);
                        if(i<=0){
                            ADD(4,iUserInfo.getUser_id());
                            i=studyDao.LoadStudySserStUnlockId(iUserInfo.getUser_id(),3);
                            if(i<=0){
                                ADD(3,iUserInfo.getUser_id());
                            }
                        }
                    }
                }else if(iUserInfo.getUser_st_id()==4){
                    int i=studyDao.LoadStudySserStUnlockId(iUserInfo.getUser_id(),iUserInfo.getUser_st_id());
                    if(i<=0){
                        IStudyTutorial iStudyTutorial=studyDao.LoadNextStudyTutorial(iUserInfo.getUser_sl_pos(),iUserInfo.getUser_st_id());
                        if (iStudyTutorial==null) {
                            ADD(4,iUserInfo.getUser_id());
                        }
                        i=studyDao.LoadStudySserStUnlockId(iUserInfo.getUser_id(),3);
                        if(i<=0){
                            ADD(3,iUserInfo.getUser_id());
                        }
                    }
                }else if(iUserInfo.getUser_st_id()==3){
                    // Stage 3 is the bottom of the chain, so only the user's own stage can be
                    // added.
                    int i=studyDao.LoadStudySserStUnlockId(iUserInfo.getUser_id(),iUserInfo.getUser_st_id());
                    if(i<=0){
                        IStudyTutorial iStudyTutorial=studyDao.LoadNextStudyTutorial(iUserInfo.getUser_sl_pos(),iUserInfo.getUser_st_id());
                        if (iStudyTutorial==null) {
                            ADD(3,iUserInfo.getUser_id());
                        }
                    }
                }

            }
            return "1";
        }else {
            return null;
        }
    }

    @Override
    public ResultInfo LoadAllTeam() {
        ResultInfo resultInfo=new ResultInfo();
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        resultInfo.setData(teamDao.LoadAllTeamInfo());
        return resultInfo;
    }

    @Override
    public ResultInfo LoadAllTitle() {
        ResultInfo resultInfo=new ResultInfo();
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        resultInfo.setData(userTitleDao.LoadAllTitleInfo());
        return resultInfo;
    }

    @Override
    public ResultInfo LoadAllPowerInfo() {
        ResultInfo resultInfo=new ResultInfo();
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        resultInfo.setData(powerRoleDao.LoadAllPowerInfo());
        return resultInfo;
    }

    @Override
    public ResultInfo LoadUserInfo(long id) {
        ResultInfo resultInfo=new ResultInfo();
        RootUserInfo rootUserInfo=new RootUserInfo();
        // Bundles every team and every title with the one user, all loaded fresh on each call.
        rootUserInfo.setTeamInfos(teamDao.LoadAllTeamInfo());
        rootUserInfo.setUserTitleInfos(userTitleDao.LoadAllTitleInfo());
        rootUserInfo.setUserInfol(userDao.LoadUserId(id));
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        resultInfo.setData(rootUserInfo);
        return resultInfo;
    }

    /**
     * Inserts one unlock row for a stage and user, stamped with the current time in milliseconds;
     * an insert that affects no rows throws and stops FixStudyData at that user.
     */
    private void ADD(int st_id,long id) {
        UserstUnlock userstUnlock=new UserstUnlock();
        userstUnlock.setUser_st_id(st_id);
        userstUnlock.setUserst_unlocktime(System.currentTimeMillis());
        userstUnlock.setUserst_userid(id);
        int add = studyDao.addUserStUnlock(userstUnlock);
        if(add<=0){
            throw new RuntimeException();
        }
    }
}
