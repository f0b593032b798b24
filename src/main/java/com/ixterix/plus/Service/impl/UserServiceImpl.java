/*
 * Handles the account lifecycle: login with first-time registration, logout, joining a team, and
 * loading a profile. A login session is a JSON record holding the session key and power list,
 * stored in Redis under "userid_login:" plus the user id. Login writes that record with a 60-day
 * lifetime, while team joins and profile loads rewrite it with whatever lifetime remains.
 * RankAndLevelInfo fills in the experience needed for the next level, yesterday's study-time rank
 * and the overall rank before any user is returned. Both transactional methods throw to roll back
 * database writes if a later step fails.
 */
package com.ixterix.plus.Service.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.util.StringUtil;
import com.ixterix.plus.Dao.PowerRoleDao;
import com.ixterix.plus.Dao.StudyDao;
import com.ixterix.plus.Dao.StudyTimeRankDao;
import com.ixterix.plus.Dao.TeamDao;
import com.ixterix.plus.Dao.UserDao;
import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.UserRedisInfo;
import com.ixterix.plus.Entity.bsae.LevelInfo;
import com.ixterix.plus.Entity.bsae.PowerInfo;
import com.ixterix.plus.Entity.bsae.study.IStudyTutorial;
import com.ixterix.plus.Entity.bsae.study.StudyRoot;
import com.ixterix.plus.Entity.bsae.study.StudyTimeRankInfo;
import com.ixterix.plus.Entity.bsae.team.TeamInfo;
import com.ixterix.plus.Entity.bsae.userinfo.IUserInfo;
import com.ixterix.plus.Entity.bsae.userinfo.UserPowerInfo;
import com.ixterix.plus.Exception.AddTeamException;
import com.ixterix.plus.Exception.UserLoginException;
import com.ixterix.plus.Service.RedisService;
import com.ixterix.plus.Service.UserService;
import com.ixterix.plus.Utils.DateUtils;
import com.ixterix.plus.Utils.ParameterSign;

