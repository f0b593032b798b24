/*
 * Publishes study-time rankings under /studytimerank/v1: one GET returns a page of
 * StudyTimeRankInfo entries for daily study time, the other a page of UserInfo records. Neither
 * handler is marked Login on Verify, and neither forwards the caller's identity. As far as this
 * class is concerned, the results depend only on pageNum.
 */
package com.ixterix.plus.Controller.v1;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.study.StudyTimeRankInfo;
import com.ixterix.plus.Entity.bsae.userinfo.UserInfo;
import com.ixterix.plus.Intercept.base.Verify;
import com.ixterix.plus.Service.StudyTimeRankService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/studytimerank/v1")
public class StudyTimeRankController {
    @Autowired
    private StudyTimeRankService studyTimeRankService;

    /**
     * 加载每天 用户 学习时间
     * @param userid 用户id
     * @param key 登陆验证key
     * @param pageNum 第几页
     */
    @ResponseBody
    @RequestMapping(value = "/LoadDayStudyTimeRank",method = RequestMethod.GET)
    @Verify(Login = false,ParSign = true)
    public ResultInfo<List<StudyTimeRankInfo>> LoadDayStudyTimeRank(long versionCode,String versionName,long userid,String key,int pageNum) {
        // Only the page number reaches the service, so the daily ranking is not narrowed to the
        // calling userid.
        return studyTimeRankService.LoadDayStudyTimeRank(pageNum);
    }

    /**
     * 加载 用户 学习 时间
     * @param userid 用户id
     * @param key 登陆验证key
     * @param pageNum 第几页
     */
    @ResponseBody
    @RequestMapping(value = "/LoadStudtTimeRank",method = RequestMethod.GET)
    @Verify(Login = false,ParSign = true)
    public ResultInfo<List<UserInfo>> LoadStudtTimeRank(long versionCode,String versionName,long userid,String key,int pageNum) {
        // Returns whole UserInfo records rather than a ranking type, again chosen only by pageNum.
        return studyTimeRankService.LoadStudtTimeRank(pageNum);
    }
}
