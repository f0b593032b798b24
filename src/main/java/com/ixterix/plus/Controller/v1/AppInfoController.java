/*
 * Exposes app version records over HTTP under /app/v1: a POST parses a JSON string into an AppInfo
 * and hands it to AppInfoService, and a GET returns a page of stored records. Both handlers just
 * forward to the shared service bean and return its ResultInfo unchanged.
 */
package com.ixterix.plus.Controller.v1;

import com.alibaba.fastjson.JSON;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.AppInfo;
import com.ixterix.plus.Intercept.base.Verify;
import com.ixterix.plus.Service.AppInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/v1")
public class AppInfoController {
    @Autowired
    private AppInfoService appInfoService;

    /**
     * 添加应用版本信息
     * @param info Json格式的 AppInfo 对象
     */
    @ResponseBody
    @RequestMapping(value = "/addAppInfo",method = RequestMethod.POST)
    @Verify(Login = false,ParSign = false,Key = true)
    public ResultInfo addAppInfo(String info) {
        // The whole record arrives as one JSON string in the info parameter, not as separate form
        // fields, so clients must send it that way; fastjson parses it before the service sees it.
        return appInfoService.addAppInfo(JSON.parseObject(info,AppInfo.class));
    }

    /**
     * 加载 应用版本信息
     * @param userid 用户id
     * @param key 登陆验证key
     * @param pageNum 分页第几页
     */
    @ResponseBody
    @RequestMapping(value = "/LoadAllAppInfo",method = RequestMethod.GET)
    @Verify(Login = false,ParSign = true)
    public ResultInfo<List<AppInfo>> LoadAllAppInfo(long versionCode,String versionName,long userid,String key,int pageNum) {
        // Only pageNum reaches the service; the version, user and key parameters stay with this
        // method.
        return appInfoService.LoadAllAppInfo(pageNum);
    }



}
