package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.bsae.activity.ActivityInfo;
import com.ixterix.plus.Entity.bsae.activity.DetailsActivityInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 活动dao
 */
@MyBatisRepository
public interface ActivityDao {
    /**
     * 获取banner活动数据
     * @return
     */
    List<ActivityInfo> LoadBannerActivity();

    /**
     * 获取banner活动数据
     * @return
     */
    List<ActivityInfo> LoadBannerActivityRoot();

    /**
     * 更新活动点击总数
     * @param id
     * @return
     */
    public int UpdateActivityShowCount(long id);

    /**
     * 根据id获取活动数据
     * @param id
     * @return
     */
    DetailsActivityInfo LoadActivityIdData(long id);

    /**
     * 获取当前时间段的活动列表
     * @param time
     * @return
     */
    List<ActivityInfo> LoadActivityIdType(long time);

    /**
     * 修改活动上下架状态
     * @param state
     * @param id
     * @return
     */
    int ModActivityShowState(@Param("state")int state,@Param("id") long id);

    /**
     * 删除指定活动
     * @param id
     * @return
     */
    int DelActivity(long id);

    /**
     * 更新活动数据
     * @param activity
     * @return
     */
    int ModActivity(DetailsActivityInfo activity);

    /**
     * 添加活动数据
     * @param activity
     * @return
     */
    int AddActivity(DetailsActivityInfo activity);
}
