/*
 * Records and reports a user's study time under /statistical/v1. StatisticalOnline passes the
 * target id, its type and a sign value to StatisticalService along with the caller's userid and
 * key. LoadDoDayStudyRankInfo asks the same service for that user's ranking entry. Both calls hand
 * the login key itself to the service, not just the user id, and both are marked Login and
 * TimeStamp on Verify.
 */
package com.ixterix.plus.Controller.v1;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Intercept.base.Verify;
import com.ixterix.plus.Service.StatisticalService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/statistical/v1")
public class StatisticalController {
    @Autowired
    private StatisticalService statisticalService;
    /**
     * 计算指定 的 学习时间
     * @param userid 用户id
     * @param key 登陆验证key
     * @param _id 目标id
     * @param type 类型
     * @param sign 标识
     */
    @ResponseBody
    @RequestMapping(value = "/StatisticalOnline",method = RequestMethod.POST)
    @Verify(Login = true,ParSign = true,TimeStamp = true)
    public ResultInfo StatisticalOnline(long versionCode,String versionName,long userid,String key,long _id,String type,long sign) {
        // type is a string and sign a long here; both go through untouched, in the order they are
        // declared after the version fields.
        return statisticalService.StatisticalOnline(userid,key,_id,type,sign);
    }

    /**
     * 加载当前 用户 的 学习时间排行信息
     * @param userid 用户id
     * @param key 登陆验证key
     */
    @ResponseBody
    @RequestMapping(value = "/LoadDoDayStudyRankInfo",method = RequestMethod.GET)
    @Verify(Login = true,ParSign = true,TimeStamp = true)
    public ResultInfo LoadDoDayStudyRankInfo(long versionCode,String versionName,long userid,String key) {
        return statisticalService.LoadDoDayStudyRankInfo(userid,key);
    }

}
