package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.bsae.AppInfo;

import java.util.List;

/**
 * app数据dao
 */
@MyBatisRepository
public interface AppInfoDao {
    /**
     * 根据包名获取app数据
     * @return
     */
    AppInfo LoadAppInfoPkg(String package_path);

    /**
     * 添加app数据
     * @param appInfo
     * @return
     */
    int addAppInfo(AppInfo appInfo);

    /**
     * 修改app数据
     * @param appInfo
     * @return
     */
    int UpdateAppInfo(AppInfo appInfo);

    /**
     * 获取所有app数据
     * @return
     */
    List<AppInfo> LoadAllAppInfo();
 }
