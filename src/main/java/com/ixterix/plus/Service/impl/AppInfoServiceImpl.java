/*
 * Saves app release records and pages through them. addAppInfo strips emoji from the name and
 * looks up any stored record with the same package. It then inserts a new record, updates the
 * stored one when the incoming version code is higher, or rejects the request otherwise.
 * LoadAllAppInfo runs the list query under PageHelper paging and reports whether another page
 * follows.
 */
package com.ixterix.plus.Service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.ixterix.plus.Dao.AppInfoDao;
import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.AppInfo;
import com.ixterix.plus.Service.AppInfoService;
import com.ixterix.plus.Utils.EmojiFilter;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppInfoServiceImpl implements AppInfoService {

    @Autowired
    private AppInfoDao appInfoDao;

    @Override
    public ResultInfo addAppInfo(AppInfo appInfo) {
        ResultInfo resultInfo = new ResultInfo<>();
        if (EmojiFilter.containsEmoji(appInfo.getName())) {
            appInfo.setName(EmojiFilter.filterEmoji(appInfo.getName()));
        }
        // The package is the key that decides between updating, inserting and rejecting.
        AppInfo appInfo1 = appInfoDao.LoadAppInfoPkg(appInfo.getPackge());
        appInfo.setUpdatetime(System.currentTimeMillis());
        // The update happens only when the incoming version is strictly newer. With a stored 5, an
        // incoming 6 updates, while an incoming 5 or 4 falls to the rejection branch.
        if (appInfo1 != null && appInfo1.getVercode() < appInfo.getVercode()) {

            // Reusing the stored id makes the update target the existing row instead of adding a
            // second one for the package.
            appInfo.setApp_id(appInfo1.getApp_id());
            int i = appInfoDao.UpdateAppInfo(appInfo);
            if (i <= 0) {
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
                resultInfo.setMsg("更新失败!");
                return resultInfo;
            }
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        } else if (appInfo1 == null) {
            int i = appInfoDao.addAppInfo(appInfo);
            if (i <= 0) {
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
                resultInfo.setMsg("添加失败!");
                return resultInfo;
            }
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        } else {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
            resultInfo.setMsg("版本低了!");
        }
        return resultInfo;
    }

    @Override
    public ResultInfo<List<AppInfo>> LoadAllAppInfo(int pageNum) {
        ResultInfo<List<AppInfo>> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");
        // startPage applies to the next query run on this thread, so the DAO call must come right
        // after it. clearPage then drops the thread-bound paging setting.
        PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
        List<AppInfo> appInfos = appInfoDao.LoadAllAppInfo();
        PageHelper.clearPage();
        PageInfo pageInfo = new PageInfo(appInfos, 20);
        // An empty page keeps the preset NO_DATA status and message, and hasNextPage stays unset.
        if (pageInfo.getList().size() > 0) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            resultInfo.setHasNextPage(pageInfo.isHasNextPage());
            resultInfo.setData(pageInfo.getList());
        }
        return resultInfo;
    }
}
