package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.bsae.study.IStudyTutorial;
import com.ixterix.plus.Entity.bsae.study.StudyRoot;
import com.ixterix.plus.Entity.bsae.study.StudyTimeInfo;
import com.ixterix.plus.Entity.bsae.study.StudyTutorial;
import com.ixterix.plus.Entity.bsae.study.UserslUnlock;
import com.ixterix.plus.Entity.bsae.study.UserstUnlock;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 学习
 */
@MyBatisRepository
public interface StudyDao {
    /**
     * 获取所有学习材料书单数据
     *
     * @return
     */
    List<StudyRoot> LoadAllStudyRoot(long st_recom);

    /**
     * 根据用户id和教程书单id获取用户学习时间数据
     *
     * @param type
     * @param tlid
     * @param userid
     * @return
     */
    StudyTimeInfo LoadStudyTimeIdData(@Param("se_type") int type, @Param("se_tl_id") long tlid, @Param("se_user_id") long userid);

    /**
     * 添加用户学习数据
     *
     * @param studyTimeInfo
     * @return int
     */
    int addStudyTime(StudyTimeInfo studyTimeInfo);

    /**
     * 更新用户学习数据
     *
     * @param studyTimeInfo
     * @return int
     */
    int UpdataStudyTime(StudyTimeInfo studyTimeInfo);

    /**
     * 获取分组学习章节数据
     *
     * @param userid
     * @param sl_st_id
     * @return List<StudyTutorial>
     */
    List<StudyTutorial> LoadStudyTutorial(@Param("userid") long userid, @Param("sl_st_id") long sl_st_id);

    /**
     * 根据id获取学习材料书单数据
     *
     * @return
     */
    StudyRoot LoadStudyRootId(long st_id);

    /**
     * 查询用户解锁教程书单
     *
     * @param userid
     * @param st_id
     * @return
     */
    int LoadStudySserStUnlockId(@Param("userid") long userid, @Param("user_st_id") long st_id);

    /**
     * 根据用户id和教程id获取教程类型
     *
     * @param userid
     * @param id
     * @return
     */
    IStudyTutorial LoadStudyTutorialUserId(@Param("userid") long userid, @Param("sl_id") long id);

    /**
     * 查询用户解锁教程
     *
     * @param userid
     * @param user_sl_id
     * @return
     */
    int LoadStudySserSlUnlockId(@Param("userid") long userid, @Param("user_sl_id") long user_sl_id);

    /**
     * 根据id获取教程数据
     *
     * @param id
     * @return
     */
    IStudyTutorial LoadStudyTutorialId(long id);

    /**
     * 更新教程点击总数
     *
     * @param id
     * @return
     */
    int UpdateStudyTutoriaShowCount(long id);

    /**
     * 根据id查询下一阶段或者上一阶段数据
     *
     * @return
     */
    StudyRoot LoadNextStudyRoot(long id);

    /**
     * 根据上个教程章节书单id和位置查询下个教程书单
     *
     * @param sl_position
     * @param sl_st_id
     * @return IStudyTutorial
     */
    IStudyTutorial LoadNextStudyTutorial(@Param("sl_position") long sl_position, @Param("sl_st_id") long sl_st_id);

    /**
     * 添加解锁书单记录
     *
     * @param userstUnlock
     * @return int
     */
    int addUserStUnlock(UserstUnlock userstUnlock);

    /**
     * 添加解锁教程记录
     *
     * @param slUnlock
     * @return int
     */
    int addUserSlUnlock(UserslUnlock slUnlock);

    /**
     * 记录解锁人数
     *
     * @param id
     */
    void UpdateStudyTutoriaUnlockCount(long id);
}
