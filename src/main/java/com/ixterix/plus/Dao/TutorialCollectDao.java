package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.bsae.TutorialCollectInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 收藏类型dao
 */
@MyBatisRepository
public interface TutorialCollectDao {
    /**
     * 根据收藏类型和收藏id和用户id获取数据id
     * @param type
     * @param id
     * @param userid
     * @return
     */
    public int LoadTutorialCollectId(@Param("type")int type, @Param("id")long id, @Param("userid")long userid);

    /**
     * 判断收藏数据是否存在
     * @param type
     * @param id
     * @param userid
     * @return
     */
    public int LoadTutorialCollectExistId(@Param("type")int type, @Param("id")long id, @Param("userid")long userid);

    /**
     * 添加收藏数据
     * @param tutorialCollect 收藏数据
     * @return
     */
    public int addTutorialCollectId(TutorialCollectInfo tutorialCollect);

    /**
     * 更新收藏数据
     * @param tutorialCollect 收藏数据
     * @return
     */
    public int UpdateTutorialCollectId(TutorialCollectInfo tutorialCollect);

    /**
     * 获取用户所有教程材料书单收藏数据
     * @param userid 用户id
     * @return
     */
    public List<TutorialCollectInfo> LoadStudyTutorialCollect(long userid);

    /**
     * 获取用户所有教程收藏数据
     * @param userid 用户id
     * @return
     */
    public List<TutorialCollectInfo> LoadTutorialCollect(long userid);
}
