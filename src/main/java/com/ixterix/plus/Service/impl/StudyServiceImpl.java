/*
 * Serves a signed-in team member's study content: the list of study roots, the tutorials under one
 * root, a single tutorial, and recording that a tutorial was viewed. The first three methods run
 * the same gate. They load the user by id, reject an unknown user with NO_LOGIN, and reject a team
 * id of -1 with NO_TEAM. They then preset NO_DATA and replace it with REQUEST_SUCCESS only once
 * data passes every check. studyDao, AddCurrentCntryTime and isLogin are not declared here, so
 * they come from ExpAndStudyStatisticsServive.
 */
package com.ixterix.plus.Service.impl;

import com.ixterix.plus.Dao.TutorialCollectDao;
import com.ixterix.plus.Dao.UserDao;
import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.StudyRootResult;
import com.ixterix.plus.Entity.StudyTutorialResult;
import com.ixterix.plus.Entity.TutorialResultInfo;
import com.ixterix.plus.Entity.bsae.study.IStudyTutorial;
import com.ixterix.plus.Entity.bsae.study.StudyRoot;
import com.ixterix.plus.Entity.bsae.study.StudyTutorial;
import com.ixterix.plus.Entity.bsae.userinfo.IUserInfo;
import com.ixterix.plus.Service.StudyService;
import com.ixterix.plus.Service.impl.base.ExpAndStudyStatisticsServive;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StudyServiceImpl extends ExpAndStudyStatisticsServive implements StudyService {


    @Autowired
    private UserDao userDao;

    @Autowired
    private TutorialCollectDao tutorialCollectDao;

    /**
     * Returns every study root for the user, along with the user's current root id and tutorial
     * position, so the caller can tell which root and step the user is on.
     */
    @Override
    public ResultInfo<StudyRootResult> LoadAllStudyRoot(long userid) {
        ResultInfo<StudyRootResult> resultInfo = new ResultInfo<>();
        StudyRootResult studyRootResult = new StudyRootResult();
        IUserInfo userInfo = userDao.LoadUserId(userid);
        // Checked first because every later step reads fields of userInfo.
        if (userInfo == null) {
            resultInfo.setStatus(BaseConifg.StateCode.NO_LOGIN);
            resultInfo.setMsg("该功能需要登陆!");
            return resultInfo;
        }

        // A team id of -1 means the user has no team, and study content is refused until they join
        // one.
        if (userInfo.getUser_teamid() == -1) {
            resultInfo.setStatus(BaseConifg.StateCode.NO_TEAM);
            resultInfo.setMsg("该功能需要加入团队!");
            return resultInfo;
        }

        // The NO_DATA status and message are preset, so any early return or empty list falls
        // through with them unchanged.
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");
        List<StudyRoot> studyRoots = studyDao.LoadAllStudyRoot(userid);
        // With an empty list the result keeps NO_DATA and its data stays unset.
        if (studyRoots.size() > 0) {
            studyRootResult.setUser_sl_pos(userInfo.getUser_sl_pos());
            studyRootResult.setUser_st_id(userInfo.getUser_st_id());
            studyRootResult.setStudyRoots(studyRoots);

            resultInfo.setData(studyRootResult);
            resultInfo.setMsg("");
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        }

        return resultInfo;
    }

    /**
     * Returns the tutorials under root sl_st_id, but only if that root is the user's current one
     * or has been unlocked for the user.
     */
    @Override
    public ResultInfo<StudyTutorialResult> LoadStudyTutorial(long userid, long sl_st_id) {
        ResultInfo<StudyTutorialResult> resultInfo = new ResultInfo<>();
        IUserInfo userInfo = userDao.LoadUserId(userid);
        if (userInfo == null) {
            resultInfo.setStatus(BaseConifg.StateCode.NO_LOGIN);
            resultInfo.setMsg("该功能需要登陆!");
            return resultInfo;
        }

        if (userInfo.getUser_teamid() == -1) {
            resultInfo.setStatus(BaseConifg.StateCode.NO_TEAM);
            resultInfo.setMsg("该功能需要加入团队!");
            return resultInfo;
        }

        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");

        // Counts unlock records for this user and root; only a value above zero counts as
        // unlocked.
        int root = studyDao.LoadStudySserStUnlockId(userid, sl_st_id);
        // Access needs either a match with the user's current root or an unlock. For example,
        // user_st_id 3, sl_st_id 5 and root 0 returns NO_DATA, while sl_st_id 3 passes even when
        // root is 0.
        if (userInfo.getUser_st_id() != sl_st_id && root <= 0) {
            return resultInfo;
        }

        StudyTutorialResult studyTutorialResult = new StudyTutorialResult();
        List<StudyTutorial> studyTutorials = studyDao.LoadStudyTutorial(userid, sl_st_id);
        if (studyTutorials.size() > 0) {
            // The root record is loaded only when tutorials exist, so it is never fetched for an
            // empty or locked root.
            StudyRoot studyRoot = studyDao.LoadStudyRootId(sl_st_id);

            studyTutorialResult.setStudyRoot(studyRoot);
            studyTutorialResult.setUser_sl_pos(userInfo.getUser_sl_pos());
            studyTutorialResult.setUser_st_id(userInfo.getUser_st_id());
            studyTutorialResult.setStudyTutorials(studyTutorials);

            resultInfo.setData(studyTutorialResult);
            resultInfo.setMsg("");
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        }

        return resultInfo;
    }

    /**
     * Returns one tutorial by id, checked against the user's progress, and attaches the full user
     * record to it.
     */
    @Override
    public ResultInfo<IStudyTutorial> LoadStudyTutorialId(long userid, long id) {
        ResultInfo<IStudyTutorial> resultInfo = new ResultInfo<>();

        IUserInfo userInfo = userDao.LoadUserId(userid);
        if (userInfo == null) {
            resultInfo.setStatus(BaseConifg.StateCode.NO_LOGIN);
            resultInfo.setMsg("该功能需要登陆!");
            return resultInfo;
        }

        if (userInfo.getUser_teamid() == -1) {
            resultInfo.setStatus(BaseConifg.StateCode.NO_TEAM);
            resultInfo.setMsg("该功能需要加入团队!");
            return resultInfo;
        }

        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");

        IStudyTutorial studyTutorial = studyDao.LoadStudyTutorialUserId(userid, id);
        // An id with no tutorial for this user ends here with NO_DATA.
        if (studyTutorial == null) {
            return resultInfo;
        }

        // Unlock count for this user and tutorial id; it is read only after the tutorial is known
        // to exist.
        int root = studyDao.LoadStudySserSlUnlockId(userid, id);
        // Passes if the tutorial sits at the user's current position or has been unlocked. For
        // example, user_sl_pos 4, a tutorial at position 6 and root 0 returns NO_DATA.
        if (userInfo.getUser_sl_pos() != studyTutorial.getSl_position() && root <= 0) {
            return resultInfo;
        }

        studyTutorial.setUserInfo(userInfo);

        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        resultInfo.setMsg("");
        resultInfo.setData(studyTutorial);


        return resultInfo;
    }

    /**
     * Records a view of tutorial _id and always returns REQUEST_SUCCESS. It carries a sign value
     * and, for signed-in callers, whether the tutorial is collected.
     */
    @Override
    public ResultInfo<TutorialResultInfo> UpdateStudyTutoriaShowCount(long userid, String key, long _id) {
        TutorialResultInfo tutorialResultInfo = new TutorialResultInfo();
        // The base class computes the sign from the user, key and id under the "study:" prefix,
        // and this runs before and apart from the login check.
        long sign = AddCurrentCntryTime(userid, key, _id, "study:");
        // The collect flag is looked up only for a valid user and key pair; otherwise it stays at
        // the default of TutorialResultInfo.
        if (isLogin(userid, key)) {
            int count = tutorialCollectDao.LoadTutorialCollectId(1, _id, userid);
            // Any count of one or more marks the tutorial as collected.
            tutorialResultInfo.setCollect(count >= 1);
        }
        // The show count is incremented whether or not the caller is signed in.
        studyDao.UpdateStudyTutoriaShowCount(_id);
        ResultInfo<TutorialResultInfo> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        tutorialResultInfo.setSign(sign);
        resultInfo.setData(tutorialResultInfo);
        return resultInfo;
    }
}
