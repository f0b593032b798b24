/*
 * Records study progress, experience and daily study-time ranks for users, and builds a
 * rank-change notice from the last two days' rankings. StatisticalOnline handles the first
 * completion of a study lesson: it verifies the unlock condition, records the unlock and moves the
 * user to the next lesson or next root. It then calls StatisticalOnlineExpAndStudy directly on
 * this object, so both run in one REPEATABLE_READ transaction. That method writes study time, the
 * day's rank row, user totals and level. A failed write after the first insert throws
 * StatisticalOnlineException, which rolls back the earlier writes. studyDao, redisService,
 * VerifyUnlock and getExpAndStudtTime come from ExpAndStudyStatisticsServive.
 */
package com.ixterix.plus.Service.impl;

import com.ixterix.plus.Dao.StudyTimeRankDao;
import com.ixterix.plus.Dao.UserDao;
import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.ExpAndStudyInfo;
import com.ixterix.plus.Entity.bsae.LevelInfo;
import com.ixterix.plus.Entity.bsae.SVGAInfo;
import com.ixterix.plus.Entity.bsae.study.IStudyTutorial;
import com.ixterix.plus.Entity.bsae.study.StudyRoot;
import com.ixterix.plus.Entity.bsae.study.StudyTimeInfo;
import com.ixterix.plus.Entity.bsae.study.StudyTimeRankInfo;
import com.ixterix.plus.Entity.bsae.study.UserslUnlock;
import com.ixterix.plus.Entity.bsae.study.UserstUnlock;
import com.ixterix.plus.Entity.bsae.userinfo.IUserInfo;
import com.ixterix.plus.Exception.StatisticalOnlineException;
import com.ixterix.plus.Service.StatisticalService;
import com.ixterix.plus.Service.impl.base.ExpAndStudyStatisticsServive;
import com.ixterix.plus.Utils.DateUtils;
import com.ixterix.plus.Utils.ToolUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class StatisticalServiceImpl extends ExpAndStudyStatisticsServive implements StatisticalService {

    @Autowired
    private UserDao userDao;
    @Autowired
    private StudyTimeRankDao studyTimeRankDao;

    /**
     * rollbackFor covers checked exceptions as well, so any exception thrown here or in the exp
     * step undoes the unlock rows and position update already written in this call.
     */
    @Transactional(isolation = Isolation.REPEATABLE_READ, rollbackFor = Exception.class)
    @Override
    public ResultInfo StatisticalOnline(long userid, String key, long _id, String type, long sign) {
        // ExceptionSign stays 1 unless this call completes a study lesson, in which case it
        // becomes 0. It is passed on to choose the lesson-completed message and is carried in any
        // thrown exception.
        int ExceptionSign = 1;
        ResultInfo resultInfo = new ResultInfo<>();
        // The parts are joined with no separator between sign and id. For example, type "study:",
        // user 7, sign 3 and id 42 give "exp_study:study:7:342". StatisticalOnlineExpAndStudy
        // rebuilds the same key and removes it when it finishes.
        String RedisKey = "exp_study:" + type + userid + ":" + sign + _id;

        // back counts this user's unlock rows for _id. Only a zero count with type "study:" takes
        // the unlock path, and back is also forwarded to getExpAndStudtTime.
        int back = studyDao.LoadStudySserSlUnlockId(userid, _id);
        if (back <= 0 && type.equals("study:")) {
            ExceptionSign = 0;
            IStudyTutorial unlock = VerifyUnlock(userid, key, _id, sign);
            //解锁判断
            if (unlock == null) {
                // A null from VerifyUnlock means the completion condition is not met. Nothing has
                // been written yet, so a plain error reply is enough.
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
                resultInfo.setMsg("此节课还没有达到完成条件哦！");
                return resultInfo;
            }
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            IUserInfo userInfo = userDao.LoadUserId(userid);
            UserslUnlock userslUnlock = new UserslUnlock();
            userslUnlock.setUser_sl_id(unlock.getSl_id());
            userslUnlock.setUsersl_unlocktime(System.currentTimeMillis());
            userslUnlock.setUsersl_userid(userid);
            int add = studyDao.addUserSlUnlock(userslUnlock);

            // This failure returns instead of throwing because this insert is the first write, so
            // there is nothing to roll back.
            if (add <= 0) {

                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
                resultInfo.setMsg("记录完成教程失败!");
                return resultInfo;
            }
            //修改用户学习位置
            IStudyTutorial iStudyTutorial = studyDao.LoadNextStudyTutorial(unlock.getSl_position(), userInfo.getUser_st_id());
            // Null means no tutorial follows the completed one's position in the user's current
            // root. In that case the root is recorded as complete and the user moves to the next
            // root, if there is one.
            if (iStudyTutorial == null) {
                UserstUnlock userstUnlock = new UserstUnlock();
                userstUnlock.setUser_st_id(userInfo.getUser_st_id());
                userstUnlock.setUserst_unlocktime(System.currentTimeMillis());
                userstUnlock.setUserst_userid(userid);
                add = studyDao.addUserStUnlock(userstUnlock);
                if (add <= 0) {
                    // From here on, failures throw instead of returning so the transaction rolls
                    // back the unlock row inserted above.
                    throw new StatisticalOnlineException(ExceptionSign, RedisKey, "记录完成根目录失败");
                }
                // When no next root exists, the user's stored position is left as it is.
                StudyRoot studyRoot = studyDao.LoadNextStudyRoot(userInfo.getUser_st_id());
                if (studyRoot != null) {
                    // Position 0 asks for the first tutorial of the new root, whose position then
                    // becomes the user's new one.
                    iStudyTutorial = studyDao.LoadNextStudyTutorial(0L, studyRoot.getSt_id());
                    int updateok = userDao.UpdateUserStudyId(studyRoot.getSt_id(), iStudyTutorial.getSl_position(), userid);
                    if (updateok <= 0) {
                        throw new StatisticalOnlineException(ExceptionSign, RedisKey, "修改信息失败");
                    }
                }
            } else {
                // The next tutorial is looked up again from the user's stored position, and its
                // position is written as the user's new one. The lesson-unlock count updated after
                // this branch is not checked, so it never aborts the call.
                iStudyTutorial = studyDao.LoadNextStudyTutorial(userInfo.getUser_sl_pos(), userInfo.getUser_st_id());
                int updateok = userDao.UpdateUserStudyId(userInfo.getUser_st_id(), iStudyTutorial.getSl_position(), userid);
                if (updateok <= 0) {
                    throw new StatisticalOnlineException(ExceptionSign, RedisKey, "修改信息失败");
                }
            }
            //修改课时解锁人数
            studyDao.UpdateStudyTutoriaUnlockCount(_id);
        }
        //统计并且加入经验
        return StatisticalOnlineExpAndStudy(ExceptionSign, userid, key, _id, type, sign, back);
    }

    /**
     * 统计并且加入经验
     */
    @Transactional(isolation = Isolation.REPEATABLE_READ, rollbackFor = Exception.class)
    @Override
    public ResultInfo StatisticalOnlineExpAndStudy(int ExceptionSign, long userid, String key, long _id, String type, long sign, int back) {
        // A call through the service proxy opens its own transaction, but the call from
        // StatisticalOnline joins the caller's. getExpAndStudtTime decides through isIsok whether
        // anything is recorded, and through isNew whether the study-time row is inserted or
        // updated.
        ResultInfo resultInfo = new ResultInfo<>();
        String RedisKey = "exp_study:" + type + userid + ":" + sign + _id;
        //统计经验并且加入经验
        ExpAndStudyInfo expAndStudtTime = getExpAndStudtTime(userid, key, _id, sign, type, back);
        if (expAndStudtTime.isIsok()) {
            //记录学习时间和经验
            StudyTimeInfo studyTimeInfo = new StudyTimeInfo();
            studyTimeInfo.setSe_exp(expAndStudtTime.getExp());
            studyTimeInfo.setSe_study(expAndStudtTime.getStudyTime());
            studyTimeInfo.setSe_tl_id(_id);
            studyTimeInfo.setSe_user_id(userid);
            // Type "tutorial:" is stored as 0 and every other type, including "study:", as 1.
            studyTimeInfo.setSe_type(type.equals("tutorial:") ? 0 : 1);
            if (expAndStudtTime.isNew()) {
                int i = studyDao.addStudyTime(studyTimeInfo);
                if (i <= 0) {
                    // Each failure here carries its own number (0, 1, 2, 3, 5 or 6) to tell the
                    // failed step apart. It also carries the key from getExpAndStudtTime rather
                    // than RedisKey.
                    throw new StatisticalOnlineException(ExceptionSign, expAndStudtTime.getKey(), String.format("服务错误 : %s 暂时还未解锁!", 0));
                }
            } else {
                studyTimeInfo.setSe_id(expAndStudtTime.getId());
                int i = studyDao.UpdataStudyTime(studyTimeInfo);
                if (i <= 0) {
                    throw new StatisticalOnlineException(ExceptionSign, expAndStudtTime.getKey(), String.format("服务错误 : %s 暂时还未解锁!", 1));
                }
            }
            //加入排行榜
            String time = DateUtils.getCurrentDate();
            //有学习时长时,加入当天排行榜
            if (expAndStudtTime.getStudyTime() > 0) {
                // The rank row is only touched when the study time is positive, so experience-only
                // results skip it. There is one row per user per date: an existing row for today
                // is updated by its sr_id, otherwise a new one is inserted.
                StudyTimeRankInfo rankInfo = studyTimeRankDao.LoadStudyTimeRankId(studyTimeInfo.getSe_user_id(), time);
                StudyTimeRankInfo studyTimeRankInfo = new StudyTimeRankInfo();
                studyTimeRankInfo.setSr_study(expAndStudtTime.getStudyTime());
                studyTimeRankInfo.setSr_time(DateUtils.getCurrentDate());
                studyTimeRankInfo.setSr_user_id(studyTimeInfo.getSe_user_id());
                if (rankInfo == null) {
                    int i = studyTimeRankDao.addStudyTimeRank(studyTimeRankInfo);
                    if (i <= 0) {
                        throw new StatisticalOnlineException(ExceptionSign, expAndStudtTime.getKey(), String.format("服务错误 : %s 暂时还未解锁!", 2));
                    }
                } else {
                    studyTimeRankInfo.setSr_id(rankInfo.getSr_id());
                    int i = studyTimeRankDao.UpdataStudyTimeRankId(studyTimeRankInfo);
                    if (i <= 0) {
                        throw new StatisticalOnlineException(ExceptionSign, expAndStudtTime.getKey(), String.format("服务错误 : %s 暂时还未解锁!", 3));
                    }
                }

            }
            // This call's experience and study time are added to the user's totals before the
            // level check, so the reload below sees the new experience.
            int i = userDao.UserAddExpAndStudy(studyTimeInfo.getSe_exp(), studyTimeInfo.getSe_study(), userid);
            if (i <= 0) {
                throw new StatisticalOnlineException(ExceptionSign, expAndStudtTime.getKey(), String.format("服务错误 : %s 暂时还未解锁!", 5));
            }
            //计算用户等级
            IUserInfo iUserInfo = userDao.LoadUserId(userid);
            // LoadExpLevelInfo receives the user's updated experience and current level. A level
            // is written only when the returned level is higher, so the level never goes down.
            LevelInfo levelInfo = userDao.LoadExpLevelInfo(iUserInfo.getUser_exp(), iUserInfo.getUser_level());
            if (levelInfo != null) {// 判断是否为空
                if (iUserInfo.getUser_level() < levelInfo.getLl_level()) { //判断是否升级
                    int levelok = userDao.UpdateUserLevel(levelInfo.getLl_level(), userid);
                    if (levelok <= 0) {
                        throw new StatisticalOnlineException(ExceptionSign, expAndStudtTime.getKey(), String.format("服务错误 : %s 暂时还未解锁!", 6));
                    }
                }
            }
        }
        // The key is removed whether or not anything was recorded. Any exception thrown above
        // skips this line and leaves the key in place.
        redisService.remove(RedisKey);
        // A success message is given only for a recorded new result. An update of an existing row
        // or a result that is not ok returns status NONE with no message.
        if (expAndStudtTime.isIsok() && expAndStudtTime.isNew()) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            if (ExceptionSign == 0) {
                resultInfo.setMsg(String.format("已完成本节课学习，经验+%s", expAndStudtTime.getExp()));
            } else {
                resultInfo.setMsg(String.format("首次阅读文章，经验+%s", expAndStudtTime.getExp()));
            }
            return resultInfo;
        }
        resultInfo.setStatus(BaseConifg.StateCode.NONE);
        return resultInfo;
    }

    /**
     * Compares the user's rank on the day before yesterday with yesterday's, where a lower number
     * is a better rank. If one day has no ranked users, the other day's count is used for it. A
     * missing rank becomes one past the larger count, which means last place.
     */
    @Override
    public ResultInfo<SVGAInfo> LoadDoDayStudyRankInfo(long userid, String key) {
        ResultInfo<SVGAInfo> resultInfo = new ResultInfo<>();
        //得到前天排行
        StudyTimeRankInfo studyTimeRankInfo = studyTimeRankDao.LoadUserIdRank(userid, DateUtils.beforeday());
        //得到昨天排行
        StudyTimeRankInfo studyTimeRankInfo1 = studyTimeRankDao.LoadUserIdRank(userid, DateUtils.yesterday());
        //得到昨天排名人数
        int yesterdaycount = studyTimeRankDao.LoadAllRankCount(DateUtils.yesterday());
        //得到前天排行人数
        int beforedaycount = studyTimeRankDao.LoadAllRankCount(DateUtils.beforeday());
        //判断是否两天都为空
        if ((studyTimeRankInfo == null && studyTimeRankInfo1 == null) || (yesterdaycount <= 0 && beforedaycount <= 0)) {
            // The method gives up when the user has no rank on either day or neither day has any
            // ranked users.
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
            return resultInfo;
        }
        //判断前天人数
        if (beforedaycount <= 0) {
            // If only one day has ranked users, its count stands in for the other day's.
            beforedaycount = yesterdaycount;
        } else if (yesterdaycount <= 0) {
            yesterdaycount = beforedaycount;
        }
        //将没有的排行,加入倒数第一
        if (studyTimeRankInfo == null) {
            // At most one rank can be missing here, since both missing returned above. Example:
            // counts of 10 yesterday and 0 the day before make the earlier count 10, so a missing
            // earlier rank becomes 11. A rank of 4 yesterday then reads as a rise of 7.
            studyTimeRankInfo = new StudyTimeRankInfo();
            if (yesterdaycount < beforedaycount) {
                studyTimeRankInfo.setRank(beforedaycount + 1);
            } else {
                studyTimeRankInfo.setRank(yesterdaycount + 1);
            }
        } else {
            if (studyTimeRankInfo1 == null) {
                studyTimeRankInfo1 = new StudyTimeRankInfo();
                if (yesterdaycount < beforedaycount) {
                    studyTimeRankInfo1.setRank(beforedaycount + 1);
                } else {
                    studyTimeRankInfo1.setRank(yesterdaycount + 1);
                }
            }
        }
        //判断排名变化
        if (studyTimeRankInfo.getRank() < studyTimeRankInfo1.getRank()) {
            //排名下降
            int rank = studyTimeRankInfo1.getRank() - studyTimeRankInfo.getRank();
            // An earlier rank smaller than yesterday's means the user dropped. For example, ranks
            // 3 then 8 report a fall of 5.
            SVGAInfo svgaInfo = new SVGAInfo();
            svgaInfo.setImage(false);
            svgaInfo.setKey("FL_9_png");
            svgaInfo.setSvgaUrl("http://203.0.113.5:8081/static/svga/2.svga");
            svgaInfo.setText(String.format("很遗憾!您昨天排名下降了%s名", rank));
            resultInfo.setData(svgaInfo);
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        } else if (studyTimeRankInfo.getRank() > studyTimeRankInfo1.getRank()) {
            IUserInfo userInfo = userDao.LoadUserId(userid);
            int rank = studyTimeRankInfo.getRank() - studyTimeRankInfo1.getRank();
            SVGAInfo svgaInfo = new SVGAInfo();
            // Only a rise shows the user's head image alongside the animation.
            svgaInfo.setImage(true);
            svgaInfo.setImageKey("99");
            svgaInfo.setImageUrl(userInfo.getUser_head());
            svgaInfo.setKey("banner");
            svgaInfo.setSvgaUrl("http://203.0.113.5:8081/static/svga/3.svga");
            // The second figure comes from ToolUtils.GetUnm, called with yesterday's ranked-user
            // count and the user's rank yesterday.
            svgaInfo.setText(String.format("恭喜您!昨天排名上升了%1$s名!超越了榜上%2$s的用户!", rank, ToolUtils.GetUnm(yesterdaycount, studyTimeRankInfo1.getRank())));
            resultInfo.setData(svgaInfo);
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        } else {
            //排名未变
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
        }
        return resultInfo;
    }
}
