/*
 * Tracks how long a user keeps a tutorial or study item open and turns that time into study
 * minutes and experience. AddCurrentCntryTime stores the open time in Redis under a key built from
 * the tab, the user id, the returned millisecond sign and the item id. getExpAndStudtTime and
 * VerifyUnlock later rebuild the same key from that sign to read the start time back.
 * GetExpAndStudy then picks first-view or repeat formulas from ExpAndStudyUtils, depending on
 * whether a study-time record already exists. Each entry point first checks login against the
 * Redis key userid_login:<id>.
 */
package com.ixterix.plus.Service.impl.base;

import com.ixterix.plus.Dao.StudyDao;
import com.ixterix.plus.Dao.TutorialDao;
import com.ixterix.plus.Entity.bsae.ExpAndStudyInfo;
import com.ixterix.plus.Entity.bsae.study.IStudyTutorial;
import com.ixterix.plus.Entity.bsae.study.StudyTimeInfo;
import com.ixterix.plus.Entity.bsae.tutorial.DetailsTutorialInfo;
import com.ixterix.plus.Service.RedisService;
import com.ixterix.plus.Utils.ComputeUtil;
import com.ixterix.plus.Utils.DateUtils;
import com.ixterix.plus.Utils.ExpAndStudyUtils;
import com.ixterix.plus.bean.UserPowerManager;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 经验和学习时间计算基类
 */
public class ExpAndStudyStatisticsServive {
    @Autowired
    public RedisService redisService;
    @Autowired
    public StudyDao studyDao;
    @Autowired
    public TutorialDao tutorialDao;
    @Autowired
    private UserPowerManager userPowerManager;

    /**
     * 判断登陆
     */
    public boolean isLogin(long user_id, String _key) {
        // Login holds only when userid_login:<id> exists and its stored value equals _key exactly;
        // a missing entry or any other key gives false.
        if (!redisService.exists("userid_login:" + user_id))
            return false;
        String userKey = redisService.getUserKey("userid_login:" + user_id);
        if (!userKey.equals(_key))
            return false;
        return true;
    }


    /**
     * 打开一篇文章或一篇教程
     */
    protected long AddCurrentCntryTime(long user_id, String _key, long _id, String tab) {
        if (!isLogin(user_id, _key)) return 0L;
        long ctime = System.currentTimeMillis();
        // The sign and the id are joined with no separator: tab tutorial:, user 7, sign 1700 and
        // id 42 give exp_study:tutorial:7:170042, so the caller must hand back the same sign and
        // id to find the entry.
        String RedisKey = "exp_study:" + tab + user_id + ":" + ctime + _id;
        // The stored value is a second clock reading, used later as the start time; 5*60*60*1000
        // is the expiry handed to RedisService.set, in whatever unit that method takes.
        redisService.set(RedisKey, String.valueOf(System.currentTimeMillis()), 5 * 60 * 60 * 1000L);
        return ctime;
    }

    /**
     * 获取学习时间和经验
     */
    protected ExpAndStudyInfo getExpAndStudtTime(long user_id, String _key, long _id, long sign, String tab, int back) {
        ExpAndStudyInfo expAndStudyInfo = new ExpAndStudyInfo();
        expAndStudyInfo.setIsok(false);
        if (!isLogin(user_id, _key)) return expAndStudyInfo;

        // Only the exact tab tutorial: reads the tutorial table and uses type 0; any other tab
        // reads the study table with type 1.
        if (tab.equals("tutorial:")) {
            DetailsTutorialInfo tutorialInfo = tutorialDao.LoadTutorialIdData(_id);
            if (tutorialInfo == null) return expAndStudyInfo;
            String RedisKey = "exp_study:" + tab + user_id + ":" + sign + _id;
            String time = (String) redisService.get(RedisKey);
            // A missing or expired key yields an empty value and a failed result.
            if (StringUtils.isEmpty(time)) return expAndStudyInfo;
            long StartTime = Long.valueOf(time);
            expAndStudyInfo = GetExpAndStudy(back, 0, StartTime, _id, user_id, tutorialInfo.getTl_showtype(),
                    ExpAndStudyUtils.Textlength(tutorialInfo.getTl_txt()), tutorialInfo.getTl_videotime());
            expAndStudyInfo.setKey(RedisKey);
        } else {
            IStudyTutorial iStudyTutorial = studyDao.LoadStudyTutorialId(_id);
            if (iStudyTutorial == null) return expAndStudyInfo;
            String RedisKey = "exp_study:" + tab + user_id + ":" + sign + _id;
            if (!redisService.exists(RedisKey)) return expAndStudyInfo;
            String time = (String) redisService.get(RedisKey);
            if (StringUtils.isEmpty(time)) return expAndStudyInfo;
            long StartTime = Long.valueOf(time);
            expAndStudyInfo = GetExpAndStudy(back, 1, StartTime, _id, user_id, iStudyTutorial.getSl_showtype(),
                    ExpAndStudyUtils.Textlength(iStudyTutorial.getSl_txt()), iStudyTutorial.getSl_videotime());
            expAndStudyInfo.setKey(RedisKey);
        }
        return expAndStudyInfo;
    }

