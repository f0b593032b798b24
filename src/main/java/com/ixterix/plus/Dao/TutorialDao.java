package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.RecomHomeDataInfo;
import com.ixterix.plus.Entity.bsae.tutorial.DetailsTutorialInfo;
import com.ixterix.plus.Entity.bsae.tutorial.TutorialInfo;

import java.sql.Timestamp;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 教程dao
 * @see TutorialInfo
 * @see DetailsTutorialInfo
 */
@MyBatisRepository
public interface TutorialDao {
    /**
     * Returns RecomHomeDataInfo, while the V3 query below returns TutorialInfo; callers cannot
     * swap them.
     */
    public List<RecomHomeDataInfo> LoadSeliteTutorialData();
    public List<TutorialInfo> V3LoadSeliteTutorialData();
    public List<TutorialInfo> LoadAllAssortmentTutorialData(long id);
    public List<TutorialInfo> LoadRootAllAssortmentTutorialData(long id);
    public List<RecomHomeDataInfo> LoadAllTutorialDataHome();
    public List<TutorialInfo> LoadAllTutorialData();
    /**
     * The whole TutorialInfo is the single mapper parameter, so its properties feed the query.
     */
    public List<TutorialInfo> LoadDiffAssortmentTutorialData(TutorialInfo tutoriaInfo);

    /**
     * 更新教程点击总数
     * @param id
     * @return
     */
    public int UpdateTutorialShowCount(long id);
    /**
     * Null when no tutorial has this id, as MyBatis returns null for an empty single-row select.
     */
    public DetailsTutorialInfo LoadTutorialIdData(long id);

    /**
     * 获取banner推荐数据
     * @return
     */
    public List<TutorialInfo> LoadBannerTutorial();

    /**
     * 添加教程数据
     * @param tutorialInfo
     * @return
     */
    public int addTutorial(DetailsTutorialInfo tutorialInfo);

    /**
     * 修改教程上下架状态
     * @param state
     * @param id
     * @param time
     * @return
     */
    public int ModTutorialShowState(@Param("state")int state,@Param("id") long id,@Param("solr_time") Timestamp time);

    /**
     * 修改教程
     * @param tutorialInfo
     * @return
     */
    public int ModTutorial(DetailsTutorialInfo tutorialInfo);

    /**
     * 获取点击量较多的套餐数据
     * @return
     */
    public List<RecomHomeDataInfo> LoadClickTutorialData();
    /**
     * 删除教程
     * @param id
     * @return
     */
    public int DelTutorial(long id);

    /**
     * 根据教程专题套餐数据获取教程套餐列表
     * @param tl_ids
     * @return
     */
    List<TutorialInfo> LoadSubjectTutorialData(@Param(value = "tl_ids")List<Integer> tl_ids);
}
