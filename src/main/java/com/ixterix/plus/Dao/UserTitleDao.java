package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.bsae.UserTitleInfo;

import java.util.List;

/**
 * 称号dao
 */

@MyBatisRepository
public interface UserTitleDao {
    /**
     * 获取全部称号数据
     * @return
     */
    List<UserTitleInfo> LoadAllTitleInfo();

    /**
     * 根据id获取指定称号数据
     * @param id
     * @return
     */
    UserTitleInfo LoadIdTitleInfo(long id);
}
