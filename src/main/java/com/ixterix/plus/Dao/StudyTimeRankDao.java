package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.bsae.study.StudyTimeRankInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 学习时间排行dao
 */
@MyBatisRepository
public interface StudyTimeRankDao {
    /**
     * 添加学习排行数据
     *
     * @param studyTimeRank
     * @return
     */
    int addStudyTimeRank(StudyTimeRankInfo studyTimeRank);

    /**
     * 根据用户id和当天时间获取排名数据
     *
     * @param userid
     * @param time
     * @return StudyTimeRankInfo
     */
    StudyTimeRankInfo LoadStudyTimeRankId(@Param("sr_user_id") long userid, @Param("sr_time") String time);

    /**
     * 更新学习排行数据
     *
     * @param studyTimeRank
     * @return int
     */
    int UpdataStudyTimeRankId(StudyTimeRankInfo studyTimeRank);

    /**
     * 根据用户id获取自己的排行数据
     *
     * @param userid
     * @param time
     * @return StudyTimeRankInfo
     */
    StudyTimeRankInfo LoadUserIdRank(@Param("userid") long userid, @Param("sr_time") String time);

    /**
     * 获取指定天数的时间排行数据
     *
     * @param time
     * @return List<StudyTimeRankInfo>
     */
    List<StudyTimeRankInfo> LoadDayStudyTimeRank(String time);

    /**
     * 获取指定天数排行总数量
     *
     * @param time
     * @return int
     */
    int LoadAllRankCount(String time);
}