import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserServiceImpl implements UserService {


    @Autowired
    private UserDao userDao;

    @Autowired
    private TeamDao teamDao;

    @Autowired
    private StudyDao studyDao;

    @Autowired
    private RedisService redisService;

    @Autowired
    private StudyTimeRankDao studyTimeRankDao;

    @Autowired
    private PowerRoleDao powerRoleDao;

    /**
     * Finds the user by openid and registers them if absent, including a row granting the "user"
     * power. It then issues a fresh session key and caches the session. Any exception, including a
     * failed Redis write, rolls back the whole registration.
     */
    @Override
    @Transactional(isolation = Isolation.REPEATABLE_READ, rollbackFor = Exception.class)
    public ResultInfo<IUserInfo> UserLogin(IUserInfo loginUserInfo) {
        ResultInfo<IUserInfo> resultInfo = new ResultInfo<>();
        IUserInfo userInfo = userDao.LoadUserOpenId(loginUserInfo.getUser_openid());

        if (userInfo == null) {
            //注册
            loginUserInfo.setUser_nameEncode(loginUserInfo.getUser_name());
            int login = userDao.addUser(loginUserInfo);
            // When the insert affects no rows, the user is looked up again by openid; only if it
            // is still absent does login fail with error 1.
            if (login <= 0) {
                userInfo = userDao.LoadUserOpenId(loginUserInfo.getUser_openid());
                if (userInfo == null) {
                    resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
                    resultInfo.setMsg("登录失败 请重试! error:1");
                    return resultInfo;
                }
            }

            // The default power is granted only if a "user" role exists; without one, the account
            // is created with no power row.
            PowerInfo powerInfo = powerRoleDao.LoadPowerInfo("user");
            if (powerInfo != null) {
                // Reloaded because the row that was just inserted supplies the user_id the power
                // row needs.
                userInfo = userDao.LoadUserOpenId(loginUserInfo.getUser_openid());
                UserPowerInfo userPowerInfo = new UserPowerInfo();
                userPowerInfo.setUr_power(powerInfo.getP_id());
                userPowerInfo.setUr_time(System.currentTimeMillis());
                userPowerInfo.setUr_user(userInfo.getUser_id());
                int addUsePower = userDao.addUsePower(userPowerInfo);
                if (addUsePower <= 0) {
                    // Throwing here rolls back the user insert as well, so a registration is never
                    // left half done.
                    throw new UserLoginException();
                }
            }

            // Reloaded once more so that userInfo is set on every path of the registration branch.
            userInfo = userDao.LoadUserOpenId(loginUserInfo.getUser_openid());

        }
        userInfo = RankAndLevelInfo(userInfo);
        // SHA-1 of the client's key plus a random UUID, so each login issues a new session key
        // that replaces the previous one in Redis.
        userInfo.setKey(ParameterSign.getSha1(loginUserInfo.getKey() + UUID.randomUUID().toString()));
        resultInfo.setData(userInfo);
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);

        // 1000 × 60 × 60 × 24 × 60 = 5,184,000,000, which is 60 days in milliseconds; the L
        // suffixes keep the product in long, since it exceeds the int maximum of 2,147,483,647.
        SetUserRedisInfo(userInfo, 1000L * 60L * 60L * 24L * 60L);

        return resultInfo;
    }

    /**
     * Deletes the cached session only when the supplied key is non-empty and equals the stored
     * one. The response status is REQUEST_SUCCESS either way.
     */
    @Override
    public ResultInfo OutLogin(long userid, String key) {
        ResultInfo resultInfor = new ResultInfo<>();
        String userkey = redisService.getUserKey("userid_login:" + userid);
        if (!StringUtil.isEmpty(key) && !StringUtil.isEmpty(userkey) && key.equals(userkey)) {
            redisService.remove("userid_login:" + userid);
            resultInfor.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        }
        resultInfor.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        return resultInfor;
    }

    @Override
    public ResultInfo<List<TeamInfo>> LoadAllTeamInfo() {
        ResultInfo<List<TeamInfo>> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");
        List<TeamInfo> teamInfos = teamDao.LoadAllTeamInfo();
        if (teamInfos.size() > 0) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            resultInfo.setMsg("");
            resultInfo.setData(teamInfos);
        }

        return resultInfo;
    }

    /**
     * Joins a team only when LoadUserTeam returns a value above zero. A user with no study root is
     * given the first root and its first tutorial, and the cached session is refreshed with its
     * remaining lifetime.
     */
    @Override
    @Transactional(isolation = Isolation.REPEATABLE_READ, rollbackFor = Exception.class)
    public ResultInfo<IUserInfo> UserAddTeam(long userid, long teamid) {
        ResultInfo<IUserInfo> resultInfo = new ResultInfo<>();
        int userteam = userDao.LoadUserTeam(userid);
        if (userteam > 0) {
            // An unknown team id stops the join before anything is written.
            TeamInfo teamInfo = teamDao.LoadIdTeamInfo(teamid);
            if (teamInfo == null) {
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
                resultInfo.setMsg("团队ID错误");
                return resultInfo;
            }
            int AddTeam = userDao.UserAddTeam(teamid, userid);
            if (AddTeam <= 0) {
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
                resultInfo.setMsg("加入团队失败,请重试!");
                return resultInfo;
            } else {
                IUserInfo userInfo = userDao.LoadUserId(userid);
                // A study root id of -1 means no study progress yet, so the user starts at the
                // root after -1 and the tutorial after position 0.
                if (userInfo.getUser_st_id() == -1L) {
                    StudyRoot studyRoot = studyDao.LoadNextStudyRoot(-1L);
                    if (studyRoot == null) {
                        // Throwing rolls back the team update, so a user is never left in a team
                        // with no study start point.
                        throw new AddTeamException("暂时没有学习教程,无法加入团队!");
                    }
                    IStudyTutorial iStudyTutorial = studyDao.LoadNextStudyTutorial(0L, studyRoot.getSt_id());
                    int updateok = userDao.UpdateUserStudyId(studyRoot.getSt_id(), iStudyTutorial.getSl_position(), userid);
                    if (updateok <= 0) {
                        throw new AddTeamException("更新user错误!");
                    }
                }

                // Reloaded so that the returned profile shows the new team and study ids.
                userInfo = userDao.LoadUserId(userid);
                userInfo = RankAndLevelInfo(userInfo);
                // Reuses the key already cached in Redis, so the client's current session key
                // remains valid.
                userInfo.setKey(redisService.getUserKey("userid_login:" + userInfo.getUser_id()));
                resultInfo.setData(userInfo);
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
                resultInfo.setMsg(String.format("成功加入【%s】", teamInfo.getTm_name()));
                // getExpire gives the remaining lifetime, so rewriting the record does not extend
                // the session.
                SetUserRedisInfo(userInfo, redisService.getExpire("userid_login:" + userInfo.getUser_id()));
                return resultInfo;
            }
        }
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
        resultInfo.setMsg("已经加入过团队了");
        return resultInfo;
    }

    /**
     * Returns the enriched profile with its cached key and rewrites the session record with its
     * remaining lifetime; an unknown user gets NO_LOGIN.
     */
    @Override
    public ResultInfo<IUserInfo> LoadUserInfo(long userid) {
        ResultInfo<IUserInfo> resultInfo = new ResultInfo<>();
        IUserInfo userInfo = userDao.LoadUserId(userid);
        if (userInfo != null) {
            userInfo = RankAndLevelInfo(userInfo);
            userInfo.setKey(redisService.getUserKey("userid_login:" + userInfo.getUser_id()));
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            resultInfo.setData(userInfo);
            SetUserRedisInfo(userInfo, redisService.getExpire("userid_login:" + userInfo.getUser_id()));
        } else {
            resultInfo.setStatus(BaseConifg.StateCode.NO_LOGIN);
        }
        return resultInfo;
    }

    /**
     * Caches only the key and power list as JSON, with the given lifetime. A failed write throws
     * UserLoginException, which rolls back the callers that are transactional.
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

    /**
     * Fills in derived ranking fields in place and returns the same object.
     */
    public IUserInfo RankAndLevelInfo(IUserInfo userInfo) {
        // Fetches the level above the user's. For example, level 3 with 250 exp against level 4 at
        // 400 exp gives nextLevelExp 150; at the top level nothing is found and the field is left
        // unset.
        LevelInfo levelInfo = userDao.LoadNextExpLevelInfo(userInfo.getUser_level() + 1);
        if (levelInfo != null) {
            userInfo.setNextLevelExp(levelInfo.getLl_exp() - userInfo.getUser_exp());
        }
        StudyTimeRankInfo Rank = studyTimeRankDao.LoadUserIdRank(userInfo.getUser_id(), DateUtils.yesterday()); // 查询时间排行榜
        if (Rank != null) {
            userInfo.setRankCount(Rank.getRank());
        }
        IUserInfo userInfo1 = userDao.LoadUserIdRank(userInfo.getUser_id());
        if (userInfo1 != null) {
            // The overall rank is copied only for users with some study time, so users with 0 keep
            // the default.
            if (userInfo.getUser_studytime() > 0L) {
                userInfo.setToalRankCount(userInfo1.getToalRankCount());
            }
        }
        return userInfo;
    }
}