    /**
     * 检测学习合理性
     */
    public IStudyTutorial VerifyUnlock(long user_id, String _key, long _id, long sign) {
        if (!isLogin(user_id, _key)) return null;
        IStudyTutorial iStudyTutorial = studyDao.LoadStudyTutorialId(_id);
        if (iStudyTutorial == null) return null;
        // Always looks under the study: tab, so only sessions opened with tab study: can unlock
        // here.
        String RedisKey = "exp_study:study:" + user_id + ":" + sign + _id;
        if (!redisService.exists(RedisKey)) return null;
        // Users flagged by IsNoStudy skip the reading-time check once the session key exists.
        if (userPowerManager.IsNoStudy(String.valueOf(user_id)))
            return iStudyTutorial;
        String time = (String) redisService.get(RedisKey);
        long CurrentTime = System.currentTimeMillis();
        long StartTime = Long.valueOf(time);
        float ust = DateUtils.MilliSecondChangeMinute(CurrentTime - StartTime);
        // Text needs the item open for at least 60% of length/100 minutes, so 1000 characters
        // require 6 minutes. Any nonzero showtype is treated as video and needs 80% of the
        // converted video time, so 10 becomes 8.
        if (iStudyTutorial.getSl_showtype() == 0) {
            double result = ComputeUtil.div(ExpAndStudyUtils.Textlength(iStudyTutorial.getSl_txt()), 100);
            result = ComputeUtil.mul(result, 0.6);
            if (ust < result) return null;
        } else {
            double result = ComputeUtil.mul(DateUtils.SecondChangeMinute(iStudyTutorial.getSl_videotime()), 0.8);
            if (ust < result) return null;
        }
        return iStudyTutorial;
    }

    /**
     * 获取学习时间和经验
     *
     * @param type 1/0  文章/教程
     */
    private ExpAndStudyInfo GetExpAndStudy(int back, int type, long StartTime, long _id, long user_id, int showtype, int txtlength, long videotime) {
        ExpAndStudyInfo expAndStudyInfo = new ExpAndStudyInfo();
        // Type 1 requests with back at most zero from IsNoStudy users get a fixed 1 minute and 1
        // experience, without looking at elapsed time or any record.
        if (type == 1 && back <= 0 && userPowerManager.IsNoStudy(String.valueOf(user_id))) {
            expAndStudyInfo.setStudyTime(1);
            expAndStudyInfo.setExp(1);
            expAndStudyInfo.setNew(true);
            expAndStudyInfo.setIsok(true);
            return expAndStudyInfo;
        }
        expAndStudyInfo.setIsok(false);
        long CurrentTime = System.currentTimeMillis();
        // Whether a record exists for this type, item and user decides between the first-view and
        // the repeat formulas.
        StudyTimeInfo studyTimeInfo = studyDao.LoadStudyTimeIdData(type, _id, user_id);
        if (studyTimeInfo == null) {
            if (showtype == 0) {
                //纯文本
                expAndStudyInfo.setStudyTime(ExpAndStudyUtils.GetOneHtmlStudyTime(CurrentTime, StartTime, txtlength));
                expAndStudyInfo.setExp(ExpAndStudyUtils.GetOneHtmlEXp(CurrentTime, StartTime, txtlength));
            } else if (showtype == 1) {
                //视频
                expAndStudyInfo.setStudyTime(ExpAndStudyUtils.GetOneVideoStudyTime(CurrentTime, StartTime, videotime));
                expAndStudyInfo.setExp(ExpAndStudyUtils.GetOneVideoExp(CurrentTime, StartTime, videotime));
            }
            // Both values are zero when too little time has passed or the showtype is neither 0
            // nor 1; the result then stays isok false.
            if (expAndStudyInfo.getExp() == 0 && expAndStudyInfo.getStudyTime() == 0)
                return expAndStudyInfo;
            expAndStudyInfo.setNew(true);
            expAndStudyInfo.setIsok(true);
            return expAndStudyInfo;
        }

        // On a repeat view each value is granted only while its stored total (se_study or se_exp)
        // is still below the cap. One value can therefore be added while the other stays 0.
        if (showtype == 0) {
            //纯文本
            if (ExpAndStudyUtils.VerifyHtmlStudyTime(studyTimeInfo.getSe_study(), txtlength))
                expAndStudyInfo.setStudyTime(ExpAndStudyUtils.GetHtmlStudyTime(CurrentTime, StartTime, txtlength));
            if (ExpAndStudyUtils.VerifyHtmlExp(studyTimeInfo.getSe_exp(), txtlength))
                expAndStudyInfo.setExp(ExpAndStudyUtils.GetHtmlEXp(CurrentTime, StartTime, txtlength));
        } else if (showtype == 1) {
            //视频
            if (ExpAndStudyUtils.VerifyVideoStudyTime(studyTimeInfo.getSe_study(), videotime))
                expAndStudyInfo.setStudyTime(ExpAndStudyUtils.GetVideoStudyTime(CurrentTime, StartTime, videotime));
            if (ExpAndStudyUtils.VerifyVideoExp(studyTimeInfo.getSe_exp(), videotime))
                expAndStudyInfo.setExp(ExpAndStudyUtils.GetVideoExp(CurrentTime, StartTime, videotime));
        }
        if (expAndStudyInfo.getExp() == 0 && expAndStudyInfo.getStudyTime() == 0) return expAndStudyInfo;
        expAndStudyInfo.setId(studyTimeInfo.getSe_id());
        expAndStudyInfo.setNew(false);
        expAndStudyInfo.setIsok(true);
        return expAndStudyInfo;
    }
}
