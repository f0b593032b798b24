package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.bsae.PowerInfo;

import java.util.List;

/**
 * 用户权限
 */
@MyBatisRepository
public interface PowerRoleDao {

    /**
     * 获取所有权限
     * @return
     */
    List<PowerInfo> LoadAllPowerInfo();

    /**
     * 根据权限名获取权限信息
     * @param name
     * @return
     */
    PowerInfo LoadPowerInfo(String name);

    /**
     * 根据权限id获取权限信息
     * @param id
     * @return
     */
    PowerInfo LoadPowerInfoId(long id);
}
