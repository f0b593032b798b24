package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.bsae.HomeEnavigation;

import java.util.List;

/**
 * 功能导航dao
 */
@MyBatisRepository
public interface HomeEnavigationDao {
    /**
     * 获取所有功能导航数据
     * @return
     */
    List<HomeEnavigation> LoadAllEnavigation();
}
