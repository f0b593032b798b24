/*
 * Contract for storing an app record and loading stored app records one page at a time, both
 * wrapped in ResultInfo.
 */
package com.ixterix.plus.Service;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.AppInfo;

import java.util.List;

public interface AppInfoService {
    /**
     * 添加app信息
     *
     * @param appInfo
     * @return
     */
    public ResultInfo addAppInfo(AppInfo appInfo);

    /**
     *加载app信息
     * @return
     */
    public ResultInfo<List<AppInfo>>LoadAllAppInfo(int pageIndex);
}
